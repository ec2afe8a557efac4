/*
 * Opens the payment screen the way the older host's list does: tap a Buy row for one year on a
 * free account, then build the activity from the intent it starts. The test checks that the page's
 * web view gets a checkout form carrying the device's account. It checks that each payment button
 * starts an activity whose data holds the plan code or amount. It also checks that back finishes
 * the screen and starts the older host again.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import de.blinkt.openvpn.activities.MainActivity;
import de.blinkt.openvpn.activities.PaymentMethods;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** PaymentMethods as the proxy list opens it: the BitPay form for the period, the PayPal / Liberty Reserve buttons, back. */
@RunWith(RobolectricTestRunner.class)
public class Legacy2PaymentTest {
    @Test
    public void paymentPageLoadsFormAndOpensPaymentSites() throws Exception {
        TestBackend.start();
        Activity host = Legacy2ListsTest.hostFor("legacy2-pay", 0);
        Legacy2ListsTest.click(Legacy2ListsTest.top(host), "Buy 1 year");
        Intent open = shadowOf(host).getNextStartedActivity();
        PaymentMethods pay = Robolectric.buildActivity(PaymentMethods.class, open).setup().get();
        // The form is handed to the web view as data with a base URL rather than fetched, so its
        // HTML is read straight from the shadow.
        String form = shadowOf((WebView) pay.findViewById(de.blinkt.openvpn.R.id.webView2)).getLastLoadDataWithBaseURL().data;
        assertTrue(form.contains("action=\"https://bitpay.com/checkout\""));
        assertTrue(form.contains("name=\"posData\" value=\"legacy2-pay\""));

        ShadowActivity s = shadowOf(pay);
        pay.findViewById(de.blinkt.openvpn.R.id.paypal).performClick();
        String paypal = s.getNextStartedActivity().getDataString();
        // The failure message is the data string itself, so a mismatch shows what was built.
        assertTrue(paypal, paypal.contains("code=VPN-ANDROID-12MONTHS-2013&user=legacy2-pay"));
        pay.findViewById(de.blinkt.openvpn.R.id.libertyreserve).performClick();
        assertTrue(s.getNextStartedActivity().getDataString().contains("lr_amnt=9.99"));

        // Back finishes this screen and also starts the host activity anew.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        assertEquals(MainActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
    }
}
