/*
 * Exercises ProxyOneClickActivity on top of the account that EvteVelActivity fetched, using
 * LegacyEvteVelTest's static helpers. Each test opens the proxy screen for a given plan length and
 * clicks a row of its list. It then checks the JVM proxy system properties, toasts and started
 * activities. Proxy settings are process-wide system properties, so clearProxy removes the hosts
 * after each test and a proxy set by one test does not reach the next.
 */
package com.evtevel.android;

import static com.evtevel.android.LegacyEvteVelTest.click;
import static com.evtevel.android.LegacyEvteVelTest.device;
import static com.evtevel.android.LegacyEvteVelTest.prefs;
import static com.evtevel.android.LegacyEvteVelTest.start;
import static com.evtevel.android.LegacyEvteVelTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LegacyProxyOneClickTest {
    /** The account EvteVelActivity fetched (plan set to N days), then the proxy screen as Android starts it. */
    static ProxyOneClickActivity proxyScreen(int days) throws Exception {
        // Running device and then start puts the fetched account and plan into shared preferences
        // before the proxy screen is built.
        device(days);
        start();
        Context ctx = RuntimeEnvironment.getApplication();
        ProxyOneClickActivity a = Robolectric.buildActivity(ProxyOneClickActivity.class, new Intent(ctx, ProxyOneClickActivity.class)).setup().get();
        TextView country = a.findViewById(R.id.txtLabelCountryproxy);
        // The filled country label is the signal that the screen has finished its start-up lookup.
        waitFor(() -> country.getText().toString().equals("Local network"));
        return a;
    }

    @After
    public void clearProxy() {
        // Only the host properties are cleared; the later null checks all look at http.proxyHost.
        System.clearProperty("http.proxyHost");
        System.clearProperty("https.proxyHost");
    }

    @Test
    public void proxyAuthOkSetsProxyAndOpensBrowser() throws Exception {
        ProxyOneClickActivity a = proxyScreen(30);
        ListView list = a.findViewById(R.id.listviewprox);
        click(list, 1);
        // The proxy is set only after the backend answers the auth request, so the host property
        // is polled. The port "3080" and the browser intent are checked once it appears.
        waitFor(() -> System.getProperty("http.proxyHost") != null);
        assertEquals("3080", System.getProperty("http.proxyPort"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.evtevel.android.SimpleBrowser", next.getComponent().getClassName());
    }

    @Test
    public void deniedProxyAuthShowsToastAndSetsNoProxy() throws Exception {
        ProxyOneClickActivity a = proxyScreen(30);
        // With a wrong stored password the backend refuses proxy auth, so the screen shows the
        // notrackip toast, sets no host and starts nothing.
        prefs().edit().putString("password", "wrong").commit();
        click(a.findViewById(R.id.listviewprox), 1);
        waitFor(() -> a.getString(R.string.notrackip).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(System.getProperty("http.proxyHost"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void expiredAccountGetsNoProxy() throws Exception {
        ProxyOneClickActivity a = proxyScreen(-1);
        ListView list = a.findViewById(R.id.listviewprox);
        // On an expired account, row 4 answers with the voiptitle toast and leaves the proxy
        // unset.
        click(list, 4);
        waitFor(() -> a.getString(R.string.voiptitle).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(System.getProperty("http.proxyHost"));
    }

    @Test
    public void ipAndCountryRow() throws Exception {
        ProxyOneClickActivity a = proxyScreen(30);
        TextView country = a.findViewById(R.id.txtLabelCountryproxy);
        // Clearing the label makes the wait depend on text written by row 32, which also toasts
        // the IP address.
        country.setText("");
        click(a.findViewById(R.id.listviewprox), 32);
        waitFor(() -> "Local network".equals(country.getText().toString()));
        waitFor(() -> "Your ip address is: 127.0.0.1".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentRowPassesUserAndMonths() throws Exception {
        ProxyOneClickActivity a = proxyScreen(30);
        // Row 41 opens PaymentMethods with the stored username and a months extra of "3".
        click(a.findViewById(R.id.listviewprox), 41);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("de.blinkt.openvpn.activities.PaymentMethods", next.getComponent().getClassName());
        assertEquals(prefs().getString("username", ""), next.getStringExtra("vpnuser"));
        assertEquals("3", next.getStringExtra("months"));
    }
}
