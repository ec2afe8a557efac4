/*
 * Email plus a password and its confirmation, all required.
 */
package com.evtevel.android.api.dataclas.devices

data class CreatePassReq(val email: String, val password: String, val confirmPassword: String)
