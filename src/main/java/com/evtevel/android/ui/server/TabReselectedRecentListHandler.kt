/*
 * On tab reselect, logs the whole list, keeps servers whose isrecent flag is true and passes them
 * to showDataToRecyclerforRecent.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class TabReselectedRecentListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(
        serverList: List<IpBundle>
    ) {
        Log.d("Recentserverlist", serverList.toString())
        val filtered: MutableList<IpBundle> = ArrayList()
        for (server in serverList) {
            // Order of the input is kept, and with no recent entries an empty list is shown.
            if (server.isrecent) {
                filtered.add(server)
            }
        }
        owner.showDataToRecyclerforRecent(filtered)
    }
}
