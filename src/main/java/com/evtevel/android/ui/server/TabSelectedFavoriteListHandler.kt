/*
 * On tab select, shows favourites by keeping servers with isFav equal to 1 and passing them to
 * showDataToRecycler2.
 */
package com.evtevel.android.ui.server

import com.evtevel.android.room.dataClass.IpBundle

internal class TabSelectedFavoriteListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(
        data: List<IpBundle>
    ) {
        val filtered: MutableList<IpBundle> = ArrayList()
        for (item in data) {
            // The input order is kept, and no match yields an empty list.
            if (item.isFav == 1) {
                filtered.add(item)
            }
        }
        owner.showDataToRecycler2(filtered)
    }
}
