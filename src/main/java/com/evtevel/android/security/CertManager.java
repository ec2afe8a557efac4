/*
 * Builds a TLS socket factory whose trust anchors are five X.509 certificates bundled as raw
 * resources, not the platform's CA store. getSSLSocketFactory_Certificate parses the certificates
 * and puts them into a newly created, empty key store. It derives the default trust managers from
 * that store and passes them to getWrappedTrustManagers. The wrapper keeps the first trust manager
 * and checks the validity dates of every certificate in a presented server chain before that chain
 * is checked against the bundled anchors. The resulting SSLContext offers no client certificate of
 * its own.
 */
package com.evtevel.android.security;

import android.content.Context;
import android.util.Log;

import com.evtevel.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertManager {

    /**
     * Only the first element is wrapped, so the array must be non-empty and its first entry must
     * be an X509TrustManager; otherwise the index or the cast fails. The returned array holds
     * exactly one manager.
     */
    private  TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        // Reports the same accepted issuers as the wrapped manager, which as built
                        // below come from the bundled certificates.
                        return originalTrustManager.getAcceptedIssuers();
                    }
                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                        try {
                            if (certs != null && certs.length > 0){
                                for (X509Certificate x509Certificate : certs)
                                {
                                    x509Certificate.checkValidity();
                                }
                            }else {
                                originalTrustManager.checkClientTrusted(certs, authType);
                            }
                        } catch (CertificateException e) {
                            Log.w("checkClientTrusted", e.toString());
                        }
                    }
                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            // checkValidity throws when the current time lies outside a
                            // certificate's validity dates, so an expired or not-yet-valid
                            // certificate fails here before the chain check runs.
                            if (certs != null && certs.length > 0){
                                for (X509Certificate x509Certificate : certs)
                                {
                                    x509Certificate.checkValidity();
                                }
                            }
                            // The server chain must lead to one of the bundled certificates
                            originalTrustManager.checkServerTrusted(certs, authType);
                        } catch (CertificateException e) {
                            // The failure is logged and then rethrown, so the TLS handshake is
                            // still rejected.
                            Log.w("checkServerTrusted", e.toString());
                            throw e;
                        }
                    }
                }
        };
    }


    public SSLSocketFactory getSSLSocketFactory_Certificate(Context ctx, String keyStoreType) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream certificateApiSuperfast, certificateWebPages, certificateApis1,  certificateApis2, certificatRootCA;
        Certificate apiSuperfast, webPages, apis1, apis2, rootCa;
        // Each resource is opened, parsed into one certificate and closed before the next one is
        // used. A resource that does not hold an X.509 certificate makes generateCertificate throw
        // CertificateException.
        certificateApiSuperfast = ctx.getResources().openRawResource(R.raw.apisuperfast);
        certificateWebPages = ctx.getResources().openRawResource(R.raw.general_apis);
        certificateApis1 = ctx.getResources().openRawResource(R.raw.apis1);
        certificateApis2 = ctx.getResources().openRawResource(R.raw.apis2);
        certificatRootCA = ctx.getResources().openRawResource(R.raw.rootca);
        apiSuperfast = cf.generateCertificate(certificateApiSuperfast);
        certificateApiSuperfast.close();
        webPages = cf.generateCertificate(certificateWebPages);
        certificateWebPages.close();
        apis1 = cf.generateCertificate(certificateApis1);
        certificateApis1.close();
        apis2 = cf.generateCertificate(certificateApis2);
        certificateApis2.close();
        rootCa = cf.generateCertificate(certificatRootCA);
        certificatRootCA.close();
        // A null or empty type falls back to the platform's default key store type.
        if (keyStoreType == null || keyStoreType.length() == 0) {
            keyStoreType = KeyStore.getDefaultType();
        }
        KeyStore kS = KeyStore.getInstance(keyStoreType);
        // Loading with a null stream creates an empty in-memory store, and a store must be loaded
        // before any entry can be set.
        kS.load(null, null);
        // Each certificate gets its own alias, because reusing an alias would replace the earlier
        // entry. Five distinct aliases give five trust anchors.
        kS.setCertificateEntry("apisuperfast", apiSuperfast);
        kS.setCertificateEntry("generalApis", webPages);
        kS.setCertificateEntry("apis1", apis1);
        kS.setCertificateEntry("apis2", apis2);
        kS.setCertificateEntry("rootca", rootCa);
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // Initialising from this store makes the five bundled certificates the only trust anchors,
        // in place of the system CA set.
        tmf.init(kS);
        TrustManager[] tm = tmf.getTrustManagers();
        tm = getWrappedTrustManagers(tm);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null key manager array means no client certificate is presented. The wrapped trust
        // managers alone decide whether the server is trusted.
        sslContext.init(null, tm, new SecureRandom());
        return sslContext.getSocketFactory();
    }
}
