/*
 * Exercises the older host activity's list screens against the test backend under Robolectric. On
 * start, the host checks the account for the device's ANDROID_ID and stores the reply in the
 * default shared preferences. After that, proxy rows either open the browser screen or refuse by
 * plan, VPN rows start LaunchVPN with a profile, and the options menu imports a config file that
 * then joins the lists. The static helpers are also used by Legacy2PaymentTest. hostFor prepares
 * an account and waits for the check, top and row find the shown list and build a row, click taps
 * it, and result plays a started-for-result screen and hands its result back to the host.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import de.blinkt.openvpn.activities.MainActivity;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The older host (de.blinkt.openvpn.activities.MainActivity): proxy list, VPN profile list, browser, against TestBackend. */
@RunWith(RobolectricTestRunner.class)
public class Legacy2ListsTest {
    /**
     * Base URL from TestBackend.start, used to check the address the browser loads.
     */
    String backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Returns the whole reply body as UTF-8. When a JSON body is given it is written as the
     * request output, which makes HttpURLConnection send a POST; otherwise it sends a GET. The
     * base URL comes from TestBackend.start rather than the field, so static callers need no
     * instance.
     */
    static String call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + path).openConnection();
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A reply with an error status makes getInputStream throw an IOException, which fails the
        // calling test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The older host started on a device with a backend account (paid for `days`, FREE when 0), after its check. */
    static Activity hostFor(String device, int days) throws Exception {
        // For a paid plan it first asks the check endpoint about this device and takes the second
        // '#'-separated field of the reply (the username, as the next test shows) as the account
        // whose days are set. With days 0 nothing is changed.
        if (days != 0) TestBackend.setPlan(call("/app_checksubscription_androidfree.php?macaddress=" + device, null).split("#")[1], days);
        // Set before host() builds the activity, so its start-up check is for this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        Activity a = host();
        // Waiting for DATECHECKED is what lets callers read the stored account fields right after
        // this returns.
        await(() -> prefs().getString("DATECHECKED", null));
        return a;
    }

    /**
     * Returns the first non-null value of the supplier. It checks up to 100 times, idling the main
     * looper before each check and sleeping 100 ms after it, then fails after about 10 seconds of
     * real time. Boolean waits go through it as cond ? true : null.
     */
    static <T> T await(Supplier<T> s) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            T t = s.get();
            if (t != null) return t;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static Activity host() {
        // setup runs the activity through creation to resume; the idle afterwards lets work posted
        // during start-up run.
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static ListFragment top(Activity a) {
        ShadowLooper.idleMainLooper();
        // Idling first lets pending fragment transactions run, so after a replacement (proxy list
        // to VPN list) this returns the new ListFragment in the content container.
        return (ListFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The row the list shows with this title (its adapter builds it as the ListView does). */
    static View row(ListFragment f, String title) {
        // Rows are built fresh from the adapter with no recycled view, against the real ListView
        // as parent; their buttons still act on the list, as the tests rely on.
        ListAdapter a = f.getListAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, f.getListView());
            if (((TextView) v.findViewById(R.id.vpn_item_title)).getText().toString().equals(title)) return v;
        }
        // The title must match exactly.
        throw new AssertionError("no row " + title);
    }

    static void click(ListFragment f, String title) {
        // The tap goes to the row's left part rather than the row itself; idling afterwards makes
        // its effects visible at once.
        row(f, title).findViewById(R.id.vpn_list_item_left).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        // Only the most recent toast is read, so each check must come right after the action that
        // shows it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void proxyRowAuthenticatesThenBrowserLoadsTypedAddress() throws Exception {
        // A 30-day paid account, which the USA proxy row needs; the next test shows it refused on
        // a free account.
        Activity a = hostFor("legacy2-elite", 30);
        ShadowActivity s = shadowOf(a);
        click(top(a), "USA proxy");
        // The browser starts only after the proxy login, so it is awaited rather than read at
        // once.
        Intent browser = await(s::getNextStartedActivity);
        assertEquals(SimpleBrowser.class.getName(), browser.getComponent().getClassName());
        assertTrue(browser.getStringExtra("server").matches("[0-9.]+"));

        // Built from the captured intent, so the browser gets the same server extra.
        SimpleBrowser b = Robolectric.buildActivity(SimpleBrowser.class, browser).setup().get();
        WebView web = b.findViewById(R.id.webView1);
        // On start the browser loads the backend's geolocation page.
        assertEquals(backend + "/ipgeolocation.php", shadowOf(web).getLastLoadedUrl());
        EditText address = b.findViewById(R.id.editText1);
        address.setText("example.org/page");
        address.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://example.org/page", shadowOf(web).getLastLoadedUrl());

        // Set by hand so the next step can show that Disconnect proxy clears this JVM property.
        System.setProperty("http.proxyHost", "192.0.2.1");
        click(top(a), "Disconnect proxy");
        assertEquals("Proxy disconnected", toast());
        assertNull(System.getProperty("http.proxyHost"));

        // Buy rows start the payment screen with the account in vpnuser and the period as a months
        // string.
        click(top(a), "Buy 3 months");
        Intent pay = s.getNextStartedActivity();
        assertEquals("de.blinkt.openvpn.activities.PaymentMethods", pay.getComponent().getClassName());
        assertEquals("legacy2-elite", pay.getStringExtra("vpnuser"));
        assertEquals("3", pay.getStringExtra("months"));
    }

    @Test
    public void startChecksTheDevicesAccountOnceADay() throws Exception {
        // A per-run device id, so the backend makes a new account and nothing is stored before the
        // first start.
        String device = "legacy2-new-" + System.nanoTime();
        Activity a = hostFor(device, 0);
        // Asking again returns the same account; its fields 1 to 3 must match the stored username,
        // password and expiry.
        String[] account = call("/app_checksubscription_androidfree.php?macaddress=" + device, null).split("#");
        assertEquals(device, prefs().getString("MACADDRESS", ""));
        assertEquals(account[1], prefs().getString("USERNAME", ""));
        assertEquals(account[2], prefs().getString("PASSWORD", ""));
        assertEquals(account[3], prefs().getString("EXPIRY", ""));
        assertEquals("FREE", prefs().getString("SUBSCRIPTION", ""));
        click(top(a), "USA proxy");
        // On the FREE plan, USA proxy is refused while Random proxy still opens the browser.
        assertEquals("This server can only be used with an ELITE subscription", toast());
        click(top(a), "Random proxy");
        assertEquals(SimpleBrowser.class.getName(), await(shadowOf(a)::getNextStartedActivity).getComponent().getClassName());

        // the same day, a second start keeps what is stored: a wrong password stays wrong and is refused
        prefs().edit().putString("PASSWORD", "wrong").commit();
        Activity again = host();
        click(top(again), "Random proxy");
        await(() -> "Proxy authentication failed".equals(toast()) ? true : null);
        assertEquals("wrong", prefs().getString("PASSWORD", ""));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void vpnListLaunchesProfilesAndDisconnects() throws Exception {
        Activity a = hostFor("legacy2-elite", 30);
        ShadowActivity s = shadowOf(a);
        click(top(a), "VPN servers");
        ListFragment vpn = top(a);
        assertTrue(vpn instanceof VPNProfileList);
        // Each server row starts LaunchVPN, and building that activity records the profile named
        // like the row as the last connected one.
        for (String server : new String[] {"USA", "Connect Random"}) {
            click(vpn, server);
            Intent launch = s.getNextStartedActivity();
            assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
            Robolectric.buildActivity(LaunchVPN.class, launch).setup();
            assertEquals(server, ProfileManager.getLastConnectedVpn().toString());
        }
        // Disconnect clears the last connected profile, and later the stored country becomes Local
        // network.
        click(vpn, "Disconnect");
        assertNull(ProfileManager.getLastConnectedVpn());
        await(() -> "Local network".equals(prefs().getString("NEWCOUNTRY", "")) ? true : null);
        // the list is drawn again in place, not stacked under a second one
        assertTrue(top(a) == vpn);
        assertEquals(1, a.getFragmentManager().getFragments().stream().filter(f -> f instanceof VPNProfileList).count());
    }

    @Test
    public void vpnListLimitsFreeAndExpiredAccounts() throws Exception {
        // A FREE account: the USA row is refused with a toast, while Connect Random still
        // launches.
        Activity a = hostFor("legacy2-free", 0);
        click(top(a), "VPN servers");
        ListFragment vpn = top(a);
        click(vpn, "USA");
        assertTrue(toast().startsWith("You are currently subscribed to FREE plan!"));
        click(vpn, "Connect Random");
        assertEquals(LaunchVPN.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A past expiry written straight into preferences makes the same account expired without a
        // new check, so Connect Random is refused and nothing starts.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("EXPIRY", "2020-01-31").commit();
        click(vpn, "Connect Random");
        assertTrue(toast().startsWith("Your subscription is expired!"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Plays one start-for-result round. It takes the next intent the host started for result,
     * checks its target class and builds that screen from it. It then lets onScreen act through
     * screen[0], passes the screen's result code and data back to the host, and idles so the host
     * reacts. The one-element array lets a lambda written before the screen exists reach it.
     * Returns the result data.
     */
    static Intent result(ShadowActivity host, Class<? extends Activity> expected, Supplier<Void> onScreen, Activity[] screen)
            throws Exception {
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        screen[0] = Robolectric.buildActivity(expected, started.intent).setup().get();
        if (onScreen != null) onScreen.get();
        ShadowActivity done = shadowOf(screen[0]);
        host.receiveResult(started.intent, done.getResultCode(), done.getResultIntent());
        ShadowLooper.idleMainLooper();
        return done.getResultIntent();
    }

    /**
     * Finds the field by child index in the first view under the content frame, so it depends on
     * that layout's child order; another view type at that index throws ClassCastException.
     */
    static void type(Activity screen, int child, String text) {
        ((EditText) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(child))
                .setText(text);
    }

    /**
     * Clicks the child at that index in the same layout.
     */
    static void press(Activity screen, int child) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(child).performClick();
    }

    @Test
    public void importedConfigJoinsTheListsAndCanBeEdited() throws Exception {
        // A minimal config in the app's files dir; its remote line gives the server name checked
        // below.
        File config = new File(RuntimeEnvironment.getApplication().getFilesDir(), "office.ovpn");
        try (FileWriter w = new FileWriter(config)) {
            w.write("client\ndev tun\nremote office.example 1194\n");
        }
        Activity a = hostFor("legacy2-elite", 30);
        ShadowActivity s = shadowOf(a);
        // The options item with id 2 starts FileSelect for result.
        assertTrue(s.clickMenuItem(2));
        Activity[] screen = new Activity[1];
        // In FileSelect, child 0 takes the path and child 1 confirms; the converter that follows
        // runs with no input, and its result adds the profile.
        result(s, FileSelect.class, () -> {
            type(screen[0], 0, config.getPath());
            press(screen[0], 1);
            return null;
        }, screen);
        result(s, ConfigConverter.class, null, screen);
        // The imported profile shows at adapter position 33 of the top list.
        assertEquals("office", top(a).getListAdapter().getItem(33).toString());
        assertEquals("office.example", ProfileManager.getInstance(a).getProfileByName("office").mServerName);

        click(top(a), "VPN servers");
        ListFragment vpn = top(a);
        // The row's settings button opens VPNPreferences, where child 0 is the name and child 2
        // saves it.
        row(vpn, "office").findViewById(R.id.quickedit_settings).performClick();
        result(s, VPNPreferences.class, () -> {
            type(screen[0], 0, "Head office");
            press(screen[0], 2);
            return null;
        }, screen);
        // Throws if the renamed row is missing.
        row(top(a), "Head office");
        // deleting profiles until fewer are left than the 29 that the row order covers: every row still draws
        for (int left = top(a).getListAdapter().getCount(); left > 28; left--) {
            ListFragment list = top(a);
            list.getListAdapter().getView(left - 1, null, list.getListView()).findViewById(R.id.quickedit_settings).performClick();
            result(s, VPNPreferences.class, () -> {
                press(screen[0], 3);
                return null;
            }, screen);
        }
        ListFragment list = top(a);
        assertEquals(28, list.getListAdapter().getCount());
        // Builds each remaining row; any row that could not be drawn would throw here.
        for (int i = 0; i < 28; i++) list.getListAdapter().getView(i, null, list.getListView());
    }
}
