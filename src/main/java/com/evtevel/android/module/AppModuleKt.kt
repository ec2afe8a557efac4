/*
 * Holds BASE_URL, which AppModule passes through UrlSetting.apply.
 */
@file:JvmName("AppModuleKt")

package com.evtevel.android.module

const val BASE_URL = "https://api.vpnprovider.example/app-api-v1/"
