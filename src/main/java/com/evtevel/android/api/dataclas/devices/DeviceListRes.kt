/*
 * response_code is renamed for Gson; deviceList matches its field name and may be null.
 */
package com.evtevel.android.api.dataclas.devices

import com.google.gson.annotations.SerializedName

data class DeviceListRes(
    @SerializedName("response_code") var responseCode: Int = 0,
    var deviceList: List<DevicesItem>? = null
)
