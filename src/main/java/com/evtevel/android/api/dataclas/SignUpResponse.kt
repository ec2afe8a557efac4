/*
 * Maps response_code, status_code and message via Gson; the codes default to 0, message may be
 * null.
 */
package com.evtevel.android.api.dataclas

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("response_code") var responseCode: Int = 0,
    @SerializedName("status_code") var statusCode: Int = 0,
    @SerializedName("message") var message: String? = ""
)
