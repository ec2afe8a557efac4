/*
 * Returns the host activity's default ViewModelProvider.Factory, so activity-scoped ViewModels are
 * built by the activity's factory.
 */
package com.evtevel.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryLambda(
    private val `$this_activityViewModels`: Fragment
) : () -> ViewModelProvider.Factory {
    public override fun `invoke`(): ViewModelProvider.Factory {
        return `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
    }

}
