package com.evtevel.android;

import android.content.Context;

/**
 * Sets the HTTP(S) proxy the app's connections use; an empty host or port 0 clears it.
 */
public class ProxySettings {
    public static boolean setProxy(Context context, String host, int port) {
        for (String scheme : new String[] {"http", "https"}) {
            if (host.isEmpty() || port == 0) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            } else {
                System.setProperty(scheme + ".proxyHost", host);
                System.setProperty(scheme + ".proxyPort", String.valueOf(port));
            }
        }
        return true;
    }

    public static void resetProxy(Context context) {
        setProxy(context, "", 0);
    }
}
