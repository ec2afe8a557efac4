/*
 * Like ApiUtils, but builds Localeapiservciegson via RetrofitClientgson anew per read; a null
 * client throws.
 */
package com.evtevel.android.forlocalip

import kotlin.jvm.JvmStatic

object Apiutilsgson {
    @JvmStatic
    val APIServicegson: Localeapiservciegson
        get() =
            RetrofitClientgson.getClient("http://ip-api.com/")!!
                .create(Localeapiservciegson::class.java)
}
