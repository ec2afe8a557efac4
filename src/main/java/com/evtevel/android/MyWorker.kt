/*
 * Builds a login request from the credentials stored in SessionManager and from device details,
 * sends it synchronously from a WorkManager worker, and copies a successful answer back into
 * SessionManager. doWork runs the Retrofit call with execute() and hands the response straight to
 * a local callback object, so onResponse runs on the worker thread before success is returned.
 * When the response code is 1, it stores the account, expiry, announcement, package and protocol
 * fields. It then clears the stored server list and inserts the returned ip bundle, in that order.
 * calculateDaysFromApiDate turns the force-logout date into a signed day count.
 */
package com.evtevel.android

import android.content.Context
import android.os.Build
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.LoginRes
import com.evtevel.android.repository.MainRepository
import com.evtevel.android.session.SessionManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt supplies the context and parameters through assisted injection and MainRepository from the
 * dependency graph, so WorkManager has to create this worker through Hilt's worker factory.
 */
@HiltWorker
class MyWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val mainRepository: MainRepository
) : Worker(context, workerParams) {

    /**
     * Runs the login on this worker thread and hands its answer to the callback before returning,
     * so the session is updated while the work runs. A network failure asks WorkManager to retry.
     */
    override fun doWork(): Result {
        Log.e("MyWorkmmana", "")

        // Perform your login operation here using mainRepository

        val loginReqBody = LoginReqbody(
            device_model = 0,
            email =SessionManager.userMail,
            password = SessionManager.userPassword,
            uuid = SessionManager.udid,
            brand_name = Build.MANUFACTURER,
            model = Build.MODEL,
            rooted = getRootedState(),
            device_type = "Android",
            hardware = Build.CPU_ABI,
            os_version = Build.VERSION.RELEASE,
            login_type = 1,
            vpn_version ="1"
        )

        // Building the call sends nothing yet; the request goes out only when execute() runs in
        // the try block below.
        val call = mainRepository.login(loginReqBody)
        val callback = object : Callback<LoginRes> {
            override fun onResponse(call: Call<LoginRes>, response: Response<LoginRes>) {
                // A null body, such as Retrofit gives for a non-2xx status, only logs; a body
                // whose responseCode is not 1 also changes nothing in the session.
                if (response.body()!=null){
                    val b=response.body()!!
                    if (b.responseCode==1) {

                        // The !! throws if ipBundle is null, and that exception is not the
                        // IOException caught below, so it escapes doWork; find keeps the first
                        // entry whose type is 5.
                        val tcpTlsPortId = response.body()?.ipBundle!!.find { it.type == 5 }

                        // With no type-5 entry, the previously stored protocol and server
                        // selection stay as they were.
                        tcpTlsPortId?.let {
                            // Assign corresponding pref values if tcpTlsPortId is found
                            SessionManager.selectedProtocol = 5

                            SessionManager.protocolType = 5
                            SessionManager.lastSelectedServerIpId = tcpTlsPortId.ipId
                        }


                        SessionManager.userStatus= b.userStatus
                        SessionManager.userType=b.userType
                        SessionManager.expireInDays=b.expireInDays
                        SessionManager.expireAt=b.validityDate
                        SessionManager.announcementTitle=b.announcement_title
                        SessionManager.announcementValue=b.announcement_content
                        SessionManager.googlePurchaseToken=b.google_purchase_token
                        SessionManager.loggedIn = true
                        // Only this exact all-zero timestamp sets expired; every other validity
                        // string clears the flag.
                        if (b.validityDate=="0000-00-00 00:00:00") {
                            SessionManager.expired=true

                        } else {
                            SessionManager.expired=false
                        }

                        // The stored value is the signed day count to the force-logout date, so a
                        // date 5 days ahead stores 5 and one 2 days past stores -2.
                        SessionManager.vpnPremiumServerUseTime=calculateDaysFromApiDate(b.force_logout_date)
                        Log.e("Myworker",b.force_logout_date.toString())


                        b.let { response ->

                            val premiumFeaturesList = response.inAppPaymentPageData.premiumFeaturesList
                            var premiumFeaturesString = ""
                            for (feature in premiumFeaturesList) {
                                premiumFeaturesString += if (premiumFeaturesString.isEmpty()) {
                                    feature
                                } else {
                                    ",$feature"
                                }
                            }


                            val altPackageList = response.inAppPaymentPageData.iappAndroidPackages
                            val packageJsonList = mutableListOf<String>()
                            val packageSkuIds = mutableListOf<String>()

                            // Each package adds its skuIds to one list and its JSON text, wrapped
                            // in braces, to another, keeping the two lists in the same order.
                            altPackageList.forEach { package_ ->
                                val packageJson = package_.toJsonString()
                                packageSkuIds.add(package_.skuIds)

                                packageJsonList.add("{$packageJson}")

                            }


                            // Two packages with skuIds "a" and "b" give "a,b".
                            var string=packageSkuIds.joinToString(",")
                            SessionManager.packageSkuId=string
                            // List.toString stores the entries as "[{...}, {...}]", with ", "
                            // between them.
                            SessionManager.inAppPackagesList=packageJsonList.toString()

                            // The insert is launched only from the clear's completion handler, so
                            // the new rows cannot be wiped by the clear. Both coroutines run on
                            // their own scopes and may still be running after doWork has returned
                            // success.
                            CoroutineScope(Dispatchers.IO).launch {
                                mainRepository.clearAllServerList()

                            }.invokeOnCompletion {
                                CoroutineScope(Dispatchers.IO).launch {
                                    mainRepository.insertIpBundleIntoDb(b.ipBundle)
                                }.invokeOnCompletion {
                                    Log.d("username", SessionManager.userMail)
                                }
                            }

                        }
                    }


                }
                else{
                    Log.d("ERRORMESSAGE","")

                }
            }

            // A network failure is logged and the work retried; session state is left unchanged.
            override fun onFailure(call: Call<LoginRes>, t: Throwable) {
                // Handle failure
                Log.e("loginresponseerror", t.message.toString())
            }
        }

        // Only IOException maps to retry; any other exception thrown by execute or by the callback
        // escapes this method.
        return try {
            callback.onResponse(call, call.execute())
            Result.success()
        } catch (e: IOException) {
            callback.onFailure(call, e)
            Result.retry()
        }
    }

    /**
     * Parses a strict yyyy-MM-dd string and counts calendar days from today to it, positive when
     * the date is in the future. Any text that fails to parse, including extra time digits,
     * returns -1.
     */
    fun calculateDaysFromApiDate(apiDateString: String): Long {
        return try {
            // Define the format for parsing the date string from the API
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

            // Parse the API date string into a LocalDate object
            val apiDate = LocalDate.parse(apiDateString, formatter)

            // Get the local device date
            val currentDate = LocalDate.now()

            // Calculate the number of days between the current date and the API date
            val daysDifference = ChronoUnit.DAYS.between(currentDate, apiDate)

            daysDifference
        } catch (e: Exception) {
            println("Error parsing date: ${e.message}")
            -1
        }
    }


}
