/*
 * Immutable snapshot of a tunnel's state, name, optional statistics and current tx/rx counters,
 * defaulting to a down, unnamed tunnel.
 */
package com.lornenex.wgtunlib.data

import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel

data class VpnState(
    val status: Tunnel.State = Tunnel.State.DOWN,
    val name: String = "",
    val statistics: Statistics? = null,
    val curTx: Long = 0,
    val curRx: Long = 0,
)
