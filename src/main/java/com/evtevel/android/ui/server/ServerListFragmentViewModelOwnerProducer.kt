/*
 * Function object that forwards each call to ownerProducer and returns its owner, with no caching.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.ViewModelStoreOwner

class ServerListFragmentViewModelOwnerProducer(val ownerProducer : () -> ViewModelStoreOwner) : () ->ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
