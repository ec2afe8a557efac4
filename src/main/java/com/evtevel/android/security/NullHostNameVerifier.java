/*
 * Delegates hostname checking to the platform's default HTTPS hostname verifier, so it accepts
 * exactly what that verifier accepts.
 */
package com.evtevel.android.security;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NullHostNameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
