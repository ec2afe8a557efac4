/*
 * Reacts to an IpBundle emission as a connect or disconnect toggle, without reading the bundle
 * itself. When MainApp.vpnSdk reports a connection, it loads the last selected server by its
 * stored ip id. It observes that server to request a WireGuard config, then disconnects the core
 * SDK and posts false to the connected-state UI flag. When not connected, it delegates to
 * MainActivity.startCon.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.MainApp
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import com.evtevel.android.ui.MainActivity

internal class ServerVpnToggleHandler(
    private val fragment: HomeFragment,
) : (IpBundle) -> Unit {
    override fun invoke(bundle: IpBundle) {

        // Clears earlier lastSelectedServer observers first, so repeated toggles do not stack
        // callbacks that each send another config request.
        fragment.viewModel.lastSelectedServer.removeObservers(fragment.viewLifecycleOwner)
        if (MainApp.vpnSdk!!.isVpnConnected()) {
            val id = SessionManager.lastSelectedServerIpId
            Log.d("configResponse", id.toString())
            fragment.viewModel.getIndividualServerByIpId(id)
            // Every later emission of lastSelectedServer while this observer is attached triggers
            // another config request.
            fragment.viewModel.lastSelectedServer.observe(fragment.viewLifecycleOwner)
            {
                Log.d("configResponse", it.toString())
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
            // postValue queues the false for delivery on the main thread instead of setting it at
            // once.
            fragment.serversViewModel.connectedStateUi.postValue(false)

        } else {
            (fragment.requireActivity() as MainActivity).startCon()
        }
    }
}
