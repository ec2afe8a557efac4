package com.lornenex.wgtunlib.data

// Object для хранения констант
object Constants {
    /**
     * Interval between tunnel statistics checks. Kept a Long for delay-style APIs.
     */
    const val VPN_STATISTIC_CHECK_INTERVAL: Long = 1000
}
