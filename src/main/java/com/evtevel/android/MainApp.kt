/*
 * Application entry point that sets up the support chat client, the session store, a unique
 * periodic background job and the VPN SDK when the process starts. It also acts as the WorkManager
 * configuration provider, so workers are built through the Hilt factory.
 */
package com.evtevel.android

import android.app.Application
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lornenex.phoenixlib.PhoenixVPN
import com.evtevel.android.session.SessionManager
import dagger.hilt.android.HiltAndroidApp
import im.crisp.client.Crisp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MainApp : Hilt_MainApp(),Configuration.Provider  {

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    private lateinit var workManager: WorkManager

    override fun onCreate() {
        super.onCreate()
        Crisp.configure(applicationContext, "YOUR_CRISP_WEBSITE_ID")
        // Must run before `vpnPremiumServerUseTime` is read below, since that value comes from the
        // session store.
        SessionManager.init(applicationContext)
        workManager = WorkManager.getInstance(applicationContext)
        // Create a periodic work request
        val constraints = Constraints.Builder()
            .build()
        val time=SessionManager.vpnPremiumServerUseTime

        Log.d("calculateDaysFromApiDate",SessionManager.vpnPremiumServerUseTime.toString())
        // The session value is used as the repeat interval in days.
        val workRequest = PeriodicWorkRequestBuilder<MyWorker>(time, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(applicationContext).apply {
            // Enqueue the work
            enqueueUniquePeriodicWork(
                "NetworkMonitorWork",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
        vpnSdk=PhoenixVPN.init(applicationContext)
    }

    companion object{
        /**
         * Stays null until `onCreate` reaches its last line, so readers must handle null.
         */
        var vpnSdk: PhoenixVPN?=null
    }

    /**
     * Hands WorkManager the Hilt worker factory, so that `MyWorker` can receive injected
     * dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()
}
