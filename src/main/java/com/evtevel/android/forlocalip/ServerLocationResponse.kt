package com.evtevel.android.forlocalip

/** The reply of the address lookup: query is the caller's public IP. */
data class ServerLocationResponse(
    var query: String? = null,
    var country: String? = null,
    var countryCode: String? = null
)
