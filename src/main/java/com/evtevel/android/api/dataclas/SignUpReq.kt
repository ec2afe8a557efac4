/*
 * Request data with an email and a country code.
 */
package com.evtevel.android.api.dataclas

data class SignUpReq(val email: String, val countryCode: String)
