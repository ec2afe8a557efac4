/*
 * On tab select, logs the list and shows only servers whose isFree equals 1 through
 * showDataToFreeRecycler.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class TabSelectedFreeListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(
        dataList: List<IpBundle>
    ) {
        Log.d("DATALIST", dataList.toString())
        val filtered: MutableList<IpBundle> = ArrayList()
        for (item in dataList) {
            // A server with isFree 2 would appear in neither this list nor the premium one.
            if (item.isFree == 1) {
                filtered.add(item)
            }
        }
        owner.showDataToFreeRecycler(filtered)
    }
}
