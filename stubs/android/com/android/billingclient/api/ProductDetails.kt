// Stand-in for Google Play Billing's ProductDetails (not served here): the app's own model of Play's product
// details in com.evtevel.android.
package com.android.billingclient.api

typealias ProductDetails = com.evtevel.android.ProductDetails
