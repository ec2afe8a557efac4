/*
 * Gives each account test a fresh device ID and the app started on onboarding against TestBackend.
 * Each helper acts on the fragment the nav host currently shows, then lets the main looper run.
 * Waits go through poll, which advances the looper and sleeps until a condition holds or about ten
 * seconds of real time pass.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.evtevel.android.ui.MainActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app on the onboarding screen against the backend stand-in; helpers to drive the account screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    ActivityController<MainActivity> controller;

    @Before
    public void startApp() throws Exception {
        // TestBackend.start returns the backend's base URL, as post shows. It is called both here
        // and on every post.
        TestBackend.start();
        // A new ANDROID_ID for each test makes the app see a new device each time.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(R.id.onboardingFragment);
    }

    @After
    public void closeApp() {
        controller.close();
    }

    NavHostFragment host() {
        return (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * 0 means no destination yet. Resource ids are never 0, so waitFor keeps polling.
     */
    int current() {
        NavController nav = host().getNavController();
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /**
     * Runs up to 200 rounds. Each advances the looper's clock by 100 ms and sleeps 50 ms, so the
     * wait ends after about 20 s of looper time and 10 s of real time, failing with the given
     * label.
     */
    static void poll(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    void waitFor(int destination) throws InterruptedException {
        // The destination's resource entry name, such as loginFragment, labels a timeout.
        poll(() -> current() == destination, RuntimeEnvironment.getApplication().getResources().getResourceEntryName(destination));
    }

    View view(int id) {
        // Looks ids up only in the fragment shown now, so ids used on several screens, such as
        // emailET, resolve to the current one. requireView throws if that fragment has no view.
        return host().getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    void click(int id) {
        view(id).performClick();
        // Running the main looper at once lets work posted by the click, such as navigation, take
        // effect before the next step.
        ShadowLooper.idleMainLooper();
    }

    void typePin(String pin) {
        // The boxes are in screen order: pinet1 takes the first digit and pinet the second. A PIN
        // shorter than four characters makes substring throw.
        int[] boxes = {R.id.pinet1, R.id.pinet, R.id.pinet2, R.id.pinet3};
        for (int i = 0; i < 4; i++) type(boxes[i], pin.substring(i, i + 1));
    }

    /** Waits until the warning view shows the text. */
    void waitForWarning(int id, String text) throws InterruptedException {
        // Both the visibility and the exact text must match, so a warning still showing from an
        // earlier check with other text keeps the wait going.
        poll(() -> view(id).getVisibility() == View.VISIBLE && ((TextView) view(id)).getText().toString().equals(text), text);
    }

    String string(int id) {
        return controller.get().getString(id);
    }

    /** Calls the stand-in server directly (to prepare an account the test starts from). */
    static void post(String endpoint, String json) throws Exception {
        // The request goes to the base URL plus /app-api-v1/ plus the endpoint. Any status but 200
        // fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start() + "/app-api-v1/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The body is not read, but the stream is closed so the connection is released.
        c.getInputStream().close();
    }
}
