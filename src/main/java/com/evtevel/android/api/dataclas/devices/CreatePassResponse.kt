/*
 * Maps response_code and message via Gson; message may be null, code defaults to 0.
 */
package com.evtevel.android.api.dataclas.devices

import com.google.gson.annotations.SerializedName

data class CreatePassResponse(
    @SerializedName("response_code") var responseCode: Int = 0,
    @SerializedName("message") var message: String? = ""
)
