/*
 * Handles the reply to a resend-token request by setting isError and errorMessage. On responseCode
 * 1 it also signals resendemailverifycompleted. Every response, even one with a null body, is
 * posted to resendtokenres.
 */
package com.evtevel.android.viewModals

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evtevel.android.api.dataclas.Resendtokenres
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResendTokenVerifyCallback(private val isError: MutableLiveData<Boolean>, private val viewModel: LoginSignupViewModel) :
    Callback<Resendtokenres> {
    override fun onResponse(call: Call<Resendtokenres>, response: Response<Resendtokenres>) {
        Log.e("tokenres", response.body().toString())
        if (response.body() != null && response.body()!!.responseCode == 1) {
            // The flag is set with value rather than postValue, so this relies on Retrofit
            // delivering onResponse on the main thread, which is its default on Android.
            isError.value = false
            viewModel.errorMessage = response.body()!!.message!!
            viewModel.resendemailverifycompleted.postValue(true)
        } else {
            isError.value = true

            // A missing body or a missing message both give an empty errorMessage.
            viewModel.errorMessage = response.body()?.message ?: ""


        }
        // This is posted after either branch, so observers receive null whenever the body is
        // missing.
        viewModel.resendtokenres.postValue(response.body())


    }

    override fun onFailure(call: Call<Resendtokenres>, t: Throwable) {
        isError.value = true
        viewModel.errorMessage = ""
        Log.e("tokenresfailure", t.message.toString())
    }

}
