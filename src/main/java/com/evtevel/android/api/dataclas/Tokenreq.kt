/*
 * Email and token, with an integer type defaulting to 1.
 */
package com.evtevel.android.api.dataclas

data class Tokenreq(val email: String, val token: String, val type: Int = 1)
