/*
 * Serves as a failure callback: for any throwable, even null, it logs the session's user mail and
 * posts true to databaseInsertionCompeleted.
 */
package com.evtevel.android.viewModals

import android.util.Log
import com.evtevel.android.session.SessionManager

class InsertIpBundleFailureHandler(private val viewModel: LoginSignupViewModel):(Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
    Log.d("username",SessionManager.userMail)
    viewModel.databaseInsertionCompeleted.postValue(true)

}
}
