/*
 * Picks the ViewModelProvider.Factory for a view model request. It uses the owner's own default
 * factory when the owner offers one, and otherwise the fragment's default factory.
 */
package com.evtevel.android.ui.server

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ServerListFragmentViewModelFactoryProvider(val thisViewModels : Fragment, val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An is check on ownerDelegate.value cannot smart-cast an interface property read, so the
        // next line casts explicitly.
        return if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
