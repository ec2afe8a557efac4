/*
 * Builds the navigation graph in code with splash as the start, wires the bottom navigation to it,
 * and exposes the live activity through a static reference so other code can trigger a connection.
 * startCon picks between two routes: when home is the current screen it clicks home's connect
 * button, otherwise it opens home with startConnect true so home starts the connection itself. The
 * static reference is set in onCreate and cleared in onDestroy only if it still points at the
 * activity being destroyed.
 */
package com.evtevel.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.ui.setupWithNavController
import com.evtevel.android.PdfViewFragment
import com.evtevel.android.R
import com.evtevel.android.databinding.ActivityMainBinding
import com.evtevel.android.ui.home.HomeFragment
import com.evtevel.android.ui.createAccount.CreateAccountPinFragment
import com.evtevel.android.ui.createAccount.CreatePasswordFragment
import com.evtevel.android.ui.createAccount.CreateaccountFragment
import com.evtevel.android.ui.createAccount.SignUpDoneFragment
import com.evtevel.android.ui.forgetPass.ForgetPasswordCreateFragment
import com.evtevel.android.ui.forgetPass.ForgetPasswordFragment
import com.evtevel.android.ui.forgetPass.ForgetPasswordPinFragment
import com.evtevel.android.ui.login.LoginFragment
import com.evtevel.android.ui.onBoardandSplash.OnboardingFragment
import com.evtevel.android.ui.onBoardandSplash.SplashFragment
import com.evtevel.android.ui.server.ServerListFragment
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

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From here until onDestroy, instance() returns this activity; a newer MainActivity's
        // onCreate overwrites it.
        instance = this
        // The cast assumes fragmentContainer holds a NavHostFragment; any other fragment there
        // throws ClassCastException.
        val navController = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        // Built in code rather than from a navigation resource, so every destination id used with
        // navigate must appear in this block.
        navController.graph = navController.createGraph(startDestination = R.id.splashFragment) {
            fragment<SplashFragment>(R.id.splashFragment)
            fragment<OnboardingFragment>(R.id.onboardingFragment)
            fragment<ServerListFragment>(R.id.serverListFragment)
            fragment<HomeFragment>(R.id.homeFragment) {
                // Defaults to false, so plain navigation to home does not connect; startCon passes
                // true.
                argument("startConnect") { type = NavType.BoolType; defaultValue = false }
            }
            fragment<LoginFragment>(R.id.loginFragment)
            fragment<CreateaccountFragment>(R.id.createaccountFragment)
            fragment<CreateAccountPinFragment>(R.id.createAccountPinFragment)
            fragment<CreatePasswordFragment>(R.id.createPasswordFragment)
            fragment<SignUpDoneFragment>(R.id.signUpDoneFragment)
            fragment<ForgetPasswordFragment>(R.id.forgetPasswordFragment)
            fragment<ForgetPasswordPinFragment>(R.id.forgetPasswordPinFragment)
            fragment<ForgetPasswordCreateFragment>(R.id.forgetPasswordCreateFragment)
            fragment<SettingsFragment>(R.id.settingsFragment)
            fragment<DeviceListFragment>(R.id.deviceListFragment)
            fragment<FeedBackFragment>(R.id.feedBackFragment)
            fragment<SupportFragment>(R.id.supportFragment)
            fragment<PlanFragment>(R.id.planFragment)
            fragment<PdfViewFragment>(R.id.pdfViewFragment)
        }
        // The bottom navigation opens the three top pages and shows only while one of them is on screen.
        binding.bottomNav.setupWithNavController(navController)
        // Runs on every destination change, back navigation included, so the bar's visibility
        // tracks the current screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNav.isVisible = binding.bottomNav.menu.findItem(destination.id) != null
        }
    }

    /** Connects to the selected server: home's own connect, or home opened with startConnect. */
    fun startCon() {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The primary navigation fragment is the destination currently shown; as? gives null for
        // any screen other than home.
        val home = host.childFragmentManager.primaryNavigationFragment as? HomeFragment
        // Reusing the visible home's button runs its own connect path instead of stacking a second
        // home.
        if (home != null) home.binding.connectbutton.performClick()
        else host.navController.navigate(R.id.homeFragment, bundleOf("startConnect" to true))
    }

    /** Loads the interstitial ad that home shows: AdMob is not usable here (stubs/ stand-in), so none is loaded. */
    fun initializeAdmob() {
    }

    /** Reconnects for the older server screens, through the app's own connect. */
    fun connectLastUsedVpn() {
        startCon()
    }

    override fun onDestroy() {
        // Compared by identity so destroying an older activity after a newer one's onCreate does
        // not clear the newer reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        private var instance: MainActivity? = null

        @JvmStatic
        fun isInstanciated(): Boolean = instance != null

        /**
         * Throws NullPointerException when no activity is held; isInstanciated tells beforehand.
         */
        @JvmStatic
        fun instance(): MainActivity = instance!!
    }
}
