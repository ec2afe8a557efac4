/*
 * On tab reselect, shows favourites by keeping servers whose isFav equals 1 and passing them to
 * showDataToRecycler2.
 */
package com.evtevel.android.ui.server

import com.evtevel.android.room.dataClass.IpBundle

internal class TabReselectedFavoriteListHandler(
    private val owner: ServerListFragment
) : (List<IpBundle>) -> Unit {
    override fun invoke(
        data: List<IpBundle>
    ) {
        val filtered: MutableList<IpBundle> = ArrayList()
        for (server in data) {
            // A server with isFav 0 or any other value is left out.
            if (server.isFav == 1) {
                filtered.add(server)
            }
        }
        owner.showDataToRecycler2(filtered)
    }
}
