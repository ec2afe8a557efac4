/*
 * Turns an IpBundle emission into a connect or disconnect action; the bundle's contents are never
 * used. If MainApp.vpnSdk is connected, it requests the server for
 * SessionManager.lastSelectedServerIpId. Once that server arrives, it asks for its WireGuard
 * config using the stored user credentials. It then disconnects and posts a disconnected state to
 * the servers view model. Otherwise MainActivity.startCon begins a connection.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.MainApp
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import com.evtevel.android.ui.MainActivity

internal class VpnToggleAlternateHandler(
    private val fragment: HomeFragment,
) : (IpBundle) -> Unit {
    override fun invoke(it: IpBundle) {
    // Removing stale observers before re-observing keeps exactly one server callback live per
    // toggle.
    fragment.viewModel.lastSelectedServer.removeObservers(fragment.viewLifecycleOwner)
    if (MainApp.vpnSdk!!.isVpnConnected()){
        val id = SessionManager.lastSelectedServerIpId
        Log.d("configResponse", id.toString())
        fragment.viewModel.getIndividualServerByIpId(id)
        fragment.viewModel.lastSelectedServer.observe(fragment.viewLifecycleOwner) {
            Log.d("configResponse", it.toString())
            // Server and ip ids are sent as strings, together with the fixed values 2 and "json".
            fragment.viewModel.getWireGuardConfig(
                WGConDisReqBody(
                    SessionManager.userMail,
                    SessionManager.userPassword, it.vpnServerId.toString(), it.ipId.toString(), 2,
                    "json"
                )
            )
                .observe(fragment.viewLifecycleOwner) {
                    Log.d("configResponse", "config received")
                }
        }

        fragment.coreSdk.disconnect()
        // The disconnected flag is posted, so observers receive it on a later main-thread pass.
        fragment.serversViewModel.connectedStateUi.postValue(false)

    }else{
        (fragment.requireActivity() as MainActivity).startCon()
    }
}

}
