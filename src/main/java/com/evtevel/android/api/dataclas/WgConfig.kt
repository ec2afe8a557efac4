package com.evtevel.android.api.dataclas

/** The reply of wireguard-user-con: the server's IP and the WireGuard config in wg-quick form. */
data class WgConfig(
    var ip: String? = null,
    var isprivateipchanged: Boolean? = null,
    var configcon: String? = null
)
