/*
 * Gives the ViewModelStore of the owner held in the Lazy, creating that owner the first time it is
 * read.
 */
package com.evtevel.android.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreLambda2(private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = `$ownerDelegate`.value.viewModelStore

}
