/*
 * Wraps one Gson-parsed error string, left empty when the reply omits it.
 */
package com.evtevel.android.api.dataclas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OffLineOnLineResponse(

    @SerializedName("error")
    var error: String = "")
