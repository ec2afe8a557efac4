package de.blinkt.openvpn.activities;

import android.app.Activity;

/** TEMPORARY (branch legacy1): lets the callers compile until legacy2 brings src/main/java/de/blinkt/openvpn/
 *  activities/PaymentMethods.java into the build; delete on merge. */
public class PaymentMethods extends Activity {
}
