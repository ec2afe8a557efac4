package com.evtevel.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.evtevel.android.PdfViewFragment
import com.evtevel.android.R
import com.evtevel.android.databinding.ActivityMainBinding
import com.evtevel.android.ui.onBoardandSplash.OnboardingFragment
import com.evtevel.android.ui.onBoardandSplash.SplashFragment
import com.evtevel.android.ui.settings.DeviceListFragment
import com.evtevel.android.ui.settings.FeedBackFragment
import com.evtevel.android.ui.settings.PlanFragment
import com.evtevel.android.ui.settings.SettingsFragment
import com.evtevel.android.ui.settings.SupportFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's one activity: hosts the navigation between the screens in fragmentContainer, and the
 * shared activity-scoped view models of its fragments.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        instance = this
        val navController = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        navController.graph = navController.createGraph(startDestination = R.id.splashFragment) {
            fragment<SplashFragment>(R.id.splashFragment)
            fragment<OnboardingFragment>(R.id.onboardingFragment)
            fragment<SettingsFragment>(R.id.settingsFragment)
            fragment<DeviceListFragment>(R.id.deviceListFragment)
            fragment<FeedBackFragment>(R.id.feedBackFragment)
            fragment<SupportFragment>(R.id.supportFragment)
            fragment<PlanFragment>(R.id.planFragment)
            fragment<PdfViewFragment>(R.id.pdfViewFragment)
            fragment<androidx.fragment.app.Fragment>(R.id.loginFragment) // TEMP
        }
    }

    /** Connects to the selected server (home issue fills this in). */
    fun startCon() {
    }

    /** Loads the interstitial ad that home shows: AdMob is not usable here (stubs/ stand-in), so none is loaded. */
    fun initializeAdmob() {
    }

    /** Reconnects to the last used server for the older server screens (legacy issue fills this in). */
    fun connectLastUsedVpn() {
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        private var instance: MainActivity? = null

        @JvmStatic
        fun isInstanciated(): Boolean = instance != null

        @JvmStatic
        fun instance(): MainActivity = instance!!
    }
}
