/*
 * Handles the reseller connect action. While a VPN is up, it requests the last selected server,
 * observes it to fetch a WireGuard config, and then disconnects; otherwise it starts a connection
 * through MainActivity.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.MainApp
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import com.evtevel.android.ui.MainActivity

internal class ResellerConnectLambda(private val homeFragment: HomeFragment) : (IpBundle) -> Unit {
    override fun invoke(bundle: IpBundle) {
        // Removing earlier observers first stops repeated invocations from stacking several
        // ConnectWireGuardLambda observers on lastSelectedServer.
        homeFragment.viewModel.lastSelectedServer.removeObservers(homeFragment.viewLifecycleOwner)
        Log.d("resellerConnectButton", "")

        if (MainApp.vpnSdk!!.isVpnConnected) {
            // Look up the last selected server, request its WireGuard config, then drop the current connection
            val lastIpId = SessionManager.lastSelectedServerIpId

            Log.d("configResponse", lastIpId.toString())
            // The server lookup is requested first, and lastSelectedServer then hands the bundle
            // to ConnectWireGuardLambda.
            homeFragment.viewModel.getIndividualServerByIpId(lastIpId)
            homeFragment.viewModel.lastSelectedServer.observe(
                (homeFragment.viewLifecycleOwner),
                ConnectWireGuardLambda(homeFragment)
            )
            // The disconnect does not wait for the config response. postValue updates the UI flag
            // asynchronously on the main thread.
            homeFragment.coreSdk.disconnect()
            homeFragment.serversViewModel.connectedStateUi.postValue(false)
        } else {
            (homeFragment.requireActivity() as MainActivity).startCon()
        }
    }

}
