package com.evtevel.android.dataclas

import com.evtevel.android.room.dataClass.IpBundle

/** One country row of the server list: built with its servers, read as its cities. */
class CountryDataClass(
    val countryName: String?,
    val countryCode: String,
    val isAllServerIp8888: Boolean,
    serverDetails: List<IpBundle>
) {
    val cityList: List<IpBundle> = serverDetails
}
