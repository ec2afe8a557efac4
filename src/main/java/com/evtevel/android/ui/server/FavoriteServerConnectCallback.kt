/*
 * Handles the result of a connect request for a server picked from favourites. On success it marks
 * the server connected and recent, stores its id and host in the session, records the connection
 * time and a timestamped recent-server row for the current user, then returns to the home screen
 * with startConnect set.
 */
package com.evtevel.android.ui.server

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.RecentServer
import com.evtevel.android.session.SessionManager

class FavoriteServerConnectCallback(
    private val fragment: ServerListFragment,
    private val citydata: IpBundle
) : (Boolean?) -> Unit {

    override fun invoke(b: Boolean?) {
        // Only an explicit true does anything; false or null leaves the database, the session and
        // navigation unchanged.
        if (b == true) {
            fragment.serversViewModel.updateisconnected(citydata.ipId, true, true)
            fragment.serversViewModel.updaterecentconnected(citydata.ipId, true, true)
            SessionManager.setLastSelectedServerIpId(citydata.ipId)
            SessionManager.setServerConIp(citydata.ip!!.split(":").first())
            fragment.mainViewModel.updateLastConnectedTime(citydata.ipId, SessionManager.userMail)
            val server = RecentServer(
                citydata.ipId,
                SessionManager.userMail,
                citydata.type,
                citydata.ipName,
                citydata.isFav,
                citydata.isFastServer,
                citydata.ip,
                citydata.countryCode,
                citydata.isFree,
                citydata.isconnected,
                citydata.isrecent,
                citydata.countryName,citydata.serverCity,
                System.currentTimeMillis()
            )
            fragment.mainViewModel.inseertintorecentdb(server)
            fragment.findNavController().popBackStack()
            fragment.findNavController()
                .navigate(R.id.homeFragment, bundleOf("startConnect" to true))
        }
    }
}
