package com.evtevel.android;

import android.app.Activity;

/** TEMPORARY (branch legacy1): lets the callers compile until legacy2 brings src/main/.../SimpleBrowser.java into
 *  the build; delete on merge. */
public class SimpleBrowser extends Activity {
}
