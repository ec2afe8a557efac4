/*
 * Chooses the factory for a fragment-scoped ViewModel: the owner's default factory when it
 * provides one, otherwise the fragment's own default factory.
 */
package com.evtevel.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryLambda(
    private val `$this_viewModels`: Fragment,
    private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    public override fun `invoke`(): ViewModelProvider.Factory {
        val owner = `$ownerDelegate`.value
        // For example, an owner that does not implement HasDefaultViewModelProviderFactory makes
        // the as? cast yield null, so the fragment's factory is returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: `$this_viewModels`.defaultViewModelProviderFactory
    }

}
