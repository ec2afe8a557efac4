// Stand-in for OpenVPN for Android's LaunchVPN: takes the profile UUID the lists send and records that profile as
// the one connected; the VPN connection itself is the device's and is not made here.
package com.evtevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class LaunchVPN extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileManager.getInstance(this);
        VpnProfile profile = ProfileManager.get(getIntent().getStringExtra("com.evtevel.android.shortcutProfileUUID"));
        if (profile != null) {
            ProfileManager.setConnected(profile);
            Toast.makeText(this, "Connected: " + profile, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
