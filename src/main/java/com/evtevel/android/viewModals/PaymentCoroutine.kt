/*
 * Queues the payment request through the repository and returns at once without suspending.
 * PaymentCallback later writes the outcome into isError and errorMessage.
 */
package com.evtevel.android.viewModals

import androidx.lifecycle.MutableLiveData
import com.evtevel.android.api.dataclas.PaymentRequest

class PaymentCoroutine(
    private val viewModel: LoginSignupViewModel,
    private val paymentRequest: PaymentRequest,
    private val isError: MutableLiveData<Boolean>
) {
    fun execute() {
        viewModel.mainRepository.payment(paymentRequest)
            .enqueue(PaymentCallback(isError, viewModel))
    }
}
