/*
 * Holds feature strings and purchase packages; both lists start empty.
 */
package com.evtevel.android.api.dataclas

import com.evtevel.android.room.dataClass.PurchasePackage

data class InAppPaymentPageData(
    var premiumFeaturesList: List<String> = listOf(),
    var iappAndroidPackages: List<PurchasePackage> = listOf()
)
