/*
 * Logs a fixed debug line under tag configResponse whenever a WgConfig arrives, ignoring its
 * contents.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.api.dataclas.WgConfig

internal object ConnectCommandConfigLogger : (WgConfig) -> Unit {
    override fun invoke(it: WgConfig) {

        Log.d("configResponse", "config received")
    }
}
