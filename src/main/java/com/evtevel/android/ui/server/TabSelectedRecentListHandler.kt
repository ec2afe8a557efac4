/*
 * On tab select, logs the list and passes servers with isrecent true, in input order, to
 * showDataToRecyclerforRecent.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class TabSelectedRecentListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(
        serverList: List<IpBundle>
    ) {
        Log.d("Recentserverlist", serverList.toString())
        val filtered: MutableList<IpBundle> = ArrayList()
        for (server in serverList) {
            // No recent servers means an empty list reaches the recycler.
            if (server.isrecent) {
                filtered.add(server)
            }
        }
        owner.showDataToRecyclerforRecent(filtered)
    }
}
