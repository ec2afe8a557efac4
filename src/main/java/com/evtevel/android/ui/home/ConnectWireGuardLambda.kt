/*
 * Takes a resolved server bundle, builds a WGConDisReqBody from the session credentials and the
 * bundle's ids, then requests a WireGuard config and observes the result.
 */
package com.evtevel.android.ui.home

import android.util.Log
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager

internal class ConnectWireGuardLambda(private val homeFragment: HomeFragment) :
    (IpBundle) -> Unit {
    override fun invoke(bundle: IpBundle) {
        Log.d("configResponse", bundle.toString())
        // The server and IP ids go into the body as strings built from templates.
        val connectionDetails = WGConDisReqBody(
            SessionManager.userMail,
            SessionManager.userPassword,
            "${bundle.vpnServerId}",
            "${bundle.ipId}",
            2,
            "json"
        )
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so it
        // ends when that view is destroyed.
        homeFragment.viewModel.getWireGuardConfig(connectionDetails)
            .observe(homeFragment.viewLifecycleOwner, ConnectCommandConfigLogger)
    }
}
