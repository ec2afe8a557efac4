/*
 * Dialog button handler that opens the Android instructions web page through an ACTION_VIEW
 * intent, started from the given activity.
 */
package com.evtevel.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class EvteVelActivityInstructionsListener implements DialogInterface.OnClickListener {
	EvteVelActivity activity;
	EvteVelActivityInstructionsListener(EvteVelActivity activity)
	{
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		String androidInstructionsLink="http://203.0.113.35/android/android_instructions";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(androidInstructionsLink));
		activity.startActivity(i);
	}
}
