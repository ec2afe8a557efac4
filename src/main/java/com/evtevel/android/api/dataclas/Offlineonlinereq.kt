/*
 * Request data pairing an email with a status string.
 */
package com.evtevel.android.api.dataclas

data class Offlineonlinereq(val email: String, val status: String)
