/*
 * Carries credentials, purchase signature and JSON, payment method, referral code and subscription
 * flag.
 */
package com.evtevel.android.api.dataclas

data class PaymentRequest(
    val email: String,
    val password: String,
    val signature: String,
    val originalJson: String,
    val paymentMethod: String,
    val referralCode: String,
    val isSubscription: Boolean
)
