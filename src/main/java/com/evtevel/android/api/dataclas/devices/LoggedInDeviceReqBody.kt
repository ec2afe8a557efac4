/*
 * Password, device udid and email, all required strings.
 */
package com.evtevel.android.api.dataclas.devices

data class LoggedInDeviceReqBody(val password: String, val udid: String, val email: String)
