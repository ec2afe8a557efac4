package com.lornenex.phoenixlib.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lornenex.phoenixlib.utils.SessionManagerInternal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The SDK's service; Hilt fills in its session manager when Android creates it. */
@AndroidEntryPoint(Service::class)
class CountdownTimerService : Hilt_CountdownTimerService() {

    @Inject
    lateinit var sessionManager: SessionManagerInternal

    override fun onBind(intent: Intent?): IBinder? = null
}
