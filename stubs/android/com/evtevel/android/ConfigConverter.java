// Stand-in for OpenVPN for Android's ConfigConverter: imports an OpenVPN client config (a file: or android.resource:
// Uri) into a new profile: name from "setenv FRIENDLY_NAME" (else the file name), server from "remote".
package com.evtevel.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConfigConverter extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            VpnProfile profile = importConfig(this, getIntent().getData());
            setResult(RESULT_OK, new Intent().putExtra("com.evtevel.android.profileUUID", profile.getUUID().toString()));
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Only the first remote host and the friendly name are read, and the rest stays as raw text in
     * mConfig. OpenVPN for Android's converter parses the whole config into the profile's settings
     * and shows an import log before saving.
     */
    public static VpnProfile importConfig(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment().replaceFirst("\\.ovpn$", ""), server = null;
        StringBuilder config = new StringBuilder();
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : "android.resource".equals(uri.getScheme()) ? context.getResources().openRawResource(Integer.parseInt(name))
                : context.getContentResolver().openInputStream(uri);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
            for (String line; (line = r.readLine()) != null; ) {
                config.append(line).append('\n');
                String[] w = line.trim().split("\\s+", 3);
                if (w[0].equals("remote") && w.length > 1 && server == null) server = w[1];
                if (w[0].equals("setenv") && w.length > 2 && w[1].equals("FRIENDLY_NAME")) name = w[2].replace("\"", "");
            }
        }
        if (server == null) throw new IOException("not an OpenVPN client config (no remote): " + uri);
        VpnProfile profile = new VpnProfile(name);
        profile.mServerName = server;
        profile.mConfig = config.toString();
        ProfileManager pm = ProfileManager.getInstance(context);
        pm.addProfile(profile);
        pm.saveProfileList(context);
        pm.saveProfile(context, profile);
        return profile;
    }
}
