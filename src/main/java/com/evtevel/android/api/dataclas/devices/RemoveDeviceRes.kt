/*
 * Maps response_code and message via Gson; message may be null.
 */
package com.evtevel.android.api.dataclas.devices

import com.google.gson.annotations.SerializedName

data class RemoveDeviceRes(
    @SerializedName("response_code") var responseCode: Int = 0,
    @SerializedName("message") var message: String? = ""
)
