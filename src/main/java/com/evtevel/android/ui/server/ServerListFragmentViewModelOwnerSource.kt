/*
 * Function object that passes each call through to ownerProducer and returns that owner without
 * caching it.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.ViewModelStoreOwner

class ServerListFragmentViewModelOwnerSource(val ownerProducer : () ->ViewModelStoreOwner) : () ->ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
