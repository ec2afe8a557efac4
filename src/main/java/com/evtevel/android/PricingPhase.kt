package com.evtevel.android

/**
 * priceAmountMicros counts millionths of the currency unit, so 1990000 is 1.99.
 */
data class PricingPhase(
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val formattedPrice: String,
    val billingPeriod: String,
    val recurrenceMode:Int,

    )

/** The pricing phases of one offer, in the order they were given in. */
data class PricingPhases(val pricingPhaseList: List<PricingPhase>)
