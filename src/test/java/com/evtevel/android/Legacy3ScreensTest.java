/*
 * Builds several single screens of the app under Robolectric and checks what each shows and does
 * when tapped. The screens are the privacy page with its back button, the firewall-closed message,
 * and a paged messages dialog with dots and action buttons. The last test covers the rating prompt
 * that AppRater shows once enough launches and days have passed.
 */
package com.evtevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.MessagesDialogFragment;
import com.evtevel.android.ui.PrivacyActivity;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Legacy3ScreensTest {
    @Test
    public void privacyShowsItsPageAndBackCloses() {
        PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView page = a.findViewById(R.id.webview);
        // The page is loaded as inline data, not from a URL, so its text is read from the shadow's
        // last loaded data.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("privacy policy"));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void firewallClosedShowsItsScreen() {
        // not stopped here: its onStop ends the process
        EvteVelFirewallClosed a = Robolectric.buildActivity(EvteVelFirewallClosed.class).setup().get();
        // The message is the first child of the layout's root view under the content frame.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(a.getString(R.string.firewall_closed_message), text.getText().toString());
    }

    @Test
    public void messagesPagerDotsAndActions() {
        // The host is needed only for its fragment manager to show the dialog in.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessagesDialogFragment dialog = new MessagesDialogFragment();
        Bundle args = new Bundle();
        // Two messages as a JSON array string: the first has a positive action and the second an
        // empty one.
        args.putString("messages", "[{\"title\":\"Welcome\",\"message\":\"First\",\"positive_action\":\"open_plans\"},"
                + "{\"title\":\"News\",\"message\":\"Second\",\"positive_action\":\"\"}]");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "messages");
        // show commits the transaction without running it at once, so the looper must run before
        // the dialog's view exists.
        ShadowLooper.idleMainLooper();
        View v = dialog.requireView();
        ViewPager pager = v.findViewById(R.id.messagesViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((WormDotsIndicator) v.findViewById(R.id.dots_indicator)).getPager() != null);
        // Searching from the pager returns the first title in its children, which is page 0's.
        TextView title = pager.findViewById(R.id.message_title);
        assertEquals("Welcome", title.getText().toString());
        View positive = v.findViewById(R.id.positive_button);
        positive.performClick();
        // The tap is observed through the log line that carries the action name.
        assertTrue(ShadowLog.getLogsForTag("MessagesDialogFragment").stream().anyMatch(l -> l.msg.equals("open_plans")));
        pager.setCurrentItem(1);
        // On the second page, whose action is empty, the positive button is hidden.
        assertEquals(View.GONE, positive.getVisibility());
        v.findViewById(R.id.negative_button).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button dismisses the dialog, which is gone from the manager once the looper
        // has run.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("messages"));
    }

    @Test
    public void appRaterAsksAfterSevenLaunchesAndFourDays() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Seven quick launches are not enough, because the day count has not been reached yet.
        for (int i = 0; i < 7; i++) AppRater.app_launched(a);
        assertNull(ShadowDialog.getLatestDialog());
        // Moves the recorded first launch five days back, past the four days the test name gives,
        // so the next launch shows the dialog.
        a.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 5L * 24 * 60 * 60 * 1000).commit();
        AppRater.app_launched(a);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the dialog's button row opens the market details page for this app and closes
        // the dialog.
        buttons.getChildAt(1).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.evtevel.android", market.getDataString());
        assertFalse(rate.isShowing());
    }
}
