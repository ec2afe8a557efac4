/*
 * Supplies a ViewModelProvider.Factory on demand by using the lazily resolved store owner's
 * default factory when it has one, else the fragment's own default factory.
 */
package com.evtevel.android.ui.server

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here, when a factory is asked for, not at construction.
        val owner = ownerDelegate.value
        // An owner not implementing HasDefaultViewModelProviderFactory gives null, so the
        // fragment's factory is used.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
