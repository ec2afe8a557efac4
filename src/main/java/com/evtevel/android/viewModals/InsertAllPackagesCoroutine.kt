/*
 * Suspends while the view model's repository inserts every given package, so execute must be
 * called from inside a coroutine.
 */
package com.evtevel.android.viewModals

import com.evtevel.android.room.dataClass.PurchasePackage

class InsertAllPackagesCoroutine(
    private val viewModel: LoginSignupViewModel,
    private val packageList: List<PurchasePackage>
) {
    suspend fun execute() {
        viewModel.mainRepository.insertAllPackages(packageList)
    }
}
