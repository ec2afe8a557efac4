/*
 * Counts app launches and shows a rate-this-app dialog once enough launches and days have passed.
 * app_launched keeps its counters in the private "apprater" preferences and passes its editor to
 * showRateDialog. The dialog's third button uses that editor to set "dontshowagain", after which
 * app_launched returns at once.
 */
package com.evtevel.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater extends Activity {
	private final static int DAYS_UNTIL_PROMPT = 4;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;
	private final static String APP_TITLE = "VPN1Click";
	private final static String APP_PNAME = "com.evtevel.android";

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater",
				Context.MODE_PRIVATE);
		// After the never-again choice, launches are no longer counted and nothing is written.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);
		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first-launch time is stored yet, so the current time is saved in the same
		// commit as the count.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// Four days is 4*24*60*60*1000 = 345,600,000 ms, which fits in an int. With seven
			// launches but only three days elapsed there is no dialog. Once both limits are met,
			// the dialog shows on every launch until the third button is chosen.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}

		// Runs right after showRateDialog returns, because the dialog only shows and does not wait
		// for a choice.
		editor.commit();
	}

	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate " + APP_TITLE);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText(mContext.getResources().getString(R.string.rate_app_message_text)+mContext.getResources().getString(R.string.app_name)+", "+mContext.getResources().getString(R.string.rate_app_message_second_text));
		tv.setPadding(30, 20, 30, 20);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText(mContext.getResources().getString(R.string.rate_app_button1_text)+" "+mContext.getResources().getString(R.string.app_name));
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + APP_PNAME)));
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText(mContext.getResources().getString(R.string.rate_app_button2_text));
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText(mContext.getResources().getString(R.string.rate_app_button3_text));
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null editor the choice is not stored, so the dialog can appear again.
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
