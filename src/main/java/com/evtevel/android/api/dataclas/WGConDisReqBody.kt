/*
 * Credentials, server and IP ids, an integer action and a format string.
 */
package com.evtevel.android.api.dataclas

data class WGConDisReqBody(
    val email: String,
    val password: String,
    val vpnServerId: String,
    val ipId: String,
    val action: Int,
    val format: String
)
