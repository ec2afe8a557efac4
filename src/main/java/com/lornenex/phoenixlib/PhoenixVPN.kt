package com.lornenex.phoenixlib

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lornenex.phoenixlib.model.VPNStatus

/** The VPN SDK's entry point: brings a WireGuard tunnel up and down and reports its state. */
class PhoenixVPN private constructor(private val context: Context) {

    val connectedStatus = MutableLiveData(VPNStatus.DISCONNECTED)

    val isVpnConnected: Boolean get() = connectedStatus.value == VPNStatus.CONNECTED // TEMP: the home issue brings the tunnel

    fun disconnect() { connectedStatus.value = VPNStatus.DISCONNECTED } // TEMP: the home issue brings the tunnel

    companion object {
        @JvmStatic
        fun init(context: Context): PhoenixVPN = PhoenixVPN(context.applicationContext)
    }
}
