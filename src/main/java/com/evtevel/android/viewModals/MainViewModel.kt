/*
 * Exposes server selection and WireGuard config lookups to the UI as LiveData, and hands all data
 * work to MainRepository. Config requests go through Retrofit callbacks. Repository reads and
 * writes run in coroutines on the IO dispatcher and post their results back. Each getter returns a
 * fresh LiveData per call, seeded with an empty object until the real value arrives.
 * SessionManager holds the user mail and the last selected server id, which are shared across
 * calls.
 */
package com.evtevel.android.viewModals

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.api.dataclas.WgConfig
import com.evtevel.android.repository.MainRepository
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.RecentServer
import com.evtevel.android.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class MainViewModel @Inject constructor(
    internal val mainRepository: MainRepository,
) : ViewModel() {

    /**
     * Set by getIndividualServerByIpId on every lookup, so observers see the latest result
     * whichever returned LiveData they hold.
     */
    val lastSelectedServer = MutableLiveData<IpBundle>()
    val recentSelectedServers = MutableLiveData<List<IpBundle>>()
    val curTime = MutableLiveData<String>("")







    fun getWireGuardConfig(params: WGConDisReqBody): LiveData<WgConfig> {

        // Observers first get this default WgConfig. The callback then replaces it with the
        // response body, which is null for a response without one, or with null on failure.
        val data = MutableLiveData<WgConfig>(WgConfig())
        mainRepository.getWireGuardConfig(params).enqueue(object : Callback<WgConfig> {
            override fun onResponse(call: Call<WgConfig>, response: Response<WgConfig>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<WgConfig>, t: Throwable) {
                Log.e("MainViewModel", "WireGuard config request failed", t)
                data.postValue(null)
            }

        })
        return data
    }


    fun getIndividualServerByIpId(ipId: Int): LiveData<IpBundle> {
        val individualServer = IpBundle();
        val data = MutableLiveData<IpBundle>(individualServer)
        // Logs the id stored before this lookup, not the requested ipId.
        Log.d("ipidguest", SessionManager.lastSelectedServerIpId.toString())
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, off the main thread, which is why
            // results go out through postValue.
            CoroutineScope(Dispatchers.IO).launch {

                val ipbun = mainRepository.getIndividualServerByIpId(ipId)
                Log.d("ipidguest", ipbun.toString())
                // Stores the id from the returned bundle, so the session follows what the
                // repository actually found.
                SessionManager.lastSelectedServerIpId = ipbun.ipId
                lastSelectedServer.postValue(ipbun)
                data.postValue(ipbun)

            }

        }
        return data;
    }

    /** Marks the server the tunnel is connected to as the user's one connected server row. */
    fun saveConnectedServer(ipId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs before the flag is set, in the same coroutine, so the user-wide reset cannot
            // clear the row that is about to be marked.
            mainRepository.updateAllToFalseForUser(SessionManager.userMail)
            mainRepository.updateisconnected(ipId, true, false)
        }
    }

    fun updateLastConnectedTime(ipId: Int, name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The timestamp is epoch milliseconds taken when the coroutine runs, not when this
            // method was called.
            mainRepository.updateLastConnectedTime(
                ipId,
                System.currentTimeMillis(),
                name
            )
        }
    }

    /**
     * Stamps the time the same way as updateLastConnectedTime, but goes through the repository's
     * recent-server update.
     */
    fun updateLastConnectedTimeRecent(ipId: Int, name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            mainRepository.updateLastConnectedTimeRecent(
                ipId,
                System.currentTimeMillis(),
                name


            )
        }
    }

    fun inseertintorecentdb(ipBundleList: RecentServer)
    {
        viewModelScope.launch {
            // The insert runs on the IO dispatcher, and the caller gets no signal when it
            // finishes.
            val data = CoroutineScope(Dispatchers.IO).launch {
                mainRepository.insertrecentDb(ipBundleList)

            }

            data.invokeOnCompletion {

            }
        }
    }


}
