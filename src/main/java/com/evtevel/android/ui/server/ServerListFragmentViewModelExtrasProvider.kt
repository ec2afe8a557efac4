/*
 * Supplies CreationExtras for a view model request. A caller-given producer wins. Otherwise it
 * uses the owner's default extras, or CreationExtras.Empty when the owner has no default factory.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ServerListFragmentViewModelExtrasProvider(val extrasProducer : (() ->CreationExtras)? , val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

}
