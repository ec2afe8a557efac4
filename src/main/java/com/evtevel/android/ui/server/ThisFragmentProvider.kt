/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.evtevel.android.ui.server

import androidx.fragment.app.Fragment

class ThisFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
