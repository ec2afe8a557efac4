/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared by that
 * activity's fragments.
 */
package com.evtevel.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreLambda(
    private val `$this_activityViewModels`: Fragment
) : () -> ViewModelStore {
    override fun `invoke`(): ViewModelStore = `$this_activityViewModels`.requireActivity().viewModelStore

}
