/*
 * Picks CreationExtras for a ViewModel: the caller's producer wins, otherwise the lazily resolved
 * owner's defaults, or empty extras when the owner offers none.
 */
package com.evtevel.android.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasLambda(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    public override fun `invoke`(): CreationExtras {
        `$extrasProducer`?.invoke()?.let {
            return it
        }
        // Reading the Lazy here resolves the owner on first use rather than at construction.
        val owner = `$ownerDelegate`.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
        CreationExtras.Empty
    }

}
