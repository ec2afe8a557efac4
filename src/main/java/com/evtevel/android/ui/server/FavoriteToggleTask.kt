/*
 * Toggles a server's favourite state for the current user. It writes the bundle's isFav value to
 * both the server and recent-server tables, and removes the favourite row when isFav is 0. It then
 * reloads the lists on the main thread.
 */
package com.evtevel.android.ui.server

import android.util.Log
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteToggleTask(private val bundle: IpBundle, private val fragment: ServerListFragment) {
    operator fun invoke() {
        Log.e("itisfavadapter", bundle.toString())
        fragment.serversViewModel.changeServersFavStatus(
            bundle.ipId,
            bundle.isFav,
            SessionManager.userMail
        )
        fragment.serversViewModel.changeRecentServersFavStatus(
            bundle.ipId,
            bundle.isFav,
            SessionManager.userMail
        )
        // Only a value of 0 deletes the row, which is looked up by ipName; a null ipName throws.
        if (bundle.isFav == 0)
            fragment.serversViewModel.deleteintofavdb(bundle.ipName!!, SessionManager.userMail)
        CoroutineScope(Dispatchers.Main).launch {
            ReloadServersTask(fragment)()}
    }
}
