/*
 * Fills the gaming tab by keeping entries whose isGaming equals 1 and handing them to the owner's
 * gamingServerAdapter.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class GamingServerListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(dataList: List<IpBundle>) {
        Log.d("DATALIST", dataList.toString())
        val adapter = owner.gamingServerAdapter
        val filtered: MutableList<IpBundle> = ArrayList()
        for (item in dataList) {
            // Any other flag value, such as 0 or 2, leaves the server out of this list.
            if (item.isGaming == 1) {
                filtered.add(item)
            }
        }
        adapter.loadData(filtered)
    }
}
