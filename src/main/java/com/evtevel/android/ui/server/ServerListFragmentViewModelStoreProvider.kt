/*
 * Function object that yields the ViewModelStore of the owner behind ownerDelegate. The owner is
 * resolved at call time, not at construction.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ServerListFragmentViewModelStoreProvider(val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
