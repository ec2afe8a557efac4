/*
 * Builds a LocalApiservice for ip-api.com on every read; a null client throws.
 */
package com.evtevel.android.forlocalip

import kotlin.jvm.JvmStatic

object ApiUtils {
    @JvmStatic
    val APIService: LocalApiservice
        get() = RetrofitClient.getClient("http://ip-api.com/")!!.create(LocalApiservice::class.java)
}
