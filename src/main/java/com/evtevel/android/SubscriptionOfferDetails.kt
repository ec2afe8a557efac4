/*
 * Groups an offer token and base plan ID with that plan's pricing phases.
 */
package com.evtevel.android

data class SubscriptionOfferDetails(
    val offerToken: String,
    val basePlanId: String,
    val pricingPhases: PricingPhases,
)
