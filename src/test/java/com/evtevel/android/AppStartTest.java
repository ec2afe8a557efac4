/*
 * Checks the start of the app in one test. The splash shows first and onboarding follows within
 * two seconds. By then the VPN SDK exists and exactly one network monitor work item is queued.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.onBoardandSplash.OnboardingFragment;
import com.evtevel.android.ui.onBoardandSplash.SplashFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The nav host's primary navigation fragment is the screen shown now.
     */
    static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startShowsSplashThenOnboardingWithWorkerAndVpnSdk() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertTrue(shown(c.get()) instanceof SplashFragment);
            // Two seconds of looper time let the splash hand over to onboarding.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(shown(c.get()) instanceof OnboardingFragment);
            // MainApp must have created the VPN SDK by the time onboarding shows.
            assertTrue(MainApp.Companion.getVpnSdk() != null);
            // Exactly one WorkInfo under the unique name NetworkMonitorWork shows the app queued
            // the monitor once during start.
            List<WorkInfo> work = WorkManager.getInstance(c.get()).getWorkInfosForUniqueWork("NetworkMonitorWork").get();
            assertEquals(1, work.size());
        }
    }
}
