/*
 * Holds one notification's title, body, link and image fields, mapped by Gson to the JSON keys in
 * each @SerializedName; every property has a default.
 */
package com.evtevel.android.room.dataClass

import com.google.gson.annotations.SerializedName

data class Notification(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("title") var title: String = "",
        @SerializedName("body") var body: String = "",
        @SerializedName("launchurl") var launchurl: String = "",
        @SerializedName("imageurl") var imageurl: String = "",
        @SerializedName("offerPressed") var offerPressed: String = ""
)
