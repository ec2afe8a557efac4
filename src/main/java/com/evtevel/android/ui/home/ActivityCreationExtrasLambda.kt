/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's result when one
 * exists, otherwise the host activity's defaults.
 */
package com.evtevel.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasLambda(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$this_activityViewModels`: Fragment
) : () -> CreationExtras {
    public override fun `invoke`(): CreationExtras {
        // requireActivity throws if the fragment is not attached to an activity.
        return `$extrasProducer`?.invoke()
            ?: `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
    }

}
