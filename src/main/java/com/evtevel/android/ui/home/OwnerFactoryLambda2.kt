/*
 * Returns the owner's default ViewModelProvider.Factory if the owner has one, else falls back to
 * the fragment's default factory.
 */
package com.evtevel.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryLambda2(
    private val `$this_viewModels`: Fragment,
    private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    public override fun `invoke`(): ViewModelProvider.Factory {
        val owner = `$ownerDelegate`.value
        // When the owner is the fragment itself, both branches return the same factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: `$this_viewModels`.defaultViewModelProviderFactory
    }

}
