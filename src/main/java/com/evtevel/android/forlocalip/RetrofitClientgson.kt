/*
 * Builds a Retrofit that reads JSON bodies through Gson after UrlSetting.apply rewrites the base
 * URL.
 */
package com.evtevel.android.forlocalip

import com.evtevel.android.UrlSetting
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit for the JSON address lookups. */
object RetrofitClientgson {
    /**
     * A new instance is built on every call.
     */
    fun getClient(baseUrl: String): Retrofit? =
        Retrofit.Builder().baseUrl(UrlSetting.apply(baseUrl))
            .addConverterFactory(GsonConverterFactory.create()).build()
}
