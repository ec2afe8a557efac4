package com.evtevel.android.api.dataclas

/** One plan row of the plan screen. */
data class PackageItem(
    val id: Int,
    val featureTitle: String,
    val highlightedText: String,
    val name: String,
    val price: String,
    val skuIds: String,
    val subTitle: String
)
