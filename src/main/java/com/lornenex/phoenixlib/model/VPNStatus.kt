package com.lornenex.phoenixlib.model

/** The state of the VPN connection that PhoenixVPN reports. */
enum class VPNStatus {
    CONNECTED, CONNECTING, DISCONNECTED, DISCONNECTING
}
