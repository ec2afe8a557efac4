/*
 * Email, optional token, and new password with its confirmation.
 */
package com.evtevel.android.api.dataclas

data class Resetreq(val email: String, val token: String?, val newPassword: String, val confirmPassword: String)
