package com.evtevel.android.room.dataClass

import androidx.room.Entity

/** A favourite server of one account, the fav_server table. */
@Entity(tableName = "fav_server", primaryKeys = ["username", "ipId"])
data class Fav(
        var ipId: Int = 0,
        var username: String = "",
        var type: Int = 0,
        var ipName: String? = "",
        var isFav: Int = 0,
        var isFastServer: Int = 0,
        var ip: String? = "",
        var countryCode: String? = "",
        var isFree: Int = 0,
        var isconnected: Boolean = false,
        var isrecent: Boolean = false,
        var countryName: String? = "",
        var serverCity: String? = ""
)
