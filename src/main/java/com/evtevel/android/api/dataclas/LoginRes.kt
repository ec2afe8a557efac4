/*
 * Holds the login reply that Gson builds from JSON, mapping each snake_case key named in a
 * SerializedName annotation onto a property. Every property has a default, so a key missing from
 * the reply leaves an empty string, zero, empty list or a default InAppPaymentPageData in its
 * place.
 */
package com.evtevel.android.api.dataclas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtevel.android.room.dataClass.IpBundle

/**
 * Keep stops the code shrinker from removing or renaming these properties, which Gson reads and
 * writes by reflection under the annotated keys. antiTracker and adultContentBlocker are the only
 * properties typed as nullable.
 */
@Keep
data class LoginRes(
    @SerializedName("response_code")
    var responseCode: Int = 0,

    @SerializedName("status_code")
    var statusCode: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("ip_bundle")
    var ipBundle: List<IpBundle> = listOf(),
    @SerializedName("expire_in_days")
    var expireInDays: Int = 0,
    @SerializedName("validity_date")
    var validityDate: String = "",
    @SerializedName("expired_at")
    var expiredAt: String = "",
    @SerializedName("user_type")
    var userType:Int = 0,
    @SerializedName("show_banner")
    var showBanner: String = "",
    @SerializedName("show_full_screen")
    var showFullScreen: String = "",
    @SerializedName("user_status")
    var userStatus: String = "",

    @SerializedName("announcement_content")
    var announcement_content: String = "",

    @SerializedName("announcement_title")
    var announcement_title: String = "",

    @SerializedName("force_logout_date")
    var force_logout_date: String = "",

    @SerializedName("google_purchase_token")
    var google_purchase_token: String = "",

    @SerializedName("account_id")
    var account_id: String = "",

    @SerializedName("contact_email")
    var contactEmail: String = "",
    @SerializedName("website_url")
    var websiteUrl: String = "",

    @SerializedName("in_app_payment_page_data")
    var inAppPaymentPageData: InAppPaymentPageData = InAppPaymentPageData(),

    @SerializedName("anti_tracker")
    var antiTracker: String? = "",

    @SerializedName("adult_content_blocker")
    var adultContentBlocker: String? = ""


)
