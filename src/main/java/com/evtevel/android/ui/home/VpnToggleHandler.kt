/*
 * Interprets an IpBundle emission as a VPN toggle and ignores the bundle's fields. A connected
 * MainApp.vpnSdk leads to a server lookup by the saved last-selected ip id. The lookup's result
 * drives a WireGuard config request built from SessionManager credentials and that server's ids.
 * The core SDK is then disconnected and the connected-state flag is set false. A disconnected SDK
 * instead calls MainActivity.startCon, which requires the host activity to be a MainActivity.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.MainApp
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import com.evtevel.android.ui.MainActivity

internal class VpnToggleHandler(
    private val fragment: HomeFragment,
) : (IpBundle) -> Unit {
    override fun invoke(bundle: IpBundle) {

        // Without this removal, each toggle would add another observer, and one server emission
        // would fire several config requests.
        fragment.viewModel.lastSelectedServer.removeObservers(fragment.viewLifecycleOwner)
        if (MainApp.vpnSdk!!.isVpnConnected()) {

            val id = SessionManager.lastSelectedServerIpId
            Log.d("configResponse", id.toString())
            fragment.viewModel.getIndividualServerByIpId(id)
            // The observer stays attached to the view lifecycle, so later server updates also
            // reach this block.
            fragment.viewModel.lastSelectedServer.observe(fragment.viewLifecycleOwner) {
                Log.d("configResponse", it.toString())
                fragment.viewModel.getWireGuardConfig(
                    WGConDisReqBody(
                        SessionManager.userMail,
                        SessionManager.userPassword,
                        it.vpnServerId.toString(),
                        it.ipId.toString(), 2,
                        "json"
                    )
                )
                    .observe(fragment.viewLifecycleOwner) {
                        Log.d("configResponse", "config received")
                    }
            }

            // disconnect is issued in the same call as the lookup request, without waiting for the
            // server or config callbacks.
            fragment.coreSdk.disconnect()
            fragment.serversViewModel.connectedStateUi.postValue(
                false
            )

        } else {
            (fragment.requireActivity() as MainActivity).startCon()
        }
    }
}
