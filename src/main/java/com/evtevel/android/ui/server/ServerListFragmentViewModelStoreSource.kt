/*
 * Returns the ViewModelStore of the owner held by ownerDelegate, resolving that owner only when
 * invoked.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ServerListFragmentViewModelStoreSource(val ownerDelegate : Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
