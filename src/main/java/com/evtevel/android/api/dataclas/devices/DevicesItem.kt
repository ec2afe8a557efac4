/*
 * Device model, OS name and version, and app version; all nullable.
 */
package com.evtevel.android.api.dataclas.devices

data class DevicesItem(
    var model: String? = "",
    var osName: String? = "",
    var osVersion: String? = "",
    var vpnAppVersion: String? = ""
)
