/*
 * Wraps a plain Kotlin function as a LiveData Observer, passing each changed value straight to it.
 */
package com.evtevel.android.ui.server

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality compares wrapped functions, so a second adapter around the same function matches
     * this one for removal, and hashCode uses that function too.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
