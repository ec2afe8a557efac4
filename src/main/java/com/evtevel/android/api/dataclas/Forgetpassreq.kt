/*
 * Request data: an email and an integer type defaulting to 1.
 */
package com.evtevel.android.api.dataclas

data class Forgetpassreq(val email: String, val type: Int = 1)
