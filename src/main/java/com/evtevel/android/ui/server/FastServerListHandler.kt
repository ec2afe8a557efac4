/*
 * Loads the fast-server tab by filtering the incoming server list to entries whose isFastServer
 * equals 1 and passing that subset to the owner fragment's highSpeedServerAdapter.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class FastServerListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(serverList: List<IpBundle>) {
        Log.d("DATALIST", serverList.toString())
        val adapter = owner.highSpeedServerAdapter
        val filtered: MutableList<IpBundle> = ArrayList()
        for (server in serverList) {
            // Only an exact 1 counts, so an empty input or one with no match loads an empty list.
            if (server.isFastServer == 1) {
                filtered.add(server)
            }
        }
        adapter.loadData(filtered)
    }
}
