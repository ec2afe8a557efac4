/*
 * On tab select, logs the list and sends servers whose isFree equals 0 to
 * showDataToPremiumRecycler.
 */
package com.evtevel.android.ui.server

import android.util.Log

import com.evtevel.android.room.dataClass.IpBundle

internal class TabSelectedPremiumListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(
        dataList: List<IpBundle>
    ) {
        Log.d("DATALIST", dataList.toString())
        val filtered: MutableList<IpBundle> = ArrayList()
        for (client in dataList) {
            // Only 0 counts as premium here, so for flags 0, 1 and 2 only the first is kept.
            if (client.isFree == 0) {
                filtered.add(client)
            }
        }
        owner.showDataToPremiumRecycler(filtered)
    }
}
