/*
 * Request data holding only the user's email.
 */
package com.evtevel.android.api.dataclas

data class Resendtokenreq(val userEmail: String)
