/*
 * Builds the list URL from this device's ANDROID_ID, URL-encoded, passes it through
 * UrlSetting.apply, then downloads the body on a new thread while the caller blocks until it
 * finishes.
 */
package com.evtevel.android.data;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.evtevel.android.UrlSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.FutureTask;

/**
 * Fetches the servers list JSON (utils.ServersListResponse) for this device. The call runs on its
 * own thread and the caller waits for it; null when it fails.
 */
public class ProcessJson {

    public static String getData(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String url = UrlSetting.apply("https://www.vpn-provider.example/serverslist.json?macaddress=" + Uri.encode(deviceId));
        FutureTask<String> task = new FutureTask<>(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The body is decoded as UTF-8 whatever charset the server declares.
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        });
        new Thread(task).start();
        try {
            // Blocks the calling thread until the download thread returns or throws.
            return task.get();
        } catch (Exception e) {
            // Connection, HTTP error and interruption failures all end here as null.
            return null;
        }
    }
}
