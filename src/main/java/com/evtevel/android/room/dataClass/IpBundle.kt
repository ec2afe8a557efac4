package com.evtevel.android.room.dataClass

import androidx.room.ColumnInfo
import androidx.room.Entity

/** One server row of the login reply's ip_bundle, stored as the ip_bundle table. */
@Entity(tableName = "ip_bundle", primaryKeys = ["username", "ipId"])
data class IpBundle(
        var ipId: Int = 0,
        var username: String = "",
        var bundleName: String? = "",
        var config: String? = "",
        var connectionType: Int = 0,
        var countryCode: String? = "",
        var countryName: String? = "",
        var ip: String? = "",
        var ipConfig: String? = "",
        var ipName: String? = "",
        var isAdblocker: Int = 0,
        var isFastServer: Int = 0,
        var isFree: Int = 0,
        var isGaming: Int = 0,
        var isOnlineStream: Int = 0,
        var lat: String? = "",
        var lng: String? = "",
        var network: Int = 0,
        var note: String? = "",
        var platform: String? = "",
        var priority: Int = 0,
        var serverCity: String? = "",
        var site: String? = "",
        var sslIp: String? = "",
        var type: Int = 0,
        var typeTxt: String? = "",
        var vpnServerId: Int = 0,
        var isFav: Int = 0,
        var isconnected: Boolean = false,
        var isrecent: Boolean = false,
        @ColumnInfo(defaultValue = "0") var lastSelectedTime: Long = 0
)
