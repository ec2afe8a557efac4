/*
 * Persists the app's account, purchase and VPN-server state in one private SharedPreferences file,
 * and exposes each value through a getX/setX pair plus a Kotlin property that forwards to that
 * pair. init must run once with a Context before any other member, because every accessor goes
 * through the lateinit pref field. Each read goes straight to SharedPreferences and falls back to
 * a fixed default for its key when the key is absent. Writes go through the core-ktx edit block,
 * which applies them asynchronously. clearSession wipes every key, so all later reads return
 * defaults, and setConnectedServer is the one writer that stores two keys in a single edit.
 */
package com.evtevel.android.session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.evtevel.android.room.dataClass.IpBundle

/**
 * Being a Kotlin object, one instance serves the whole process, so every caller shares the same
 * pref reference and sees the same values.
 */
object SessionManager {

    private const val PREF_NAME = "com.evtevel.android"
    /**
     * Only init assigns this, and touching any accessor before init throws
     * UninitializedPropertyAccessException. Calling init again just reassigns it, and
     * getSharedPreferences with the same name reaches the same stored data.
     */
    private lateinit var pref: SharedPreferences

    /**
     * The quoted strings, not the constant names, are what land in the preferences file. Changing
     * a string leaves values saved under the old key unreachable, so reads return the default
     * instead.
     */
    private const val USER_STATUS = "com.evtevel.android.userStatus"
    private const val INAPP_PACKAGELIST = "com.evtevel.android.inAppPackagesList"
    private const val PACKAGE_SKUID = "com.evtevel.android.packageSkuId"
    private const val USER_MAIL = "com.evtevel.android.userMail"
    private const val RESPONSE_CODE = "com.evtevel.android.responseCode"
    private const val USER_PASSWORD = "com.evtevel.android.userPassword"
    private const val DEVICE_LIST_SIZE = "com.evtevel.android.deviceListSize"
    /**
     * Here and for SERVER_CONNECTED_IP the constant name and its key string differ.
     * getUdid/setUdid and getServerConIp/setServerConIp use the string shown, so go by the string
     * when inspecting the stored file.
     */
    private const val Server_UDID = "com.evtevel.android.serverCountryCode"
    private const val Server_LOCAL_IP = "com.evtevel.android.serverLocalIp"
    private const val SERVER_CONNECTED_IP = "com.evtevel.android.autoConnectSwitch"
    private const val USER_TYPE = "com.evtevel.android.userType"
    private const val EXPIRE_IN_DAYS = "com.evtevel.android.expireInDays"
    private const val EXPIRE_AT = "com.evtevel.android.expireAt"
    private const val LOGIN_RESMSG = "com.evtevel.android.loginResMsg"
    private const val VPN_CONNECTED_TIME = "com.evtevel.android.vpnConnectedTime"
    private const val CURRENCYCODE = "com.evtevel.android.currencyCode"
    private const val GOOGLE_PURCHASE_TOKEN = "com.evtevel.android.googlePurchaseToken"
    private const val GUEST_USER_NAME = "com.evtevel.android.guestUserName"
    private const val WIREGUARD_VPN_CONNECTIVITY = "com.evtevel.android.wireguardVpnConnected"
    private const val APP_LANGUAGE = "com.evtevel.android.appLanguage"
    private const val PROTOCOL_TYPE = "com.evtevel.android.protocoltype"
    private const val OPENVPN_PROTOCOL_TYPE = "com.evtevel.android.openvpnprotocoltype"
    private const val VPN_CONNECTIVITY = "com.evtevel.android.vpnConnectivity"
    private const val QUICK_CONNECT_SERVER = "com.evtevel.android.quickConnectServer"
    private const val UI_MODE = "com.evtevel.android.uiMode"
    private const val IS_LOGGED_IN = "com.evtevel.android.isLoggedIn"
    private const val IS_GUEST_MODE = "com.evtevel.android.isGuestMode"
    private const val IS_EXPIRED_USER = "com.evtevel.android.isExpiredUser"
    private const val LAST_SELECTED_VPNSERVER_ID = "com.evtevel.android.lastselectedvpnserverid"
    private const val LAST_SELECTED_SERVER_IPID = "com.evtevel.android.lastselectedserveripid"
    private const val IN_PLAN_FRAG = "com.evtevel.android.inPlanFrag"
    private const val FROM_HOME = "com.evtevel.android.fromHome"
    /**
     * This key alone has a different prefix, but it still lives in the PREF_NAME file, and
     * clearSession removes it along with the rest.
     */
    private const val FEED_EMOJI = "com.safe.safenvpn.feedEmoji"
    private const val ANNOUNCEMENT_TITLE = "com.evtevel.android.announcementTitle"
    private const val ANNOUNCEMENT_VALUE = "com.evtevel.android.announcementVal"
    private const val SELECTED_PROTOCOL = "com.evtevel.android.selectedProtocol"
    private const val SELECTED_PROTOCOL_FROM_SERVER =
        "com.evtevel.android.selectedProtocolFromServer"
    private const val LAST_SELECTED_TUNNEL_NAME =
        "com.evtevel.android.lastSelectedTunnelName"
    private const val CON_WG_CONFIG = "com.evtevel.android.conWgConfig"
    private const val SERVER_CON_IP_INDI = "com.evtevel.android.serverConIpIndi"

