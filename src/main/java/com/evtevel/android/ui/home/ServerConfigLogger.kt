/*
 * Logs a fixed configResponse debug line for each WgConfig received, discarding the config.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.api.dataclas.WgConfig

internal object ServerConfigLogger : (WgConfig) -> Unit{
    override fun invoke(it: WgConfig) {
        Log.d("configResponse", "config received")
    }
}
