/*
 * Builds the Retrofit callbacks and background steps behind the login and sign-up screens, each
 * writing its result into the LoginSignupViewModel it is given. The asynchronous callbacks run on
 * the main thread and set isError directly, while loginInBackground runs its call synchronously
 * and posts its results instead. After a successful login, clearAllServerListInBackground empties
 * the stored server list through the repository and clearAllServerListCompletion then inserts the
 * new bundles, so the rows are replaced rather than added to.
 */
package com.evtevel.android.viewModals

import androidx.lifecycle.MutableLiveData
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.SignUpResponse
import com.evtevel.android.api.dataclas.TokenRes
import com.evtevel.android.api.dataclas.devices.CreatePassResponse
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * The request work of LoginSignupViewModel. Each reply sets the view model's message (and, for
 * the sign-up and login replies, its response code) before isError is set, since the screens read
 * them when isError arrives: true = failure.
 */

fun getSignupCallback(isError: MutableLiveData<Boolean>, viewModel: LoginSignupViewModel) =
    object : Callback<SignUpResponse> {
        // Any HTTP reply lands here, including error statuses, whose body is null. In that case
        // the message is empty, the code is 0, signupcompleted is false and isError reports
        // failure. Success means responseCode is exactly 1.
        override fun onResponse(call: Call<SignUpResponse>, response: Response<SignUpResponse>) {
            val body = response.body()
            viewModel.errorMessage = body?.message ?: ""
            viewModel.errorMessageforLogin = body?.message ?: ""
            viewModel.errorMessageResponseCode = body?.responseCode ?: 0
            viewModel.signupRes.postValue(body)
            // signupcompleted is posted, so it reaches observers after isError, which is set at
            // once on this thread.
            viewModel.signupcompleted.postValue(body?.responseCode == 1)
            isError.value = body?.responseCode != 1
        }

        // A network or parsing failure clears the message and the code, so the screen shows no
        // text left over from an earlier reply.
        override fun onFailure(call: Call<SignUpResponse>, t: Throwable) {
            viewModel.errorMessage = ""
            viewModel.errorMessageResponseCode = 0
            isError.value = true
        }
    }

fun createPasswordCallback(isError: MutableLiveData<Boolean>, viewModel: LoginSignupViewModel) =
    object : Callback<CreatePassResponse> {
        // Only the message and the error flag change here. A missing body, or any responseCode
        // other than 1, counts as failure.
        override fun onResponse(call: Call<CreatePassResponse>, response: Response<CreatePassResponse>) {
            viewModel.errorMessage = response.body()?.message ?: ""
            isError.value = response.body()?.responseCode != 1
        }

        override fun onFailure(call: Call<CreatePassResponse>, t: Throwable) {
            viewModel.errorMessage = ""
            isError.value = true
        }
    }

fun tokenVerifyCallback(isError: MutableLiveData<Boolean>, viewModel: LoginSignupViewModel) =
    object : Callback<TokenRes> {
        // tokenres is posted even when the body is null, so its observers must accept null.
        override fun onResponse(call: Call<TokenRes>, response: Response<TokenRes>) {
            val body = response.body()
            viewModel.errorMessage = body?.message ?: ""
            viewModel.tokenres.postValue(body)
            viewModel.tokenverifycompleted.postValue(body?.responseCode == 1)
            isError.value = body?.responseCode != 1
        }

        override fun onFailure(call: Call<TokenRes>, t: Throwable) {
            viewModel.errorMessage = ""
            isError.value = true
        }
    }

/**
 * Runs on a background thread: logs in, and on success stores the account values, replaces the
 * stored server rows and packages (databaseInsertionCompeleted follows the rows).
 */
fun loginInBackground(viewModel: LoginSignupViewModel, loginData: LoginReqbody, isError: MutableLiveData<Boolean>) {
    // execute() blocks the calling thread, which is why results below are posted rather than set.
    // Any exception, such as an unreachable server, becomes a null body and is handled as a failed
    // login.
    val body = try {
        viewModel.mainRepository.login(loginData).execute().body()
    } catch (e: Exception) {
        null
    }
    viewModel.errorMessageforLogin = body?.message ?: ""
    viewModel.errorMessageforLoginResponseCode = body?.responseCode ?: 0
    // A failed login returns before any session value is written, so the stored account stays as
    // it was.
    if (body == null || body.responseCode != 1) {
        isError.postValue(true)
        return
    }
    // The first bundle of type 5, if there is one, sets the selected protocol, the protocol type
    // and the last selected server. With none, those three keep their old values.
    body.ipBundle.find { it.type == 5 }?.let {
        SessionManager.selectedProtocol = 5
        SessionManager.protocolType = 5
        SessionManager.lastSelectedServerIpId = it.ipId
    }
    SessionManager.userStatus = body.userStatus
    SessionManager.userType = body.userType
    SessionManager.expireInDays = body.expireInDays
    SessionManager.expireAt = body.validityDate
    SessionManager.announcementTitle = body.announcement_title
    SessionManager.announcementValue = body.announcement_content
    SessionManager.googlePurchaseToken = body.google_purchase_token
    // Only a validity date of exactly this string marks the account as expired.
    SessionManager.expired = body.validityDate == "0000-00-00 00:00:00"
    SessionManager.vpnPremiumServerUseTime = viewModel.calculateDaysFromApiDate(body.force_logout_date)
    val packages = body.inAppPaymentPageData.iappAndroidPackages
    // For packages with skuIds a and b, packageSkuId becomes "a,b". inAppPackagesList wraps each
    // package's JSON in braces, and List.toString brackets the whole, giving "[{...}, {...}]".
    SessionManager.packageSkuId = packages.joinToString(",") { it.skuIds }
    SessionManager.inAppPackagesList = packages.map { "{${it.toJsonString()}}" }.toString()
    // The login result and isError=false are posted before the database work starts, so the screen
    // can move on while the server rows are still being replaced.
    viewModel.loginrespone.postValue(body)
    isError.postValue(false)
    viewModel.clearAllServerList(body.ipBundle)
    viewModel.insertAllPackages(packages)
}

suspend fun clearAllServerListInBackground(viewModel: LoginSignupViewModel) {
    viewModel.mainRepository.clearAllServerList()
}

fun clearAllServerListCompletion(viewModel: LoginSignupViewModel, ipBundleList: List<IpBundle>) {
    viewModel.insertIpBundleIntoDB(ipBundleList)
}

/**
 * Both methods ignore the outcome, so whoever makes this call never learns whether it succeeded.
 */
fun offlineOnlineCallback() = object : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {}

    override fun onFailure(call: Call<String>, t: Throwable) {}
}

/**
 * Reads every stored package through the repository and posts the list to observers.
 */
suspend fun getAllPackagesInBackground(viewModel: LoginSignupViewModel) {
    viewModel.allPackageList.postValue(viewModel.mainRepository.getAllPackageList())
}
