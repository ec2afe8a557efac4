/*
 * Drives the server-list screen for a paid account and an expired one. Each test registers the
 * device with the test backend by requesting the subscription check for its ANDROID_ID, then sets
 * the plan's days. The screen shows its lists as pager tabs. Tapping the first VIP server either
 * stores its gateway and closes the screen, or, for an expired account, opens VipActivity and
 * stores nothing. Stored choices are read from the vpn1clickSP preferences.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.ServersActivity;
import com.evtevel.android.ui.VipActivity;
import com.evtevel.android.ui.fragments.ServersListFreeFragment;
import com.evtevel.android.ui.fragments.ServersListVipFragment;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Legacy3ServersTest {
    /** This device's account on the stand-in, paid for days (negative: expired). */
    static void account(String device, int days) throws Exception {
        String url = TestBackend.start();
        // Makes the app identify itself as the same device that is registered below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // The reply is not read: the request is made only for its effect, and setPlan then changes
        // this device's account.
        new URL(url + "/app_checksubscription_androidfree.php?macaddress=" + device).openStream().close();
        TestBackend.setPlan(device, days);
    }

    static <T extends Fragment> T tab(ServersActivity a, Class<T> type) {
        // Searches every fragment the screen's manager holds, which includes the pager's tabs, and
        // returns the first one of the type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static void clickFirstVipServer(ServersActivity a) {
        ExpandableListView list = tab(a, ServersListVipFragment.class).requireView().findViewById(R.id.expandable_servers_list);
        // Group 0 of the VIP list must be this city before it is expanded.
        assertEquals("United States Los Angeles", list.getExpandableListAdapter().getGroup(0));
        list.expandGroup(0);
        // performItemClick takes a flat position, and 1 is the first child just under the expanded
        // group 0. The child view is built from the adapter, so the listener gets a real row.
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
        ShadowLooper.idleMainLooper();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
    }

    @Test
    public void vipTapStoresGatewayAndConnects() throws Exception {
        account("legacy3-paid", 30);
        Robolectric.buildActivity(MainActivity.class).setup();
        ServersActivity a = Robolectric.buildActivity(ServersActivity.class).setup().get();
        // One second of looper time lets the lists fill before the tabs are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A paid account sees two tabs.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount());
        clickFirstVipServer(a);
        assertEquals("192.0.2.40", prefs().getString("gateway", ""));
        assertEquals("vip", prefs().getString("selected_server_type", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredAccountShowsFreeTabAndVipOpensVipActivity() throws Exception {
        account("legacy3-expired", -5);
        prefs().edit().putString("accountType", "expired").apply();
        ServersActivity a = Robolectric.buildActivity(ServersActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // An expired account gets a third tab, the free list, which holds three servers here.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount());
        ListView free = tab(a, ServersListFreeFragment.class).requireView().findViewById(R.id.servers_list);
        assertEquals(3, free.getAdapter().getCount());
        clickFirstVipServer(a);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        // No gateway was stored, so getString returns its empty default.
        assertEquals("", prefs().getString("gateway", ""));
    }
}
