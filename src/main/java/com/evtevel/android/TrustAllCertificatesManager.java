/*
 * X509 trust manager that passes every client check, server check and issuer query to the
 * platform's default X509 trust manager. That manager is looked up again on each call, from a
 * factory initialised with the default key store. Lookup failures surface as CertificateException.
 */
package com.evtevel.android;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertificatesManager implements X509TrustManager {
	// Certificates are validated by the platform's default trust manager
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			// The first X509TrustManager the factory returns is used; if there is none, the
			// exception below is thrown.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager)
					return (X509TrustManager) manager;
			}
		}
		catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No X509TrustManager available");
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformTrustManager().checkServerTrusted(chain, authType);
	}
    
	public X509Certificate[] getAcceptedIssuers() {
		try {
			return platformTrustManager().getAcceptedIssuers();
		}
		catch (CertificateException e) {
			// An empty array is returned rather than an exception, because getAcceptedIssuers
			// cannot declare CertificateException.
			return new X509Certificate[0];
		}
	}
}
