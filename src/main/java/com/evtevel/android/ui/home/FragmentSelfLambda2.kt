/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.evtevel.android.ui.home

import androidx.fragment.app.Fragment

internal class FragmentSelfLambda2(private val `$this_viewModels`: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = `$this_viewModels`

}
