/*
 * Turns the Retrofit result of a payment call into the shared isError flag and the view model's
 * errorMessage. A body with responseCode 1 posts false, and any other code posts true. A transport
 * failure also posts true.
 */
package com.evtevel.android.viewModals

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evtevel.android.api.dataclas.PaymentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentCallback(
    private val isError: MutableLiveData<Boolean>,
    private val viewModel: LoginSignupViewModel
) :
    Callback<PaymentResponse> {
    override fun onResponse(
        call: Call<PaymentResponse>,
        response: Response<PaymentResponse>
    ) {
        // A null body, such as on an unsuccessful HTTP status, leaves both isError and
        // errorMessage unchanged.
        response.body()?.let {

            Log.d("paymentresponse", it.message + it.responseCode)

            if (it.responseCode == 1) {
                isError.postValue(false)
                viewModel.errorMessage = it.message


            } else {

                isError.postValue(true)
                viewModel.errorMessage = it.message

            }

        }
    }

    override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
        isError.postValue(true)
        // A transport failure carries no server message, so errorMessage is cleared to empty.
        viewModel.errorMessage = ""
        Log.e("paymentreserror", t.message.toString())
    }

}
