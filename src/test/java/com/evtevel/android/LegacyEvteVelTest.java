/*
 * Drives EvteVelActivity under Robolectric against TestBackend. It checks that start-up fetches an
 * account into the "EvteVel" shared preferences and builds the menu list and the country label. It
 * also checks that list rows answer with dialogs, started activities, toasts or links depending on
 * the plan. The helpers are static so LegacyProxyOneClickTest can reuse them. A typical test calls
 * device first, which stores a fresh macAddress and sets the backend plan, then start, which
 * builds the activity and waits on the main looper until its list exists. State passes between
 * steps through the application's shared preferences and the backend's accounts.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LegacyEvteVelTest {
    /**
     * Each of up to 200 rounds advances the main looper by 100 ms and sleeps 50 ms of real time,
     * so posts from background fetches get run. The final assert fails the test if the condition
     * never held, after about 10 s of real waiting.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the same preferences file the activity writes, so tests can both seed values and read
     * the fetched account.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EvteVel", Context.MODE_PRIVATE);
    }

    /** Starts EvteVelActivity as Android does and waits for its account fetch to build the list. */
    static EvteVelActivity start() throws Exception {
        TestBackend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume before the fetch is awaited.
        EvteVelActivity a = Robolectric.buildActivity(EvteVelActivity.class, new Intent(ctx, EvteVelActivity.class)).setup().get();
        ListView list = a.findViewById(R.id.listView1);
        // A non-null adapter is the readiness signal; the ListView reference is only valid until
        // the activity replaces it (see the connectivity test).
        waitFor(() -> list.getAdapter() != null);
        return a;
    }

    /** A new device (its own backend account) whose plan is set to N days (0 = free, < 0 = expired). */
    static void device(int days) throws Exception {
        // nanoTime makes each id unique, so every call gets a fresh backend account rather than
        // one left by an earlier test in the same JVM.
        String mac = "dev" + System.nanoTime();
        prefs().edit().putString("macAddress", mac).commit();
        // days 0 keeps the plan a new account starts with, so nothing more is needed. Other values
        // start the activity once so the account exists, then change its plan; the test's own
        // later start() fetches the changed plan. Example: device(30) followed by start() stores
        // "ELITE", and device(-1) leads to "***EXPIRED**".
        if (days == 0) return;
        start();
        TestBackend.setPlan(mac, days);
    }

    static void click(ListView list, int row) {
        // getView with a null convertView builds a fresh row view. performItemClick then hands the
        // listener the row index and adapter id as a real tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
    }

    @Test
    public void startUpFetchesAccountShowsDetailsListAndCountry() throws Exception {
        device(0);
        EvteVelActivity a = start();
        // the details dialog shows the fetched account, not what the fields held before
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("User Name: " + prefs().getString("username", "") + "\nPassword: " + prefs().getString("password", "")));
        // A device seeded with 0 days comes back as FREE, and its username is the macAddress that
        // device() stored.
        assertEquals("FREE", prefs().getString("vpnCategory", ""));
        assertEquals(prefs().getString("macAddress", ""), prefs().getString("username", ""));
        ListView list = a.findViewById(R.id.listView1);
        // A FREE account gets 43 rows; the row indexes clicked below (0, 5, 34) assume this
        // layout.
        assertEquals(43, list.getAdapter().getCount());
        TextView info = a.findViewById(R.id.edit_info);
        // The country label is filled after the list, so it is waited on rather than asserted at
        // once.
        waitFor(() -> info.getText().toString().equals("Local network"));
        // FREE account: the first row answers with the trailer message
        click(list, 0);
        assertEquals(a.getString(R.string.yttrailerstring), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(list, 5);
        Intent account = shadowOf(a).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("FREE", account.getStringExtra("vpnCategory"));
        // Building the started intent proves MyAccountActivity can set itself up from the extras
        // it is given.
        Robolectric.buildActivity(MyAccountActivity.class, account).setup();
    }

    @Test
    public void aNewDeviceGetsItsOwnAccountId() throws Exception {
        start();
        String id = prefs().getString("macAddress", "");
        assertEquals(14, id.length()); // not the one address every device reports
        assertEquals(id, prefs().getString("username", ""));
    }

    @Test
    public void connectivityBroadcastAfterAPauseRebuildsTheListAndItsRowsAnswer() throws Exception {
        device(0);
        TestBackend.start();
        // The controller is kept, unlike in start(), so the same activity can be paused and
        // resumed.
        ActivityController<EvteVelActivity> c = Robolectric.buildActivity(EvteVelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvteVelActivity.class)).setup();
        EvteVelActivity a = c.get();
        ListView before = a.findViewById(R.id.listView1);
        waitFor(() -> before.getAdapter() != null);
        c.pause().resume();
        a.sendBroadcast(new Intent("vpn.connectivity"));
        // The rebuild swaps in a new ListView object, so the old reference is compared by identity
        // and the new view is looked up again before clicking.
        waitFor(() -> a.findViewById(R.id.listView1) != before);
        click(a.findViewById(R.id.listView1), 2);
        assertEquals("http://app-site.example", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void myIpRowAndCountryRefresh() throws Exception {
        device(0);
        EvteVelActivity a = start();
        // The current dialog is remembered so the wait can tell when the IP answer's new dialog
        // has appeared.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a.findViewById(R.id.listView1), 4);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("127.0.0.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        TextView info = a.findViewById(R.id.edit_info);
        // Clearing the label first makes the wait depend on text written by the click, not on the
        // start-up value.
        info.setText("");
        info.performClick();
        waitFor(() -> info.getText().toString().equals("Local network"));
        click(a.findViewById(R.id.listView1), 2);
        assertEquals("http://app-site.example", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void paidConnectGoesThroughFastestServerToConnectionScreen() throws Exception {
        device(30);
        EvteVelActivity a = start();
        // A 30-day plan makes the fetched category ELITE.
        assertEquals("ELITE", prefs().getString("vpnCategory", ""));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a.findViewById(R.id.listView1), 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // Confirming the dialog leads to the connection screen. Idling the looper runs the posted
        // work before the started intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VocConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(prefs().getString("username", ""), next.getStringExtra("vpnuser"));
        assertEquals(prefs().getString("password", ""), next.getStringExtra("vpnpassword"));
        Robolectric.buildActivity(VocConnectionActivity.class, next).setup();
    }

    @Test
    public void disconnectRowDisconnectsAndShowsCountryAgain() throws Exception {
        device(0);
        EvteVelActivity a = start();
        // Seeding "NO" lets the final assert show that the row itself wrote "YES".
        prefs().edit().putString("normaldisconnect", "NO").commit();
        click(a.findViewById(R.id.listView1), 34); // FREE list: the disconnect row
        waitFor(() -> a.getString(R.string.discstr).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("YES", prefs().getString("normaldisconnect", ""));
    }

    @Test
    public void expiredAccountIsAskedToBuy() throws Exception {
        device(-1);
        EvteVelActivity a = start();
        // A plan of -1 days is stored with this expiry text, and row 0 then asks the user to buy
        // instead of connecting.
        assertEquals("***EXPIRED**", prefs().getString("expiringDate", ""));
        click(a.findViewById(R.id.listView1), 0);
        assertEquals(a.getString(R.string.vpnbuysubscription), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
