/*
 * Stores the size of each received device list in SessionManager.deviceListSize, replacing the
 * prior value; an empty list stores 0.
 */
package com.evtevel.android.ui.home

import com.evtevel.android.api.dataclas.devices.DevicesItem
import com.evtevel.android.session.SessionManager

internal object DeviceListSizeObserver : (List<DevicesItem>) -> Unit {
    override fun invoke(data: List<DevicesItem>) {
        data.size.also { _ ->
            SessionManager.deviceListSize = data.size
        }

    }
}
