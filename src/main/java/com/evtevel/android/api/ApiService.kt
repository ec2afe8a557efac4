/*
 * Describes the backend's HTTP calls for Retrofit: every method is a POST to a path relative to
 * the base URL, and its one argument is serialized as the JSON request body. Retrofit builds an
 * implementation of this interface. Each method returns a Call that sends nothing until it is
 * executed or enqueued, and the response body is then decoded into the declared type.
 */
package com.evtevel.android.api

import com.evtevel.android.api.dataclas.Forgetpassreq
import com.evtevel.android.api.dataclas.Forgetpassres
import com.evtevel.android.api.dataclas.GiveFeedbackReq
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.LoginRes
import com.evtevel.android.api.dataclas.Offlineonlinereq
import com.evtevel.android.api.dataclas.PaymentRequest
import com.evtevel.android.api.dataclas.PaymentResponse
import com.evtevel.android.api.dataclas.Resendtokenreq
import com.evtevel.android.api.dataclas.Resendtokenres
import com.evtevel.android.api.dataclas.Resetreq
import com.evtevel.android.api.dataclas.Resetres
import com.evtevel.android.api.dataclas.SignUpReq
import com.evtevel.android.api.dataclas.SignUpResponse
import com.evtevel.android.api.dataclas.TokenRes
import com.evtevel.android.api.dataclas.Tokenreq
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.api.dataclas.WgConfig
import com.evtevel.android.api.dataclas.devices.CreatePassReq
import com.evtevel.android.api.dataclas.devices.CreatePassResponse
import com.evtevel.android.api.dataclas.devices.DeviceListRes
import com.evtevel.android.api.dataclas.devices.LoggedInDeviceReqBody
import com.evtevel.android.api.dataclas.devices.RemoveDeviceReq
import com.evtevel.android.api.dataclas.devices.RemoveDeviceRes

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing that path.
 */
interface ApiService {

    @POST("sign-up")
    fun signUp(@Body generateIDReq: SignUpReq): Call<SignUpResponse>

    @POST("token-verification")
    fun tokenVerify(@Body generateIDReq: Tokenreq): Call<TokenRes>

    @POST("resend-email-verification")
    fun resendToken(@Body generateIDReq: Resendtokenreq): Call<Resendtokenres>

    @POST("login")
    fun login(@Body loginRequestBody: LoginReqbody): Call<LoginRes>

    @POST("remove-logged-in-device")
    fun removeLoggedInDevice(@Body loginRequestBody: RemoveDeviceReq): Call<RemoveDeviceRes>

    @POST("get-logged-in-devices")
    fun getLoggedInDevices(@Body loginRequestBody: LoggedInDeviceReqBody): Call<DeviceListRes>

    /**
     * Posts to the same path as resendResetPass below; the two differ only in their request and
     * response classes.
     */
    @POST("reset-password-token-request")
    fun forgetPass(@Body loginRequestBody: Forgetpassreq): Call<Forgetpassres>

    @POST("reset-password-token-request")
    fun resendResetPass(@Body loginRequestBody: Resendtokenreq): Call<Resendtokenres>

    @POST("reset-password")
    fun resetPass(@Body loginRequestBody: Resetreq): Call<Resetres>

    /**
     * The response body is decoded straight into a String, not into a data class.
     */
    @POST("pin-set-offline")
    fun getOnlineOffline(@Body onlineOfflineReq: Offlineonlinereq): Call<String>

    /**
     * Decodes its reply with the same Resetres class that resetPass uses.
     */
    @POST("save-customer-feedback")
    fun saveFeedBack(@Body giveFeedbackReq: GiveFeedbackReq): Call<Resetres>

    @POST("create-password-while-sign-up")
    fun createPassword(@Body generateIDReq: CreatePassReq): Call<CreatePassResponse>

    @POST("wireguard-user-con")
    fun getWireGuardConfig(@Body params: WGConDisReqBody): Call<WgConfig>



    /**
     * Returns a Call like every other method, so the caller chooses whether verification runs
     * synchronously or with a callback.
     */
    @POST("verify-payment")
    fun payment(@Body paymentRequest: PaymentRequest): Call<PaymentResponse>



}