    /**
     * MODE_PRIVATE limits the file to this app. Any Context works, but the call has to happen
     * before the first read or write of any value below.
     */
    fun init(context: Context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * clear() inside edit removes every key in the file, including login, guest and purchase
     * values. Afterwards isGuestMode() and isExpired() report true, getSelectedPlanId() returns
     * 36, getResponseCode() returns 1 and both protocol getters return 5, because those are their
     * defaults.
     */
    fun clearSession() {
        pref.edit {
            clear()
        }
    }

    /**
     * getString is nullable in the Java API, so the elvis operator turns a null into "". For every
     * String getter here, callers can treat empty as never set or cleared.
     */
    fun getUserStatus(): String = pref.getString(USER_STATUS, "") ?: ""

    /**
     * edit with no commit argument calls apply(). The next get sees the new value at once, while
     * the disk write happens later and a failure there is not reported to the caller.
     */
    fun setUserStatus(value: String) {
        pref.edit {
            putString(USER_STATUS, value)
        }
    }


    fun getInAppPackagesList(): String = pref.getString(INAPP_PACKAGELIST, "") ?: ""

    fun setInAppPackagesList(value: String) {
        pref.edit {
            putString(INAPP_PACKAGELIST, value)
        }
    }

    /**
     * When nothing is stored, this returns one comma-separated string of three SKU ids rather than
     * "". Once setPackageSkuId("") stores an empty string, the default no longer applies.
     */
    fun getPackageSkuId(): String =
        pref.getString(PACKAGE_SKUID, "vpn1month_new,vpn1monthtrial,vpn1year_new") ?: ""

    fun setPackageSkuId(value: String) {
        pref.edit {
            putString(PACKAGE_SKUID, value)
        }
    }


    fun getUserMail(): String = pref.getString(USER_MAIL, "") ?: ""

    fun setUserMail(value: String) {
        pref.edit {
            putString(USER_MAIL, value)
        }
    }

    fun getUserPassword(): String = pref.getString(USER_PASSWORD, "") ?: ""

    fun setUserPassword(value: String) {
        pref.edit {
            putString(USER_PASSWORD, value)
        }
    }

    fun getUdid(): String = pref.getString(Server_UDID, "") ?: ""

    fun setUdid(value: String) {
        pref.edit {
            putString(Server_UDID, value)
        }
    }

    fun getServerLocalIp(): String = pref.getString(Server_LOCAL_IP, "") ?: ""

    fun setServerLocalIp(value: String) {
        pref.edit {
            putString(Server_LOCAL_IP, value)
        }
    }

    fun getServerConIp(): String = pref.getString(SERVER_CONNECTED_IP, "") ?: ""

    fun setServerConIp(value: String) {
        pref.edit {
            putString(SERVER_CONNECTED_IP, value)
        }
    }

    fun getGuestUserName(): String = pref.getString(GUEST_USER_NAME, "") ?: ""

    fun setGuestUserName(value: String) {
        pref.edit {
            putString(GUEST_USER_NAME, value)
        }
    }

    /**
     * An absent key yields 36, not 0, so a fresh or cleared store already reports a plan id.
     */
    fun getSelectedPlanId(): Int = pref.getInt(IN_PLAN_FRAG, 36)

    fun setSelectedPlanId(value: Int) {
        pref.edit {
            putInt(IN_PLAN_FRAG, value)
        }
    }

    /**
     * Each key must always be written with the type its getter reads. A value stored under this
     * key by putInt would make getLong throw ClassCastException.
     */
    fun getVpnPremiumServerUseTime(): Long = pref.getLong(VPN_CONNECTED_TIME, 0)

    fun setVpnPremiumServerUseTime(value: Long) {
        pref.edit {
            putLong(VPN_CONNECTED_TIME, value)
        }
    }

    fun getLastSelectedVpnServerId(): String = pref.getString(LAST_SELECTED_VPNSERVER_ID, "") ?: ""

    fun setLastSelectedVpnServerId(value: String) {
        pref.edit {
            putString(LAST_SELECTED_VPNSERVER_ID, value)
        }
    }


    fun getCurrencyCode(): String = pref.getString(CURRENCYCODE, "") ?: ""

    fun setCurrencyCode(value: String) {
        pref.edit {
            putString(CURRENCYCODE, value)
        }
    }

    /**
     * This defaults to false, while guest mode and expired default to true. So a fresh or cleared
     * store reads as a logged-out, expired guest.
     */
    fun isLoggedIn(): Boolean = pref.getBoolean(IS_LOGGED_IN, false)

    fun setLoggedIn(value: Boolean) {
        pref.edit {
            putBoolean(IS_LOGGED_IN, value)
        }
    }

    fun isGuestMode(): Boolean = pref.getBoolean(IS_GUEST_MODE, true)

    fun setGuestMode(value: Boolean) {
        pref.edit {
            putBoolean(IS_GUEST_MODE, value)
        }
    }

    fun isExpired(): Boolean = pref.getBoolean(IS_EXPIRED_USER, true)

    fun setExpired(value: Boolean) {
        pref.edit {
            putBoolean(IS_EXPIRED_USER, value)
        }
    }

    fun isFromHome(): Boolean = pref.getBoolean(FROM_HOME, true)

    fun setFromHome(value: Boolean) {
        pref.edit {
            putBoolean(FROM_HOME, value)
        }
    }

    fun getUserType(): Int = pref.getInt(USER_TYPE, 0)

    fun setUserType(value: Int) {
        pref.edit {
            putInt(USER_TYPE, value)
        }
    }

    fun getDeviceListSize(): Int = pref.getInt(DEVICE_LIST_SIZE, 0)

    fun setDeviceListSize(value: Int) {
        pref.edit {
            putInt(DEVICE_LIST_SIZE, value)
        }
    }

    fun getLastSelectedServerIpId(): Int = pref.getInt(LAST_SELECTED_SERVER_IPID, 0)

    fun setLastSelectedServerIpId(value: Int) {
        pref.edit {
            putInt(LAST_SELECTED_SERVER_IPID, value)
        }
    }

    /**
     * An absent key yields 1 rather than 0.
     */
    fun getResponseCode(): Int = pref.getInt(RESPONSE_CODE, 1)

    fun setResponseCode(value: Int) {
        pref.edit {
            putInt(RESPONSE_CODE, value)
        }
    }

    fun getExpireInDays(): Int = pref.getInt(EXPIRE_IN_DAYS, 0)

    fun setExpireInDays(value: Int) {
        pref.edit {
            putInt(EXPIRE_IN_DAYS, value)
        }
    }

    fun getExpireAt(): String = pref.getString(EXPIRE_AT,"") ?: ""

    fun setExpireAt(value: String) {
        pref.edit {
            putString(EXPIRE_AT, value)
        }
    }

    fun getAnnouncementTitle(): String = pref.getString(ANNOUNCEMENT_TITLE,"") ?: ""

    fun setAnnouncementTitle(value: String) {
        pref.edit {
            putString(ANNOUNCEMENT_TITLE, value)
        }
    }


    fun getAnnouncementValue(): String = pref.getString(ANNOUNCEMENT_VALUE,"") ?: ""

    fun setAnnouncementValue(value: String) {
        pref.edit {
            putString(ANNOUNCEMENT_VALUE, value)
        }
    }

    fun getGooglePurchaseToken(): String = pref.getString(GOOGLE_PURCHASE_TOKEN,"") ?: ""

    fun setGooglePurchaseToken(value: String) {
        pref.edit {
            putString(GOOGLE_PURCHASE_TOKEN, value)
        }
    }

    /**
     * SELECTED_PROTOCOL and PROTOCOL_TYPE are separate keys that both default to 5, and setting
     * one leaves the other unchanged.
     */
    fun getSelectedProtocol(): Int = pref.getInt(SELECTED_PROTOCOL,5)

    fun setSelectedProtocol(value: Int) {
        pref.edit{
            putInt(SELECTED_PROTOCOL,value)
        }
    }


    fun getProtocolType(): Int = pref.getInt(PROTOCOL_TYPE, 5)

    fun setProtocolType(value: Int) {
        pref.edit{
            putInt(PROTOCOL_TYPE,value)
        }
    }

    fun getFeedEmoji(): String = pref.getString(FEED_EMOJI,"") ?: ""

    fun setFeedEmoji(value: String) {
        pref.edit{
            putString(FEED_EMOJI, value)
        }
    }

    /*
     * The Kotlin screens read and write these values with property syntax; each property is the
     * same key as the getX()/setX() pair above (loggedIn and isLoggedIn, guestMode and isGuestMode,
     * fromHome and isFromHome name one key each).
     */
    var userMail: String
        @JvmName("userMail") get() = getUserMail()
        @JvmName("userMail") set(value) = setUserMail(value)
    var userPassword: String
        @JvmName("userPassword") get() = getUserPassword()
        @JvmName("userPassword") set(value) = setUserPassword(value)
    var userStatus: String
        @JvmName("userStatus") get() = getUserStatus()
        @JvmName("userStatus") set(value) = setUserStatus(value)
    var userType: Int
        @JvmName("userType") get() = getUserType()
        @JvmName("userType") set(value) = setUserType(value)
    var udid: String
        @JvmName("udid") get() = getUdid()
        @JvmName("udid") set(value) = setUdid(value)
    var serverLocalIp: String
        @JvmName("serverLocalIp") get() = getServerLocalIp()
        @JvmName("serverLocalIp") set(value) = setServerLocalIp(value)
    var serverConIp: String
        @JvmName("serverConIp") get() = getServerConIp()
        @JvmName("serverConIp") set(value) = setServerConIp(value)
    var guestUserName: String
        @JvmName("guestUserName") get() = getGuestUserName()
        @JvmName("guestUserName") set(value) = setGuestUserName(value)
    var selectedPlanId: Int
        @JvmName("selectedPlanId") get() = getSelectedPlanId()
        @JvmName("selectedPlanId") set(value) = setSelectedPlanId(value)
    var vpnPremiumServerUseTime: Long
        @JvmName("vpnPremiumServerUseTime") get() = getVpnPremiumServerUseTime()
        @JvmName("vpnPremiumServerUseTime") set(value) = setVpnPremiumServerUseTime(value)
    var lastSelectedVpnServerId: String
        @JvmName("lastSelectedVpnServerId") get() = getLastSelectedVpnServerId()
        @JvmName("lastSelectedVpnServerId") set(value) = setLastSelectedVpnServerId(value)
    var currencyCode: String
        @JvmName("currencyCode") get() = getCurrencyCode()
        @JvmName("currencyCode") set(value) = setCurrencyCode(value)
    var loggedIn: Boolean
        @JvmName("loggedIn") get() = isLoggedIn()
        @JvmName("loggedIn") set(value) = setLoggedIn(value)
    /**
     * This getter's default JVM name would be isLoggedIn(), which clashes with fun isLoggedIn(),
     * so the Value suffix is used; isGuestMode and isFromHome follow the same pattern. In Kotlin,
     * isLoggedIn without parentheses resolves to this property and isLoggedIn() to the function.
     */
    var isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = isLoggedIn()
        @JvmName("isLoggedInValue") set(value) = setLoggedIn(value)
    var guestMode: Boolean
        @JvmName("guestMode") get() = isGuestMode()
        @JvmName("guestMode") set(value) = setGuestMode(value)
    var isGuestMode: Boolean
        @JvmName("isGuestModeValue") get() = isGuestMode()
        @JvmName("isGuestModeValue") set(value) = setGuestMode(value)
    var expired: Boolean
        @JvmName("expired") get() = isExpired()
        @JvmName("expired") set(value) = setExpired(value)
    var fromHome: Boolean
        @JvmName("fromHome") get() = isFromHome()
        @JvmName("fromHome") set(value) = setFromHome(value)
    var isFromHome: Boolean
        @JvmName("isFromHomeValue") get() = isFromHome()
        @JvmName("isFromHomeValue") set(value) = setFromHome(value)
    var deviceListSize: Int
        @JvmName("deviceListSize") get() = getDeviceListSize()
        @JvmName("deviceListSize") set(value) = setDeviceListSize(value)
    var lastSelectedServerIpId: Int
        @JvmName("lastSelectedServerIpId") get() = getLastSelectedServerIpId()
        @JvmName("lastSelectedServerIpId") set(value) = setLastSelectedServerIpId(value)
    var expireInDays: Int
        @JvmName("expireInDays") get() = getExpireInDays()
        @JvmName("expireInDays") set(value) = setExpireInDays(value)
    var expireAt: String
        @JvmName("expireAt") get() = getExpireAt()
        @JvmName("expireAt") set(value) = setExpireAt(value)
    var announcementTitle: String
        @JvmName("announcementTitle") get() = getAnnouncementTitle()
        @JvmName("announcementTitle") set(value) = setAnnouncementTitle(value)
    var announcementValue: String
        @JvmName("announcementValue") get() = getAnnouncementValue()
        @JvmName("announcementValue") set(value) = setAnnouncementValue(value)
    var googlePurchaseToken: String
        @JvmName("googlePurchaseToken") get() = getGooglePurchaseToken()
        @JvmName("googlePurchaseToken") set(value) = setGooglePurchaseToken(value)
    var selectedProtocol: Int
        @JvmName("selectedProtocol") get() = getSelectedProtocol()
        @JvmName("selectedProtocol") set(value) = setSelectedProtocol(value)
    var protocolType: Int
        @JvmName("protocolType") get() = getProtocolType()
        @JvmName("protocolType") set(value) = setProtocolType(value)
    var feedEmoji: String
        @JvmName("feedEmoji") get() = getFeedEmoji()
        @JvmName("feedEmoji") set(value) = setFeedEmoji(value)
    var inAppPackagesList: String
        @JvmName("inAppPackagesList") get() = getInAppPackagesList()
        @JvmName("inAppPackagesList") set(value) = setInAppPackagesList(value)
    var packageSkuId: String
        @JvmName("packageSkuId") get() = getPackageSkuId()
        @JvmName("packageSkuId") set(value) = setPackageSkuId(value)
    /** The WireGuard config of the current connection, and the country of the server it reaches. */
    var conWgConfig: String
        get() = pref.getString(CON_WG_CONFIG, "") ?: ""
        set(value) = pref.edit { putString(CON_WG_CONFIG, value) }
    var serverConIpIndi: String
        get() = pref.getString(SERVER_CON_IP_INDI, "") ?: ""
        set(value) = pref.edit { putString(SERVER_CON_IP_INDI, value) }
    /** Records the server chosen in the server list and whether the VPN is connected to it. */
    fun setConnectedServer(connected: Boolean, server: IpBundle) = pref.edit {
        // Both puts sit in one edit and are applied together, so a reader never sees the new
        // connectivity flag paired with the previous server id.
        putBoolean(VPN_CONNECTIVITY, connected)
        // The id goes to LAST_SELECTED_SERVER_IPID, the same key behind lastSelectedServerIpId. It
        // is stored whether connected is true or false, so getLastSelectedServerIpId() then
        // returns server.ipId.
        putInt(LAST_SELECTED_SERVER_IPID, server.ipId)
    }
}
