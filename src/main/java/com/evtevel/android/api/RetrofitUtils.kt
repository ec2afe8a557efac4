/*
 * Supplies one app-wide Gson, HTTP cache and OkHttpClient through Hilt, and Hilt passes the cache
 * into the client. retrofitInstance is not a provider, so callers build Retrofit themselves from
 * those pieces and a base URL.
 */
package com.evtevel.android.api

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object RetrofitUtils {
    @Provides
    @Singleton
    fun getGson(): Gson {
        // Lenient parsing accepts some malformed JSON in replies. Pretty printing also adds
        // whitespace to serialized request bodies.
        return GsonBuilder()
            .setLenient()
            .setPrettyPrinting()
            .create()
    }


    @Singleton
    @Provides
    fun createCache(application: Application): Cache {
        // 5 * 1024 * 1024 = 5,242,880 bytes, the most the cache holds before it evicts entries.
        val cacheSize: Long = 5 * 1024 * 1024
        return Cache(
            File(application.cacheDir, application.packageName + ".cache"),
            cacheSize
        )
    }


    @Singleton
    @Provides
    fun createOkHttpClient(cache: Cache?): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.cache(cache)

        httpClient.readTimeout(30, TimeUnit.SECONDS)
        httpClient.writeTimeout(1, TimeUnit.MINUTES)
        httpClient.connectTimeout(30, TimeUnit.SECONDS)

        return httpClient.build()
    }
    /**
     * The base URL must end in "/", or Retrofit.Builder.baseUrl throws.
     */
    fun retrofitInstance(baseUrl: String, gson: Gson, httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(httpClient)
            // Retrofit's Android default (callbacks on the main thread), which it picks only on a Dalvik VM
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

}
