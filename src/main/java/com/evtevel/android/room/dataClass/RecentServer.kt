/*
 * Describes one recently used server, which Room stores in recent_server and Gson fills from the
 * keys in each @SerializedName. Room names columns after the properties, not those keys, so the
 * key below lists ipId, not ip_id; lastSelectedTime also gets a database default of 0.
 */
package com.evtevel.android.room.dataClass

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Each username and ipId pair is one row, so a server recurs once per user.
 */
@Entity(tableName = "recent_server", primaryKeys = ["username", "ipId"])
data class RecentServer(
        @SerializedName("ip_id") var ipId: Int = 0,
        @SerializedName("username") var username: String = "",
        @SerializedName("type") var type: Int = 0,
        @SerializedName("ipName") var ipName: String? = "",
        @SerializedName("isFav") var isFav: Int = 0,
        @SerializedName("is_fast_server") var isFastServer: Int = 0,
        @SerializedName("ip") var ip: String? = "",
        @SerializedName("countryCode") var countryCode: String? = "",
        @SerializedName("is_free") var isFree: Int = 0,
        @SerializedName("isconnected") var isconnected: Boolean = false,
        @SerializedName("isrecent") var isrecent: Boolean = false,
        @SerializedName("countryName") var countryName: String? = "",
        @SerializedName("server_city") var serverCity: String? = "",
        @ColumnInfo(defaultValue = "0") var lastSelectedTime: Long = 0
)
