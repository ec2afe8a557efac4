/*
 * Wraps one Retrofit ApiService and four DAOs in a single injectable class and adds no logic of
 * its own. Each method forwards its arguments to exactly one network or DAO call and returns that
 * result unchanged. Network methods hand back unexecuted Retrofit Calls. The database side mixes
 * suspend functions with plain blocking ones. Server rows go through ipBundleDao, with separate
 * Favdao, RecentServerDao and PurchasePackageDao. The repository never copies changes between
 * these DAOs, so callers that need a server's state to match across them must call each matching
 * method themselves.
 */
package com.evtevel.android.repository

import com.valtavo.atomic.dao.IpBundleDao
import com.evtevel.android.api.ApiService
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
import com.evtevel.android.room.dao.Favdao
import com.evtevel.android.room.dao.PurchasePackageDao
import com.evtevel.android.room.dao.RecentServerDao
import com.evtevel.android.room.dataClass.Fav
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.PurchasePackage
import com.evtevel.android.room.dataClass.RecentServer

import javax.inject.Inject

import retrofit2.Call

// Single access point for the remote API and the local Room database
class MainRepository @Inject constructor(val network: ApiService,
                                         private val ipBundleDao: IpBundleDao,
                                         private val favdao : Favdao,
                                         private val recentServerDao: RecentServerDao,
                                         private val purchasePackageDao: PurchasePackageDao) {

        /**
         * Network methods only build a Retrofit Call. Nothing is sent until the caller runs
         * execute or enqueue, and each Call can run once, so clone it to retry.
         */
        fun getSignUp(signUpData: SignUpReq): Call<SignUpResponse> = network.signUp(signUpData)
        fun createPassword(createPassReq: CreatePassReq): Call<CreatePassResponse> = network.createPassword(createPassReq)
        fun login(request: LoginReqbody): Call<LoginRes> = network.login(request)

        /**
         * Takes no name, unlike the per-name server queries below.
         */
        suspend fun clearAllServerList() = ipBundleDao.clearAllServerList()

        /**
         * The response arrives as a raw String, not as a parsed body.
         */
        fun getOnlineOffline(offlineOnlineReq: Offlineonlinereq): Call<String> = network.getOnlineOffline(offlineOnlineReq)
        /**
         * Feedback reuses Resetres, the same response type as getResetPass.
         */
        fun saveFeedBack(giveFeedbackReq: GiveFeedbackReq): Call<Resetres> = network.saveFeedBack(giveFeedbackReq)
        fun getTokenVerify(tokenReq: Tokenreq): Call<TokenRes> = network.tokenVerify(tokenReq)
        /**
         * This and getResendResetPassToken share request and response types but call different
         * ApiService methods.
         */
        fun getResendTokenVerify(resendTokenReq : Resendtokenreq) : Call<Resendtokenres> = network.resendToken(resendTokenReq)
        fun getResendResetPassToken(token : Resendtokenreq ) : Call<Resendtokenres> = network.resendResetPass(token)
        fun getResetPass(resetReq : Resetreq) : Call<Resetres> = network.resetPass(resetReq)
        fun forgetPass(forgetPassReq: Forgetpassreq) : Call<Forgetpassres> = network.forgetPass(forgetPassReq)
        fun getLoggedInDevices(loginData: LoggedInDeviceReqBody): Call<DeviceListRes> = network.getLoggedInDevices(loginData)
        fun getWireGuardConfig(params: WGConDisReqBody) : Call<WgConfig> = network.getWireGuardConfig(params)
        fun payment(paymentRequest: PaymentRequest): Call<PaymentResponse> = network.payment(paymentRequest)

        /**
         * Suspend DAO methods here need a coroutine, and insertAll gets the whole list in one
         * call.
         */
        suspend fun insertIpBundleIntoDb(ipBundleList: List<IpBundle>) = ipBundleDao.insertAll(ipBundleList)
        /**
         * name is passed to the DAO unchanged, and the DAO decides how it filters rows.
         */
        suspend fun getAllServerList(name: String): List<IpBundle> = ipBundleDao.getAllServerList(name)
        suspend fun getAllFreeServerList(name: String): List<IpBundle> = ipBundleDao.getAllFreeServerList(name)
        suspend fun getAllPremiumServerList(name: String): List<IpBundle> = ipBundleDao.getAllPremiumServerList(name)

        suspend fun getAllStreamingServerList(name: String): List<IpBundle> = ipBundleDao.getAllStreamingServerList(name)

        /**
         * This method is not suspend, so the DAO runs on the calling thread. Fav state is an Int
         * here, while recent state in the next method is a Boolean.
         */
        fun changeServersFavStatus(ipId: Int , isFav: Int,name: String) = ipBundleDao.changeServersFavStatus(ipId ,isFav,name )
        fun changeServersRecentStatus(ipId: Int, isRecent: Boolean,name: String) = ipBundleDao.changeServersRecentStatus(ipId ,isRecent,name )


        /**
         * Writes through favdao.changeFavServersRecentStatus, so it touches Favdao's rows, not
         * recentServerDao's.
         */
        fun changeRecentServersRecentStatus(ipId: Int, isRecent: Boolean,name: String) = favdao.changeFavServersRecentStatus(ipId ,isRecent,name )

        /**
         * Updates recentServerDao's rows. To keep a server's fav flag matching, also call
         * changeServersFavStatus on ipBundleDao.
         */
        fun changeRecentServersFavStatus(ipId: Int, isFav: Int,name: String) = recentServerDao.changeRecentServersFavStatus(ipId ,isFav,name )

        suspend fun getAllGamingServer(name: String): List<IpBundle> = ipBundleDao.getAllGamingServer(name)
        suspend fun getAllHighSpeedServer(name: String): List<IpBundle> = ipBundleDao.getAllHighSpeedServer(name)

        /**
         * Inserts one Fav, and deletefavDb removes rows by cityname together with name.
         */
        suspend fun insertfavDb(ipBundleList: Fav) = favdao.insertAll(ipBundleList)
        suspend fun deletefavDb(cityname: String,name: String) = favdao.deleteById(cityname,name)
        suspend fun getAllfavServerList(name: String): List<Fav> = favdao.getAllfavServerList(name)


        /**
         * Makes one DAO call that covers every ipBundleDao row matching name.
         */
        suspend fun updateAllToFalseForUser(name: String) = ipBundleDao.updateAllToFalseForUser(name)

        suspend fun updateisconnected(ipId: Int, time: Boolean , isrecent:Boolean) = ipBundleDao.updateisconnected(ipId,time)
        suspend fun getAllRecentServerList(name: String): List<RecentServer> = recentServerDao.getAllRecentServerList(name)
        suspend fun updaterecentconnected(ipId: Int, time: Boolean , isrecent:Boolean) = ipBundleDao.updaterecent(ipId,isrecent)
        /**
         * ipBundleDao and recentServerDao each take a last-connected time update. Updating one
         * leaves the other alone, so call both this and updateLastConnectedTimeRecent.
         */
        suspend fun updateLastConnectedTime(ipId: Int, time: Long,name: String) = ipBundleDao.updateLastConnectedTime(ipId,time,name)
        suspend fun insertrecentDb(ipBundleList: RecentServer) = recentServerDao.insertAll(ipBundleList)

        suspend fun updateLastConnectedTimeRecent(ipId: Int, time: Long,name: String) = recentServerDao.updateLastConnectedTime(ipId,time,name)

        /**
         * A blocking lookup by ipId alone, with no name filter, that returns a non-null IpBundle.
         */
        fun getIndividualServerByIpId(ipId: Int): IpBundle = ipBundleDao.getIndividualServerByIpId(ipId)

        /**
         * The bulk form of the per-ipId status changes, applied to all rows matching name.
         */
        fun changeallServersFavStatus(isFav: Int, name:String) = ipBundleDao.changeallServersFavStatus(isFav ,name)

        fun changeallServersRecentStatus(isrecent: Boolean, name:String) = ipBundleDao.changeallServersRecentStatus(isrecent ,name)

        //Package
        suspend fun insertAllPackages(packageList: List<PurchasePackage>) = purchasePackageDao.insertAllPackages(packageList)
        /**
         * Packages are read without a name argument, unlike the server lists.
         */
        suspend fun getAllPackageList(): List<PurchasePackage> = purchasePackageDao.getAllPackages()

}
