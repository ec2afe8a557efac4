/*
 * A GET on the relative path json, resolved against the client's base URL and parsed as
 * ServerLocationResponse.
 */
package com.evtevel.android.forlocalip

import retrofit2.Call
import retrofit2.http.GET

interface Localeapiservciegson {
    @GET("json")
    fun getServerLocation(): Call<ServerLocationResponse>
}
