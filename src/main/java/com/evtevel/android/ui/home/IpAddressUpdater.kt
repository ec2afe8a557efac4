/*
 * Shows an IP address on the home screen's ipValue label, prefixed by the R.string.ip text. While
 * the core SDK reports the VPN as connected, it records the received ip in
 * SessionManager.serverConIp and shows it. Otherwise it ignores the received ip and shows
 * SessionManager.serverLocalIp.
 */
package com.evtevel.android.ui.home

import com.evtevel.android.R
import com.evtevel.android.session.SessionManager

internal class IpAddressUpdater(
    private val fragment: HomeFragment,
) : (String) -> Unit {
    override fun invoke(ip: String) {
        if (fragment.coreSdk.isVpnConnected()) {
            SessionManager.serverConIp = ip
            fragment.binding.ipValue.text =
                fragment.getString(R.string.ip) + ip
        } else {
            fragment.binding.ipValue.text =
                fragment.getString(R.string.ip) + SessionManager.serverLocalIp
        }
    }

}
