/*
 * Chooses CreationExtras in order: the producer's result if non-null, then the owner's default
 * extras, then CreationExtras.Empty.
 */
package com.evtevel.android.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasLambda2(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    public override fun `invoke`(): CreationExtras {
        `$extrasProducer`?.invoke()?.let {
            return it
        }
        // The owner comes from the Lazy, so it is created only when extras are first needed.
        val owner = `$ownerDelegate`.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
        CreationExtras.Empty
    }

}
