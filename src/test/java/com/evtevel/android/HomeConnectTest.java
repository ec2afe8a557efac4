/*
 * Drives the app's home screen under Robolectric. Before each test, the test backend is running
 * and VPN permission is already granted. The app is started, the start screen's account button
 * logs in as a guest, and the test waits until home shows the last selected server. The tests then
 * connect and disconnect through the VPN SDK, checking the SDK's connected status and the IP,
 * state and button texts that home shows. A server the guest account may not use must leave the
 * tunnel down. Waits alternate main-looper time with real sleeps, so that work posted back to the
 * main thread gets to run between checks.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.evtevel.android.session.SessionManager;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.home.HomeFragment;
import com.lornenex.phoenixlib.model.VPNStatus;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

/** Home: connect / disconnect through the VPN SDK, from the app's start logged in as a guest. */
@RunWith(RobolectricTestRunner.class)
public class HomeConnectTest {
    /**
     * Held so close() can tear the activity down after each test; activity is its instance, used
     * by every helper below.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Polls up to 200 times, each time running 50 ms of main-looper time and then sleeping 50 ms
     * of real time, so it returns as soon as the condition holds and gives up after about 10
     * seconds of real time. The final assertTrue checks the condition once more and fails with the
     * given message.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private Fragment shown() {
        return AppStartTest.shown(activity);
    }

    private NavController nav() {
        // Finds the nav host by its container id; if that container holds something else, the cast
        // or the call fails.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getNavController();
    }

    private String text(int id) {
        // Reads from the shown fragment's view, so it throws while no fragment view exists; await
        // conditions must check that first.
        return ((TextView) shown().requireView().findViewById(id)).getText().toString();
    }

    private VPNStatus status() {
        // Reads the current value of the SDK's status holder without waiting for a change, which
        // is why callers poll it through await.
        return MainApp.Companion.getVpnSdk().getConnectedStatus().getValue();
    }

    private void awaitHomeWithServer() throws InterruptedException {
        // The && chain short-circuits, so text() is reached only once home is shown and has a
        // view; otherwise requireView would throw. Server id 1 must show New York, and any other
        // id Los Angeles.
        await("home shows the selected server", () -> shown() instanceof HomeFragment && shown().getView() != null
                && text(R.id.serverCityName).equals(SessionManager.INSTANCE.getLastSelectedServerIpId() == 1 ? "New York" : "Los Angeles"));
    }

    @Before
    public void startLoggedIn() throws Exception {
        TestBackend.start();
        ShadowVpnService.setPrepareResult(null); // the user has granted the VPN permission
        // Set before the activity is built, so anything the app reads at start sees this device
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Two seconds of looper time so the start screen is showing before its button is looked
        // up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Logging in from the start screen leads to home; awaitHomeWithServer blocks until home
        // has drawn the server.
        shown().requireView().findViewById(R.id.createAccountBtn).performClick();
        awaitHomeWithServer();
    }

    @After
    public void close() {
        controller.close();
    }

    @Test
    public void tapConnectsThenTapAgainDisconnectsShowingEachIp() throws Exception {
        await("the device's own address", () -> text(R.id.ipValue).equals("IP: 127.0.0.1")); // as the stand-in sees it
        // The same view is tapped twice: the first tap connects and the second disconnects, so the
        // control acts on the current state.
        View connect = shown().requireView().findViewById(R.id.connectimage);
        connect.performClick();
        await("connected", () -> status() == VPNStatus.CONNECTED && text(R.id.ipValue).equals("IP: 198.51.100.10"));
        assertEquals("Protected", text(R.id.ipStatetextid));
        assertEquals("Disconnect", text(R.id.connectText));
        assertTrue(MainApp.Companion.getVpnSdk().isVpnConnected());

        // Lets connect-side work settle before the second tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        connect.performClick();
        await("disconnected", () -> status() == VPNStatus.DISCONNECTED && text(R.id.ipStatetextid).equals("Unprotected"));
        // The await waits only on status and state text, so the IP line is read after one more
        // second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("IP: 127.0.0.1", text(R.id.ipValue));
        assertEquals("Connect", text(R.id.connectText));
        assertFalse(MainApp.Companion.getVpnSdk().isVpnConnected());
    }

    @Test
    public void arrivingWithStartConnectConnects() throws Exception {
        Bundle args = new Bundle();
        // With startConnect true, home connects on arrival with no tap.
        args.putBoolean("startConnect", true);
        nav().navigate(R.id.homeFragment, args);
        await("connected on arrival", () -> status() == VPNStatus.CONNECTED && text(R.id.ipValue).equals("IP: 198.51.100.10"));
        assertEquals("Protected", text(R.id.ipStatetextid));
    }

    @Test
    public void failedConfigReplyLeavesTunnelDown() throws Exception {
        // a premium server: the server refuses a config to a free (guest) account
        SessionManager.INSTANCE.setLastSelectedServerIpId(4);
        // Popping and navigating again recreates home, so it reads the newly stored server id 4.
        nav().popBackStack();
        nav().navigate(R.id.homeFragment);
        awaitHomeWithServer();
        // This test taps the connectbutton view, not the connectimage view used above.
        shown().requireView().findViewById(R.id.connectbutton).performClick();
        // A fixed two seconds instead of await: the expected outcome is that nothing changes, so
        // there is no state to wait for.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(VPNStatus.DISCONNECTED, status());
        assertEquals("Unprotected", text(R.id.ipStatetextid));
        assertFalse(MainApp.Companion.getVpnSdk().isVpnConnected());
    }
}
