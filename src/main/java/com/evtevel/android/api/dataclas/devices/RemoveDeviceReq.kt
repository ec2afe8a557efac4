/*
 * Email, password and the udid of the device.
 */
package com.evtevel.android.api.dataclas.devices

data class RemoveDeviceReq(val email: String, val password: String, val udid: String)
