/*
 * Onboarding screen with two routes: go to the login screen, or sign in as a guest through the
 * activity-scoped LoginSignupViewModel. The guest path stores the guest credentials in
 * SessionManager, then sends a LoginReqbody with the device's build details. Reaching the home
 * screen is driven separately by the view model's databaseInsertionCompeleted flag, not by the
 * click itself.
 */
package com.evtevel.android.ui.onBoardandSplash

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.databinding.FragmentOnboardingBinding
import com.evtevel.android.getRootedState
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class OnboardingFragment : Hilt_OnboardingFragment() {
    /**
     * Scoped to the activity, so fragments in the same activity share this view model instance and
     * its LiveData state.
     */
    private val loginSignupViewModel by activityViewModels<LoginSignupViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnboardingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here; the fragment attaches the returned root
        // itself.
        binding = FragmentOnboardingBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginBtn.setOnClickListener {
            // Popping first takes onboarding off the back stack, so pressing back on the login
            // screen does not return here.
            findNavController().popBackStack()
            findNavController().navigate(R.id.loginFragment)
        }
        // Signs in as a guest, sending the device details with the request
        binding.createAccountBtn.setOnClickListener {
            SessionManager.setUserMail("Guest User")
            SessionManager.setUserPassword("123456")
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            val isRoot: String = getRootedState()
            val cpuAbi: String = Build.CPU_ABI
            val androidVersion: String = Build.VERSION.RELEASE

            val loginLiveData = loginSignupViewModel.getLogin(
                LoginReqbody(
                    manufacturer = manufacturer,
                    isGuest = 1,
                    isRoot = isRoot,
                    model = model,
                    deviceType = "Android",
                    cpuAbi = cpuAbi,
                    androidVersion = androidVersion,
                    password = "123456",
                    deviceToken = "0000",
                    email = "Guest User",
                    appVersion = "5.0",
                )
            )
            // Each click registers another observer on the returned LiveData, bound to the view
            // lifecycle; guest mode is set only when it emits false.
            loginLiveData.observe(viewLifecycleOwner) {
                if (!it) {
                    SessionManager.setGuestMode(true)
                }
            }
        }


        // Any true value from the shared flag replaces onboarding with home; false is ignored.
        loginSignupViewModel.databaseInsertionCompeleted.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().popBackStack()
                findNavController().navigate(R.id.homeFragment)
            }
        }
    }

}
