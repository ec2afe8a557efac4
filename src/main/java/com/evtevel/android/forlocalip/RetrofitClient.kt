package com.evtevel.android.forlocalip

import com.evtevel.android.UrlSetting
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit for the plain-text address lookups: replies are read as strings. */
object RetrofitClient {
    fun getClient(baseUrl: String): Retrofit? =
        Retrofit.Builder().baseUrl(UrlSetting.apply(baseUrl))
            .addConverterFactory(ScalarsConverterFactory.create()).build()
}
