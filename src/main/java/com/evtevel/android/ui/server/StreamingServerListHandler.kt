/*
 * Fills the streaming tab by keeping entries whose isOnlineStream equals 1 and loading them into
 * the owner's streamingServerAdapter.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class StreamingServerListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(dataList: List<IpBundle>) {
        Log.d("DATALIST", dataList.toString())
        val adapter = owner.streamingServerAdapter
        val filtered: MutableList<IpBundle> = ArrayList()
        for (item in dataList) {
            // Only exactly 1 qualifies; an empty input clears the adapter to an empty list.
            if (item.isOnlineStream == 1) {
                filtered.add(item)
            }
        }
        adapter.loadData(filtered)
    }
}
