package com.lornenex.phoenixlib

import android.app.Activity
import android.content.Context
import android.net.VpnService
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lornenex.phoenixlib.model.VPNStatus
import com.lornenex.wgtunlib.data.Constants
import com.lornenex.wgtunlib.data.TunnelConfig
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/** The VPN SDK's entry point: brings a WireGuard tunnel up and down and reports its state. */
class PhoenixVPN private constructor(private val context: Context) : Tunnel {

    val connectedStatus = MutableLiveData(VPNStatus.DISCONNECTED)
    val myCurrentIp = MutableLiveData<String>()
    val currentDownloadSpeed = MutableLiveData(0L)
    val currentUploadSpeed = MutableLiveData(0L)
    var funInvoker: (() -> Unit)? = null

    private val backend: Backend by lazy { GoBackend(context) }
    // One thread, so the tunnel goes up and down in the order asked.
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private var statisticsJob: Job? = null

    /** True from the start of a connect until a disconnect is asked for or the tunnel goes down. */
    fun isVpnConnected(): Boolean =
        connectedStatus.value == VPNStatus.CONNECTED || connectedStatus.value == VPNStatus.CONNECTING

    @get:JvmName("vpnConnected")
    val isVpnConnected: Boolean
        get() = isVpnConnected()

    /**
     * Asks Android for the VPN permission (the user answers the system dialog and connects again),
     * then brings the tunnel up with the given wg-quick config.
     */
    fun prepareAndStart(activity: Activity, wgQuick: String) {
        val config = try {
            TunnelConfig.configFromQuick(wgQuick)
        } catch (e: Exception) {
            Log.e("PhoenixVPN", "bad config: ${e.message}")
            return
        }
        val permission = VpnService.prepare(activity)
        if (permission != null) {
            activity.startActivityForResult(permission, VPN_PERMISSION_REQUEST)
            return
        }
        connectedStatus.value = VPNStatus.CONNECTING
        scope.launch {
            try {
                backend.setState(this@PhoenixVPN, Tunnel.State.UP, config)
                // Through the tunnel the device is seen from outside with the server's address.
                config.peers.firstOrNull()?.endpoint?.orElse(null)?.let { myCurrentIp.postValue(it.host) }
            } catch (e: Exception) {
                Log.e("PhoenixVPN", "tunnel up failed: ${e.message}")
                connectedStatus.postValue(VPNStatus.DISCONNECTED)
            }
        }
    }

    fun disconnect() {
        connectedStatus.value = VPNStatus.DISCONNECTING
        scope.launch {
            try {
                backend.setState(this@PhoenixVPN, Tunnel.State.DOWN, null)
            } catch (e: Exception) {
                Log.e("PhoenixVPN", "tunnel down failed: ${e.message}")
            }
        }
    }

    override fun getName(): String = TUNNEL_NAME

    /** Called by the backend whenever the tunnel goes up or down (also when Android revokes it). */
    override fun onStateChange(newState: Tunnel.State) {
        statisticsJob?.cancel()
        if (newState == Tunnel.State.UP) {
            connectedStatus.postValue(VPNStatus.CONNECTED)
            statisticsJob = scope.launch { countSpeeds() }
        } else {
            connectedStatus.postValue(VPNStatus.DISCONNECTED)
            currentDownloadSpeed.postValue(0L)
            currentUploadSpeed.postValue(0L)
        }
    }

    /** Bytes per second, from the change of the backend's totals between two checks. */
    private suspend fun countSpeeds() {
        var rx = -1L
        var tx = -1L
        while (true) {
            val statistics = try { backend.getStatistics(this) } catch (e: Exception) { null }
            if (statistics != null) {
                val seconds = Constants.VPN_STATISTIC_CHECK_INTERVAL / 1000.0
                if (rx >= 0) {
                    currentDownloadSpeed.postValue(((statistics.totalRx() - rx) / seconds).toLong())
                    currentUploadSpeed.postValue(((statistics.totalTx() - tx) / seconds).toLong())
                }
                rx = statistics.totalRx()
                tx = statistics.totalTx()
            }
            delay(Constants.VPN_STATISTIC_CHECK_INTERVAL)
        }
    }

    companion object {
        private const val TUNNEL_NAME = "phoenix"
        private const val VPN_PERMISSION_REQUEST = 0x5650

        @JvmStatic
        fun init(context: Context): PhoenixVPN = PhoenixVPN(context.applicationContext)
    }
}
