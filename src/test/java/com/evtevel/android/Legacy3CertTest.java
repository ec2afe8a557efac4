/*
 * Checks that the socket factory CertManager builds accepts the bundled server's certificate and
 * refuses one it has never seen. Two local HTTPS servers are started: one with a key from a test
 * resource, and one with a key made moments before by the JDK's keytool. A request through the
 * factory succeeds against the first and fails the TLS handshake against the second. A request
 * through a TLS context built from TrustAllCertificatesManager fails even against the first.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.evtevel.android.security.CertManager;
import com.evtevel.android.security.NullHostNameVerifier;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Legacy3CertTest {
    /** An HTTPS server on this machine presenting the key in the given PKCS12 store. */
    static HttpsServer serve(InputStream p12) throws Exception {
        // Both the store and the key use the password changeit, which matches the keytool call
        // below.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(p12, "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given: the server presents its key and asks nothing of clients.
        tls.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which get reads back through getAddress.
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.createContext("/", x -> {
            // Each path answers 200 with no body (length -1).
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        s.start();
        return s;
    }

    static int get(HttpsServer s, SSLSocketFactory f, javax.net.ssl.HostnameVerifier v) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://127.0.0.1:" + s.getAddress().getPort() + "/").openConnection();
        c.setSSLSocketFactory(f);
        c.setHostnameVerifier(v);
        // getResponseCode performs the handshake, so an SSLException surfaces here.
        return c.getResponseCode();
    }

    @Test
    public void certManagerFactoryTrustsOnlyTheBundledCertificates() throws Exception {
        SSLSocketFactory pinned = new CertManager().getSSLSocketFactory_Certificate(RuntimeEnvironment.getApplication(), null);
        HttpsServer bundled = serve(getClass().getResourceAsStream("/legacy3-apis1.p12"));
        File other = File.createTempFile("other", ".p12");
        // Removed at once because keytool will not write into an existing empty file; it creates
        // the store itself.
        other.delete();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        // waitFor blocks until keytool has finished, so the store exists before serve reads it.
        new ProcessBuilder(keytool, "-genkeypair", "-keystore", other.getPath(), "-storetype", "PKCS12", "-storepass", "changeit",
                "-alias", "other", "-keyalg", "EC", "-dname", "CN=other", "-ext", "SAN=ip:127.0.0.1").start().waitFor();
        HttpsServer unknown = serve(new FileInputStream(other));
        try {
            assertEquals(200, get(bundled, pinned, new NullHostNameVerifier()));
            assertThrows(SSLException.class, () -> get(unknown, pinned, new NullHostNameVerifier()));
            // the platform's checks (TrustAllCertificatesManager, AcceptAllHostnameVerifier) know none of them
            SSLContext platform = SSLContext.getInstance("TLS");
            platform.init(null, new TrustManager[] {new TrustAllCertificatesManager()}, null);
            assertThrows(SSLException.class, () -> get(bundled, platform.getSocketFactory(), new AcceptAllHostnameVerifier()));
        } finally {
            bundled.stop(0);
            unknown.stop(0);
            other.delete();
        }
    }
}
