/*
 * Checks the onboarding screen's buttons and what home sets up. The log-in button opens the login
 * screen. The guest button reaches home and stores server rows. The bottom bar appears on home and
 * reaches settings and the server list.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import com.evtevel.android.session.SessionManager;
import org.junit.Test;

public class AccountOnboardingTest extends AccountTestBase {
    @Test
    public void logInButtonOpensLoginScreen() throws Exception {
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
    }

    @Test
    public void guestGoesHomeOnceServerRowsAreStored() throws Exception {
        click(R.id.createAccountBtn);
        waitFor(R.id.homeFragment);
        // Opens the app's database file read-only to count the stored server rows, since reaching
        // home alone does not prove they were written.
        String path = controller.get().getDatabasePath("oneclickprof_database").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            assertTrue(DatabaseUtils.queryNumEntries(db, "ip_bundle") > 0);
        }
    }

    @Test
    public void bottomNavigationOnHomeOpensSettingsWithTheDeviceCountAndTheServerList() throws Exception {
        View bar = controller.get().findViewById(R.id.bottomNav);
        assertEquals(View.GONE, bar.getVisibility()); // onboarding
        click(R.id.createAccountBtn);
        waitFor(R.id.homeFragment);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Waits until home has stored a device list of size 1, which settings must then show as
        // the count.
        poll(() -> SessionManager.INSTANCE.getDeviceListSize() == 1, "home's device list"); // the stand-in holds this device
        // The bar's menu items carry destination ids, so the view found by a destination id is the
        // item that navigates there.
        bar.findViewById(R.id.settingsFragment).performClick();
        waitFor(R.id.settingsFragment);
        assertEquals("1", ((TextView) view(R.id.deviceNumText)).getText().toString());
        bar.findViewById(R.id.serverListFragment).performClick();
        waitFor(R.id.serverListFragment);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
