/*
 * Maps response_code and message via Gson; both accept JSON null.
 */
package com.evtevel.android.api.dataclas

import com.google.gson.annotations.SerializedName

data class Resetres(
    @SerializedName("response_code") var responseCode: Int? = 0,
    @SerializedName("message") var message: String? = ""
)
