/*
 * Writes each received total upload value as a debug line under tag upDown.
 */
package com.evtevel.android.ui.home

import android.util.Log

internal object UpDownLogger : (Long) -> Unit {
    override fun invoke(totalUp: Long) {
        Log.d("upDown", totalUp.toString())
    }
}
