/*
 * Tests MainActivity's server list after a guest login. Data comes from TestBackend, and Room's
 * "oneclickprof_database" is read directly with SQL to check what clicks store. openServerList
 * runs before each test. It gives the device a unique ANDROID_ID, continues as guest, waits for
 * the home screen, opens the server list and waits until the free and premium lists hold 3 and 6
 * rows. The helpers find views inside the fragment's list sections, expand a country row to reach
 * its first city, and poll the main looper until background database and network work lands. Tests
 * cover search, category and tab filtering, choosing a free server, locked premium rows and
 * toggling favourites.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.evtevel.android.room.database.MainDatabase;
import com.evtevel.android.session.SessionManager;
import com.evtevel.android.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Server list (ServerListFragment) on the rows a guest login stores: 3 free rows, 6 locked premium rows. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * The username under which the guest's rows are stored; the SQL checks filter on it.
     */
    static final String USER = "Guest User";
    ActivityController<MainActivity> c;
    MainActivity a;
    /**
     * A separate handle on the same database file the app uses, so the queries see rows the app
     * has written.
     */
    SupportSQLiteDatabase db;

    /**
     * Polls like LegacyEvteVelTest.waitFor but with 50 ms looper steps. It fails through
     * assertTrue after 200 rounds.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Returns the first column of the first row, or -1 when the query yields no row. A missing
     * ip_bundle row therefore never matches an expected 0 or 1.
     */
    int sql(String q, Object... args) {
        try (Cursor cur = db.query(q, args)) {
            return cur.moveToFirst() ? cur.getInt(0) : -1;
        }
    }

    NavController nav() {
        // The NavHostFragment in fragmentContainer owns the navigation graph; its current
        // destination tells which screen is shown.
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getNavController();
    }

    /** A view of the fragment's own lists (country rows reuse the ids favoriteServerLl / favoriteServerRv). */
    <T extends View> T own(int id) {
        // The single child of serverNestedSv holds the list sections. Sections are searched from
        // the last one down to index 1, and section 0 is tried only if none matches. An id that
        // also occurs inside the country rows of section 0 therefore resolves to the view in a
        // later section when there is one.
        ViewGroup lists = (ViewGroup) ((ViewGroup) a.findViewById(R.id.serverNestedSv)).getChildAt(0);
        for (int i = lists.getChildCount() - 1; i > 0; i--) {
            if (lists.getChildAt(i).findViewById(id) != null) return lists.getChildAt(i).findViewById(id);
        }
        return lists.getChildAt(0).findViewById(id);
    }

    RecyclerView rv(int id) {
        return own(id);
    }

    int rows(int id) {
        // This is the adapter's item count, not the number of laid-out rows. The search assertions
        // read it right after setText.
        return rv(id).getAdapter().getItemCount();
    }

    /** The row at position of list id; for a country list, the row is expanded and its first city returned. */
    View row(int id, int position, boolean city) throws InterruptedException {
        // A view holder exists only once the RecyclerView has loaded and laid out that position,
        // so both are waited for.
        waitFor(() -> rv(id).findViewHolderForAdapterPosition(position) != null);
        View item = rv(id).findViewHolderForAdapterPosition(position).itemView;
        if (!city) return item;
        // Clicking a country row expands it and fills its nested favoriteServerRv with cities; the
        // first city holder is waited for in the same way.
        item.performClick();
        RecyclerView cities = item.findViewById(R.id.favoriteServerRv);
        waitFor(() -> cities.findViewHolderForAdapterPosition(0) != null);
        return cities.findViewHolderForAdapterPosition(0).itemView;
    }

    void click(View v) throws InterruptedException {
        v.performClick();
        // Idling 100 ms lets work posted by the click handler run before the caller asserts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Before
    public void openServerList() throws Exception {
        TestBackend.start();
        // A fresh ANDROID_ID per test gives each run its own guest account on the backend, so rows
        // and favourites from earlier tests do not show up.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "servers-" + System.nanoTime());
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // Two seconds of looper time lets the first screen settle before the database is opened
        // and the guest button is pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        db = Room.databaseBuilder(a, MainDatabase.class, "oneclickprof_database").build().getOpenHelper().getWritableDatabase();
        a.findViewById(R.id.createAccountBtn).performClick(); // continue as guest
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.homeFragment);
        a.findViewById(R.id.serverListFragment).performClick(); // the bottom navigation's server list
        // Waiting on both counts ensures all 9 guest rows are loaded before any test reads a list.
        waitFor(() -> a.findViewById(R.id.serverNestedSv) != null && rows(R.id.freeServerRv) == 3 && rows(R.id.premiumServerRv) == 6);
    }

    @After
    public void close() {
        // Closing destroys the activity, so the next test's setup builds a fresh one.
        c.close();
    }

    @Test
    public void tabsCategoriesAndSearchFilterTheLists() throws Exception {
        EditText search = a.findViewById(R.id.serverSearchEt);
        // "frank" matches one free server (Frankfurt) and no premium one.
        search.setText("frank");
        assertEquals(1, rows(R.id.freeServerRv));
        assertEquals(0, rows(R.id.premiumServerRv));
        search.setText("no such server");
        assertEquals(0, rows(R.id.freeServerRv) + rows(R.id.premiumServerRv));
        // With no match in either list, the free section title is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.freeServerTitleTv).getVisibility());
        // Clicking iv_vision brings back all 3 free rows.
        click(a.findViewById(R.id.iv_vision));
        assertEquals(3, rows(R.id.freeServerRv));

        // Each entry holds a category button, its section layout, its list and the expected row
        // count. Clicking the button shows that section and hides the free and premium one.
        int[][] categories = {{R.id.highSpeedCons, R.id.highSpeedServerLl, R.id.highSpeedServerRv, 5},
            {R.id.gamingCons, R.id.gamingServerLl, R.id.gamingServerRv, 3},
            {R.id.streamingCons, R.id.stremingServerLl, R.id.streamingServerRv, 4}};
        for (int[] cat : categories) {
            click(a.findViewById(cat[0]));
            assertEquals(View.VISIBLE, a.findViewById(cat[1]).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.freeAndPremiumServerLl).getVisibility());
            // Category lists fill after the click, so their counts are polled rather than read at
            // once.
            waitFor(() -> rows(cat[2]) == cat[3]);
        }

        TabLayout tabs = a.findViewById(R.id.serverTabLayout);
        // Tab 2 shows recents and tab 1 favourites, which is read through own() because country
        // rows share those ids. Tab 0 brings back the free and premium section.
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, a.findViewById(R.id.recentServerLl).getVisibility());
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, own(R.id.favoriteServerLl).getVisibility());
        assertEquals(0, rows(R.id.favoriteServerRv));
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, a.findViewById(R.id.freeAndPremiumServerLl).getVisibility());
    }

    @Test
    public void choosingAFreeServerSelectsItSavesItAsRecentAndConnectsFromHome() throws Exception {
        // With city set to true, the second free country is expanded and its first city's info
        // area is clicked.
        click(row(R.id.freeServerRv, 1, true).findViewById(R.id.serverInfoLl)); // Germany, Frankfurt (ipId 2)
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.homeFragment);
        // Choosing a server returns to home with startConnect set, and the chosen ipId is stored
        // in the session.
        assertTrue(nav().getCurrentBackStackEntry().getArguments().getBoolean("startConnect"));
        assertEquals(2, SessionManager.INSTANCE.getLastSelectedServerIpId());
        waitFor(() -> "198.51.100.20".equals(SessionManager.INSTANCE.getServerConIp())); // home stores the config's IP
        // Saving a recent writes both a recent_server row and the isrecent flag; both are polled
        // together because they land after navigation.
        waitFor(() -> sql("SELECT count(*) FROM recent_server WHERE ipId=2 AND username=?", USER) == 1
            && sql("SELECT isrecent FROM ip_bundle WHERE ipId=2 AND username=?", USER) == 1);

        // Back on the server list, the tab layout must exist before tab 2 can be selected. The
        // recent list then shows the one saved server.
        a.findViewById(R.id.serverListFragment).performClick();
        waitFor(() -> a.findViewById(R.id.serverTabLayout) != null);
        ((TabLayout) a.findViewById(R.id.serverTabLayout)).getTabAt(2).select();
        waitFor(() -> rows(R.id.recentServerRv) == 1);
    }

    @Test
    public void lockedRowLeadsToThePlanScreen() throws Exception {
        // The first city of a locked premium country leads to the plan screen instead of selecting
        // the server.
        click(row(R.id.premiumServerRv, 0, true).findViewById(R.id.serverInfoLl));
        assertEquals(R.id.planFragment, nav().getCurrentDestination().getId());

        nav().popBackStack();
        // After popping back the lists are rebuilt, so the 6 premium rows are waited for again
        // before row 0 is used.
        waitFor(() -> a.findViewById(R.id.serverNestedSv) != null && rows(R.id.premiumServerRv) == 6);
        // On a locked row the favourite button opens an upsell dialog instead of saving. Its
        // positive button leads to the plan screen, and fav_server stays empty.
        click(row(R.id.premiumServerRv, 0, true).findViewById(R.id.serverFavBtn));
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell.isShowing());
        click(upsell.findViewById(R.id.customPositiveButton));
        assertEquals(R.id.planFragment, nav().getCurrentDestination().getId());
        assertEquals(0, sql("SELECT count(*) FROM fav_server"));
    }

    @Test
    public void togglingAFavouriteUpdatesTheTablesAndTheFavouriteTab() throws Exception {
        click(row(R.id.freeServerRv, 0, true).findViewById(R.id.serverFavBtn)); // United States, New York (ipId 1)
        // Favouriting sets isFav on the ip_bundle row and adds a fav_server row; both are polled
        // together.
        waitFor(() -> sql("SELECT isFav FROM ip_bundle WHERE ipId=1 AND username=?", USER) == 1
            && sql("SELECT count(*) FROM fav_server WHERE ipId=1 AND username=?", USER) == 1);

        TabLayout tabs = a.findViewById(R.id.serverTabLayout);
        tabs.getTabAt(1).select();
        waitFor(() -> rows(R.id.favoriteServerRv) == 1);
        // In the favourites tab the row is a plain server row (city false), and its button removes
        // the favourite: isFav goes back to 0 and the user has no fav_server rows.
        click(row(R.id.favoriteServerRv, 0, false).findViewById(R.id.serverFavBtn));
        waitFor(() -> sql("SELECT isFav FROM ip_bundle WHERE ipId=1 AND username=?", USER) == 0
            && sql("SELECT count(*) FROM fav_server WHERE username=?", USER) == 0);
        // Tab 1 is selected again before the final count so the list is read after the favourite
        // was removed.
        tabs.getTabAt(1).select();
        waitFor(() -> rows(R.id.favoriteServerRv) == 0);
    }
}
