/*
 * Hilt-injected ViewModel that runs the login, sign-up, token, password-reset, feedback and
 * payment requests through MainRepository, and saves server bundles and purchase packages to local
 * storage. Retrofit calls are enqueued with callbacks, while database and payment work runs in
 * coroutines on Dispatchers.IO. Most request methods return a new LiveData<Boolean> that stays
 * empty until its callback or coroutine fills it, and the callbacks shown here write true for an
 * error. Message text goes into shared fields such as errorMessage, which each response replaces,
 * so a screen should read it as soon as its own result arrives.
 */
package com.evtevel.android.viewModals

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtevel.android.api.dataclas.Forgetpassreq
import com.evtevel.android.api.dataclas.Forgetpassres
import com.evtevel.android.api.dataclas.GiveFeedbackReq
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.LoginRes
import com.evtevel.android.api.dataclas.Offlineonlinereq
import com.evtevel.android.api.dataclas.PaymentRequest
import com.evtevel.android.api.dataclas.Resendtokenreq
import com.evtevel.android.api.dataclas.Resendtokenres
import com.evtevel.android.api.dataclas.Resetreq
import com.evtevel.android.api.dataclas.Resetres
import com.evtevel.android.api.dataclas.SignUpReq
import com.evtevel.android.api.dataclas.SignUpResponse
import com.evtevel.android.api.dataclas.TokenRes
import com.evtevel.android.api.dataclas.Tokenreq
import com.evtevel.android.api.dataclas.devices.CreatePassReq
import com.evtevel.android.repository.MainRepository
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.PurchasePackage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class LoginSignupViewModel @Inject constructor(
    val mainRepository: MainRepository,
) : ViewModel() {
    val databaseInsertionCompeleted = MutableLiveData(false)
    /**
     * Shared by the forgot-password, reset and feedback callbacks below. The latest response wins,
     * and a failure or a missing message leaves it empty.
     */
    var errorMessage = ""
    var errorMessageforLogin = ""
    var errorMessageResponseCode = 0
    var errorMessageforLoginResponseCode = 0
    /**
     * Starts as an empty list, so observers get a non-null value before any packages are loaded.
     */
    val allPackageList = MutableLiveData<List<PurchasePackage>>(arrayListOf())

    //Login
    val passusincorrect = MutableLiveData(false)
    var loginrespone = MutableLiveData<LoginRes>()

    //signup
    val signupcompleted = MutableLiveData(false)
    var signupRes = MutableLiveData<SignUpResponse>()

    //token
    var tokenres = MutableLiveData<TokenRes>()
    val tokenverifycompleted = MutableLiveData(false)

    //resend token
    val resendemailverifycompleted = MutableLiveData(false)
    var resendtokenres = MutableLiveData<Resendtokenres>()

    //resend forgot passtoken
    var resendresettokenres = MutableLiveData<Resendtokenres>()
    val resendresetpassverifycompleted = MutableLiveData(false)

    //resetpassword
    val resetpassverifycompleted = MutableLiveData(false)
    var resetres = MutableLiveData<Resetres>()

    /**
     * Returns a new LiveData with no value until getSignupCallback, which is given this ViewModel,
     * writes to it. The catch only covers exceptions thrown while enqueuing and swallows them,
     * which leaves the LiveData empty forever.
     */
    fun getSignup(signupReq: SignUpReq): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.getSignUp(signupReq).enqueue(
                getSignupCallback(
                    isError,
                    this@LoginSignupViewModel
                )
            )
        } catch (e: Exception) {

        }
        return isError

    }

    /**
     * Same pattern as getSignup, with createPasswordCallback deciding the result.
     */
    fun createPassword(createPassReq: CreatePassReq): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.createPassword(createPassReq).enqueue(
                createPasswordCallback(
                    isError,
                    this@LoginSignupViewModel
                )
            )
        } catch (e: Exception) {

        }
        return isError
    }

    /**
     * Same pattern as getSignup, with tokenVerifyCallback deciding the result.
     */
    fun getTokenVerify(
        tokenreq: Tokenreq,
    ): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.getTokenVerify(tokenreq).enqueue(
                tokenVerifyCallback(
                    isError,
                    this@LoginSignupViewModel
                )
            )
        } catch (e: Exception) {

        }
        return isError

    }

    /**
     * Same pattern as getSignup, with ResendTokenVerifyCallback deciding the result.
     */
    fun getresendTokenVerify(
        tokenreq: Resendtokenreq,
    ): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.getResendTokenVerify(tokenreq).enqueue(
                ResendTokenVerifyCallback(
                    isError,
                    this@LoginSignupViewModel
                )
            )
        } catch (e: Exception) {

        }
        return isError

    }

    fun getForgetpass(forgetReq: Forgetpassreq): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.forgetPass(forgetReq).enqueue(object : Callback<Forgetpassres> {
                override fun onResponse(
                    call: Call<Forgetpassres>,
                    response: Response<Forgetpassres>
                ) {
                    Log.e("getForgetpass", response.body().toString())
                    // Success needs a body whose responseCode is exactly 1. Retrofit gives a null
                    // body for non-2xx HTTP replies, so those fall to the error branch with an
                    // empty message.
                    if (response.body() != null && response.body()?.responseCode == 1) {
                        errorMessage = response.body()?.message!!
                        // Set with value rather than postValue, so this relies on Retrofit
                        // delivering callbacks on the main thread, which is its Android default.
                        isError.value = false
                    } else {
                        errorMessage = response.body()?.message ?: ""
                        isError.value = true
                    }
                }

                // Network or conversion failures clear errorMessage instead of leaving the text
                // from an earlier call.
                override fun onFailure(call: Call<Forgetpassres>, t: Throwable) {
                    Log.e("getForgetpassfailure", "")
                    errorMessage = ""
                    isError.value = true
                }

            })
        } catch (e: Exception) {

        }
        return isError
    }

    fun getResetpass(resetReq: Resetreq): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.getResetPass(resetReq).enqueue(object : Callback<Resetres> {
                override fun onResponse(
                    call: Call<Resetres>,
                    response: Response<Resetres>
                ) {
                    Log.e("getResetpass", response.body().toString())
                    // Same success rule as getForgetpass: a non-null body with responseCode 1.
                    if (response.body() != null && response.body()?.responseCode == 1) {
                        errorMessage = response.body()?.message!!
                        isError.value = false
                    } else {
                        errorMessage = response.body()?.message ?: ""
                        isError.value = true
                    }
                }

                override fun onFailure(call: Call<Resetres>, t: Throwable) {
                    errorMessage = ""
                    isError.value = true
                }

            })
        } catch (e: Exception) {

        }
        return isError
    }

    /**
     * Unlike its neighbours, this returns nothing. Results go out through postValue on
     * resendresettokenres and resendresetpassverifycompleted, and success is judged by statusCode
     * 200 rather than responseCode 1.
     */
    fun getResendResetPassToken(tokenreq: Resendtokenreq) {
        mainRepository.getResendResetPassToken(tokenreq).enqueue(object : Callback<Resendtokenres> {
            override fun onResponse(
                call: Call<Resendtokenres>,
                response: Response<Resendtokenres>
            ) {
                Log.e("resendforres", response.body().toString())
                if (response.body()?.statusCode == 200) {
                    resendresetpassverifycompleted.postValue(true)
                }
                // Posted even when the body is null, so observers of resendresettokenres must
                // accept null.
                resendresettokenres.postValue(response.body())
            }

            // Failures are only logged. Neither LiveData changes, so observers hear nothing.
            override fun onFailure(call: Call<Resendtokenres>, t: Throwable) {
                Log.e("tokenresfailure", t.message.toString())
            }

        })
    }
    /**
     * The outer launch only starts a second job in a standalone IO scope. That job is not a child
     * of viewModelScope, so clearing the ViewModel does not cancel a login in flight.
     * loginInBackground receives isError so it can report the outcome.
     */
    fun getLogin(loginData: LoginReqbody): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            viewModelScope.launch {
                CoroutineScope(Dispatchers.IO).launch {
                    loginInBackground(
                        this@LoginSignupViewModel,
                        loginData,
                        isError
                    )
                }
            }

        } catch (e: Exception) {
        }
        return isError
    }
    /**
     * Runs PaymentCoroutine on the same detached IO scope as getLogin. The returned LiveData gets
     * its value only from that coroutine.
     */
    fun payment(paymentRequest: PaymentRequest): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {

            viewModelScope.launch {
                CoroutineScope(Dispatchers.IO).launch {
                    PaymentCoroutine(
                        this@LoginSignupViewModel,
                        paymentRequest,
                        isError
                    ).execute()
                }
            }
        } catch (e: Exception) {

        }
        return isError
    }
    /**
     * The completion handler runs once the IO job ends, whether it finished normally, threw or was
     * cancelled. So clearAllServerListCompletion gets the given list after every clearing attempt,
     * and it runs on the thread that finished the job.
     */
    fun clearAllServerList(ipBundleList: List<IpBundle>) {
        viewModelScope.launch {
            CoroutineScope(Dispatchers.IO).launch {
                clearAllServerListInBackground(
                    this@LoginSignupViewModel
                )
            }.invokeOnCompletion {
                clearAllServerListCompletion(
                    viewModel = this@LoginSignupViewModel,
                    ipBundleList = ipBundleList
                )
            }

        }
    }

    /**
     * Uses the same responseCode 1 success rule and Resetres response type as getResetpass.
     */
    fun saveFeedBack(giveFeedbackReq: GiveFeedbackReq): LiveData<Boolean> {
        val isError = MutableLiveData<Boolean>()
        try {
            mainRepository.saveFeedBack(giveFeedbackReq).enqueue(object : Callback<Resetres> {
                override fun onResponse(
                    call: Call<Resetres>,
                    response: Response<Resetres>
                ) {
                    Log.e("giveFeedbackReq", "${response.body()}${response.body()?.responseCode}")
                    if (response.body() != null && response.body()?.responseCode == 1) {
                        errorMessage = response.body()?.message!!
                        isError.value = false
                    } else {
                        errorMessage = response.body()?.message ?: ""
                        isError.value = true
                    }
                }

                override fun onFailure(call: Call<Resetres>, t: Throwable) {
                    errorMessage = ""
                    isError.value = true
                }

            })
        } catch (e: Exception) {

        }
        return isError
    }

    /**
     * Fire-and-forget. Nothing is returned, and any handling of the reply lives in
     * offlineOnlineCallback.
     */
    fun getofflineonline(offlineonlinereq: Offlineonlinereq) {
        mainRepository.getOnlineOffline(offlineonlinereq).enqueue(offlineOnlineCallback())
    }

    /**
     * InsertIpBundleFailureHandler is passed to invokeOnCompletion, so it receives the job's
     * failure cause, or null when the insert finished normally.
     */
    fun insertIpBundleIntoDB(ipBundleList: List<IpBundle>) {
        viewModelScope.launch {
            CoroutineScope(Dispatchers.IO).launch {
                InsertIpBundleCoroutine(
                    this@LoginSignupViewModel,
                    ipBundleList
                ).execute()
            }.invokeOnCompletion(
                InsertIpBundleFailureHandler(
                    this@LoginSignupViewModel
                )
            )
        }
    }

    /**
     * No completion handler is attached here, so any outcome reporting is left to
     * InsertAllPackagesCoroutine.
     */
    fun insertAllPackages(packageList: List<PurchasePackage>) {
        viewModelScope.launch {
            CoroutineScope(Dispatchers.IO).launch {
                InsertAllPackagesCoroutine(
                    this@LoginSignupViewModel,
                    packageList
                ).execute()
            }
        }
    }

    /**
     * Returns nothing. The background function is handed this ViewModel, and its work runs in the
     * detached IO scope.
     */
    fun getAllPackages() {
        viewModelScope.launch {
            CoroutineScope(Dispatchers.IO).launch {
                getAllPackagesInBackground(
                    this@LoginSignupViewModel,
                )
            }
        }
    }

    /**
     * Returns the signed count of whole days from today to a yyyy-MM-dd date. For example, a date
     * three days ahead gives 3, today gives 0, and two days ago gives -2. "Today" comes from the
     * device clock in the default time zone.
     */
    fun calculateDaysFromApiDate(apiDateString: String): Long {
        return try {
            // Define the formatter for parsing the API date string
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            
            // Parse the API date string
            val apiDate = LocalDate.parse(apiDateString, formatter)
            
            // Get today's date
            val today = LocalDate.now()
            
            // Calculate the difference in days
            val daysDifference = ChronoUnit.DAYS.between(today, apiDate)
            
            daysDifference
        } catch (e: Exception) {
            // Any string that fails to parse, such as one carrying a time part, is printed to
            // standard output rather than logged, and the method returns -1.
            println("Error parsing date: ${e.message}")
            -1 // Return -1 to indicate error
        }
    }
}
