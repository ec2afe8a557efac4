/*
 * A Hilt module in the singleton component. It binds the base URL string under the EvteVel name
 * and builds the app's one ApiService from that URL plus an injected Gson and OkHttpClient.
 */
package com.evtevel.android.module

import com.google.gson.Gson
import com.evtevel.android.api.ApiService
import com.evtevel.android.api.RetrofitUtils
import com.evtevel.android.UrlSetting

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideRetrofitInstance(@Named("EvteVel") baseUrl: String, gson: Gson, httpClient: OkHttpClient): ApiService {
        return RetrofitUtils.retrofitInstance(baseUrl,gson,httpClient)
            .create(ApiService::class.java)
    }

    /**
     * Consumers must ask for the same "EvteVel" qualifier to get this URL.
     */
    @Named("EvteVel")
    @Provides
    fun provideBaseUrlUnsplash() = UrlSetting.apply(BASE_URL)
}
