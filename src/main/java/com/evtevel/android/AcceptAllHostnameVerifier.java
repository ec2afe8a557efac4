package com.evtevel.android;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Despite its name, every hostname decision is delegated to the platform verifier.
 */
class AcceptAllHostnameVerifier implements HostnameVerifier {
	public boolean verify(String hostname, SSLSession sslSession) {
		// Hostnames are checked by the platform's default verifier
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
	}
}
