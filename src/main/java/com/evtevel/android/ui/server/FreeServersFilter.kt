/*
 * Logs the received server list, then passes on only the entries whose isFree equals 1 to the
 * fragment's free-server list.
 */
package com.evtevel.android.ui.server

import android.util.Log
import com.evtevel.android.room.dataClass.IpBundle

class FreeServersFilter(private val fragment: ServerListFragment) : (List<IpBundle>) -> Unit {
    override fun invoke(list: List<IpBundle>) {
        Log.d("DATALIST",list.toString())
        fragment.showDataToFreeRecycler(list.filter { it.isFree == 1 })
    }
}
