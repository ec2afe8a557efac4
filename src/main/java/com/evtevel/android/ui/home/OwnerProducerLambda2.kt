/*
 * Delegates every call to the wrapped owner producer and passes its result through.
 */
package com.evtevel.android.ui.home

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducerLambda2(private val `$ownerProducer`: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = `$ownerProducer`.invoke()

}
