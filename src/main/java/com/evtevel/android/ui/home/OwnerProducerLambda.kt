/*
 * Forwards each call to the wrapped owner producer and returns its result unchanged.
 */
package com.evtevel.android.ui.home

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducerLambda(private val `$ownerProducer`: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = `$ownerProducer`.invoke()

}
