/*
 * Asks the view model to reload every server for the current user, then redraws the favourites
 * list.
 */
package com.evtevel.android.ui.server

import com.evtevel.android.session.SessionManager

class ReloadServersTask(private val fragment: ServerListFragment) {
    operator fun invoke() {
        fragment.serversViewModel.getAllServer(SessionManager.userMail)
        fragment.favoriteServerAdapter.notifyDataSetChanged()
    }
}
