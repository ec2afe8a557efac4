/*
 * Loads the devices logged in to the current account and publishes them through deviceList.
 * getLoggedInDevices builds a request from the session credentials and the given udid, then
 * enqueues it through MainRepository. The Retrofit callback posts the result.
 */
package com.evtevel.android.viewModals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevel.android.api.dataclas.devices.DeviceListRes
import com.evtevel.android.api.dataclas.devices.DevicesItem
import com.evtevel.android.api.dataclas.devices.LoggedInDeviceReqBody
import com.evtevel.android.repository.MainRepository
import com.evtevel.android.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class SettingsViewModel @Inject constructor(private val mainRepository: MainRepository) :
    ViewModel() {
    val deviceList = MutableLiveData<List<DevicesItem>>()
    fun getLoggedInDevices(udid: String) {

        // A missing session password or mail is sent as an empty string rather than failing.
        val loggedInDeviceReqBody =
            LoggedInDeviceReqBody(SessionManager.userPassword ?: "", udid, SessionManager.userMail ?: "");
        mainRepository.getLoggedInDevices(loggedInDeviceReqBody)
            .enqueue(object : Callback<DeviceListRes> {
                override fun onResponse(
                    call: Call<DeviceListRes>,
                    response: Response<DeviceListRes>
                ) {
                    // A missing body or device list posts an empty list, so observers get a list
                    // on every onResponse.
                    deviceList.postValue( (response.body()?.deviceList ?: emptyList()))
                }

                // Nothing is posted on failure, so deviceList keeps its previous value.
                override fun onFailure(call: Call<DeviceListRes>, t: Throwable) {

                }

            })
    }
}
