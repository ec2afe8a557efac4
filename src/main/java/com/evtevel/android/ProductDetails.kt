package com.evtevel.android

/**
 * subscriptionOfferDetails is nullable, so check it before iterating offers.
 */
data class ProductDetails(
    val productId: String, //idOfTheProduct
    val productType: String,
    val title: String, //Name of the product
    val name: String, //Name of the product
    val localizedIn: List<String>,
    val skuDetailsToken: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
)
