/*
 * Same connect flow as the plain connect handler, adding a debug log of the chosen server. On a
 * true result it updates connected and recent flags, records host and server id in SessionManager,
 * stamps the connect time, inserts a RecentServer row and navigates home with startConnect true;
 * false or null is ignored.
 */
package com.evtevel.android.ui.server

import android.util.Log

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.evtevel.android.R
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.RecentServer
import com.evtevel.android.session.SessionManager

internal class ServerConnectLoggingHandler(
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
            // Logs the full ip with its port, plus the country and server names.
            Log.d("premserver", citydata.ip + " " + citydata.countryName + " " + citydata.ipName)
            SessionManager.lastSelectedServerIpId = citydata.ipId
            owner.mainViewModel.updateLastConnectedTime(citydata.ipId, SessionManager.userMail)
            // The stored row copies the server fields and adds the session mail and the current
            // time in milliseconds.
            owner.mainViewModel.inseertintorecentdb(RecentServer(
                citydata.ipId, SessionManager.userMail, citydata.type, citydata.ipName,
                citydata.isFav, citydata.isFastServer, citydata.ip, citydata.countryCode,
                citydata.isFree, citydata.isconnected, citydata.isrecent,
                citydata.countryName,
                citydata.serverCity, System.currentTimeMillis()
            ))
            // The list screen is popped before home is opened, so it is not left beneath home.
            owner.findNavController().popBackStack()
            owner.findNavController().navigate(
                R.id.homeFragment, bundleOf("startConnect" to true)
            )
        }
    }
}
