/*
 * Request data of three required strings: text, email and emoji.
 */
package com.evtevel.android.api.dataclas

data class GiveFeedbackReq(val text: String, val email: String, val emoji: String)
