/*
 * Yields CreationExtras from extrasProducer when one is given. Otherwise it falls back to the
 * lazily resolved owner's defaults, or to CreationExtras.Empty when the owner lacks a default
 * factory.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ServerListFragmentViewModelExtrasSource(val extrasProducer : (() ->CreationExtras)? , val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // ownerDelegate is read only if extrasProducer is null.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

}
