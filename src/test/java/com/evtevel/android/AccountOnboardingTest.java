package com.evtevel.android;

import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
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
        String path = controller.get().getDatabasePath("oneclickprof_database").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            assertTrue(DatabaseUtils.queryNumEntries(db, "ip_bundle") > 0);
        }
    }
}
