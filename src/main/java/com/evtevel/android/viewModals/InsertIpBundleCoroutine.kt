/*
 * Suspends while the view model's repository stores the given IP bundle list, so execute must be
 * called from a coroutine.
 */
package com.evtevel.android.viewModals

import com.evtevel.android.room.dataClass.IpBundle

class InsertIpBundleCoroutine(
    private val viewModel: LoginSignupViewModel,
    private val ipBundleList:List<IpBundle>
) {
   suspend fun execute()
    {
        viewModel.mainRepository.insertIpBundleIntoDb(ipBundleList)
    }
}
