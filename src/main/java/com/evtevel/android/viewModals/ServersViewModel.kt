package com.evtevel.android.viewModals

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtevel.android.repository.MainRepository
import com.evtevel.android.room.dataClass.Fav
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.RecentServer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ServersViewModel @Inject constructor(
    val mainRepository: MainRepository
) : ViewModel() {


    /**
     * Both lists start empty, so observers see an empty list before the first load posts.
     */
    val favdaoserverList = MutableLiveData<List<Fav>>(arrayListOf())
    val recentdaoserverList = MutableLiveData<List<RecentServer>>(arrayListOf())

    val connectedStateUi = MutableLiveData(false)
    val settingStateUi = MutableLiveData(3)

    fun getAllServer(name:String) {
        viewModelScope.launch(){
            // The inner job runs in its own IO scope, not in viewModelScope, so clearing the
            // ViewModel does not cancel it. The outer launch returns as soon as the job is
            // started.
            CoroutineScope(Dispatchers.IO).launch {
                // postValue is required because this runs on an IO thread. Observers get the list
                // later on the main thread.
                allserverList.postValue(mainRepository.getAllServerList(name))
            }
        }
    }

    fun changeServersFavStatus(ipId:Int, isFav:Int, name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.changeServersFavStatus(ipId,isFav,name)
            }
        }
    }

    val allserverList = MutableLiveData<List<IpBundle>>(arrayListOf())
    fun changeServersRecentStatus(ipId:Int, isRecent:Boolean, name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.changeServersRecentStatus(ipId,isRecent,name)
            }
        }
    }

    fun changeRecentServersRecentStatus(ipId:Int, isRecent:Boolean, name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.changeRecentServersRecentStatus(ipId,isRecent,name)
            }
        }
    }

    fun changeRecentServersFavStatus(ipId:Int, isFav: Int, name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.changeRecentServersFavStatus(ipId,isFav,name)
            }
        }
    }

    fun inseertintofavdb(ipBundleList: Fav) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
               mainRepository.insertfavDb(ipBundleList)

            }.invokeOnCompletion {

            }
        }
    }
    fun deleteintofavdb(ipname : String,name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.deletefavDb(ipname,name)

            }.invokeOnCompletion {

            }
        }
    }


    fun getAllfavServerList(name:String) {
        viewModelScope.launch() {
            CoroutineScope(Dispatchers.IO).launch {
                favdaoserverList.postValue((mainRepository.getAllfavServerList(name)))
                // The log line fetches the favourites a second time instead of reusing the posted
                // list.
                Log.d("FAV SERVER", mainRepository.getAllfavServerList(name).toString())
            }
        }
    }


    /**
     * Returns a fresh LiveData per call that starts false and turns true once the IO job ends.
     * invokeOnCompletion also runs on failure or cancellation, so true means finished, not
     * succeeded.
     */
    fun updateallpoptofalse(name:String): LiveData<Boolean> {
        val status = MutableLiveData(false)
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.updateAllToFalseForUser(name)

            }.invokeOnCompletion {
                status.postValue(true)
            }
        }
        return status
    }

        /**
         * Started straight in a new IO scope with no viewModelScope wrapper, so the update keeps
         * running after the ViewModel is cleared.
         */
        fun updateisconnected(ipId:Int,isconnected:Boolean,isrecent:Boolean) {

           CoroutineScope(Dispatchers.IO).launch {
                mainRepository.updateisconnected(ipId,isconnected,isrecent)
            }
        }
    fun updaterecentconnected(ipId:Int,isconnected:Boolean,isrecent:Boolean) {

        CoroutineScope(Dispatchers.IO).launch {
            mainRepository.updaterecentconnected(ipId,isconnected,isrecent)
        }
    }



        fun getAllRecentServerList(name:String) {
            viewModelScope.launch() {
                CoroutineScope(Dispatchers.IO).launch {
                    recentdaoserverList.postValue((mainRepository.getAllRecentServerList(name)))
                    Log.d("Recent SERVERmodel", mainRepository.getAllRecentServerList(name).toString())
                }
            }
        }


    fun changeallServersFavStatus(isFav:Int, name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.changeallServersFavStatus(isFav,name)


            }
        }
    }

    fun changeallServersRecentStatus(isrecent:Boolean, name:String) {
        viewModelScope.launch(){
            CoroutineScope(Dispatchers.IO).launch {
                mainRepository.changeallServersRecentStatus(isrecent,name)

            }
        }
    }

}
