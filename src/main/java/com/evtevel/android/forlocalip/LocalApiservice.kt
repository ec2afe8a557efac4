/*
 * Declares one GET whose full target URL each caller passes, with the result typed as String.
 */
package com.evtevel.android.forlocalip

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface LocalApiservice {
    @GET
    fun myIPInformation(@Url url: String): Call<String>
}
