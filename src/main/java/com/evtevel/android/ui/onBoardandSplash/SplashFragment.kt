/*
 * Waits 1.5 seconds, then removes itself from the back stack and opens home or onboarding
 * according to SessionManager.isLoggedIn.
 */
package com.evtevel.android.ui.onBoardandSplash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.databinding.FragmentSplashBinding
import com.evtevel.android.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The first screen: shows the logo, then leads to home when logged in, else to onboarding. */
@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    private lateinit var binding: FragmentSplashBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so leaving before the delay ends cancels the coroutine and
        // no navigation happens.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            // Popping first keeps splash off the back stack, so back from the next screen does not
            // return to splash.
            findNavController().popBackStack()
            // The login state is read after the delay, not when the view is created.
            findNavController().navigate(if (SessionManager.isLoggedIn) R.id.homeFragment else R.id.onboardingFragment)
        }
    }
}
