/*
 * Handles the connect result for one chosen server. On true it marks the server connected and
 * recent, keeps its host in the session, stamps the last-connected time, stores a RecentServer
 * row, then leaves for the home screen with startConnect set. A false or null result does nothing,
 * and nothing here runs until the caller delivers a result.
 */
package com.evtevel.android.ui.server

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.evtevel.android.R
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.RecentServer
import com.evtevel.android.session.SessionManager

internal class ServerConnectHandler(
    private val owner: ServerListFragment,
    private val citydata: IpBundle
) : (Boolean?) -> Unit {
    override fun invoke(isconnected: Boolean?) {
        if (isconnected == true) {
            owner.serversViewModel.updateisconnected(citydata.ipId, true, true)
            owner.serversViewModel.updaterecentconnected(citydata.ipId, true, true)
            val ip = citydata.ip!!
            // Keep only the host part of "host:port"
            SessionManager.serverConIp = ip.split(":").first()
            SessionManager.lastSelectedServerIpId = citydata.ipId
            owner.mainViewModel.updateLastConnectedTime(citydata.ipId, SessionManager.userMail)
            // The row is stored under the current session mail, with the current time in
            // milliseconds as its time stamp.
            owner.mainViewModel.inseertintorecentdb(
                RecentServer(
                    citydata.ipId, SessionManager.userMail, citydata.type,
                    citydata.ipName, citydata.isFav, citydata.isFastServer,
                    citydata.ip, citydata.countryCode, citydata.isFree,
                    citydata.isconnected, citydata.isrecent, citydata.countryName,
                    citydata.serverCity,
                    System.currentTimeMillis()
                )
            )
            // Popping first takes this screen off the back stack before home is opened.
            owner.findNavController().popBackStack()
            // The startConnect flag travels as an argument to the home destination.
            owner.findNavController().navigate(
                R.id.homeFragment, bundleOf("startConnect" to true)
            )
        }
    }
}
