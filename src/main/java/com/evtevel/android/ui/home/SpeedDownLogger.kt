/*
 * Writes each received total download value as a debug line under tag speedDown.
 */
package com.evtevel.android.ui.home

import android.util.Log

internal object SpeedDownLogger : (Long) -> Unit {
    override fun invoke(totalDown: Long) {
        Log.d("speedDown", totalDown.toString())

    }
}
