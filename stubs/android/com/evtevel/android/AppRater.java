package com.evtevel.android;

import android.content.Context;

/** TEMPORARY (branch legacy1): lets EvteVelActivity compile until the helper that owns AppRater brings
 *  src/main/.../AppRater.java into the build; delete on merge. */
public class AppRater {
	public static void app_launched(Context mContext) {
	}
}
