/*
 * Function object that returns the fragment it was built with on every call.
 */
package com.evtevel.android.ui.server

import androidx.fragment.app.Fragment

class ServerListFragmentViewModelFragmentProvider(val thisViewModels : Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
