/*
 * Runs the create-account screen: a button reads the typed email, sends a signup request through
 * the view model and, from the boolean it emits and the view model's response code, shows a
 * message or moves to the PIN or password screens. A guest button logs in with the device's UDID.
 * A separate observer on the view model's database-insertion flag sends the user home once it
 * turns true. SessionManager carries the email, password, guest and login flags between these
 * callbacks and other screens.
 */
package com.evtevel.android.ui.createAccount

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.Resendtokenreq
import com.evtevel.android.api.dataclas.SignUpReq
import com.evtevel.android.databinding.FragmentCreateaccountBinding
import com.evtevel.android.getDeviceCountryCode
import com.evtevel.android.getRootedState
import com.evtevel.android.getUDID
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateaccountFragment : Hilt_CreateaccountFragment() {

    /**
     * Assigned only in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCreateaccountBinding

    /**
     * Scoped to this fragment by viewModels(), so the signup, resend and login calls below share
     * one instance and its error fields.
     */
    private val loginSignupViewModel: LoginSignupViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layoutInflater = layoutInflater

        binding = FragmentCreateaccountBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding.createAccountButton.setOnClickListener {

            binding.emailEmptyWarning.visibility=View.GONE

            val mail:String=binding.emailET.text.toString().trim().replace(" ","")


            // Stored before the empty check, so an empty string is also written to the session.
            SessionManager.userMail=mail

            if (mail.isEmpty()){
                binding.emailEmptyWarning.visibility=View.VISIBLE
                binding.progress.visibility=View.GONE
                binding.emailEmptyWarning.text=getString(R.string.email_field_is_empty)
            }else{
                binding.progress.visibility=View.VISIBLE

                // Falls back to "BD" when the helper returns null.
                val countryCode = getDeviceCountryCode(requireContext())?:"BD"

                val signup=loginSignupViewModel.getSignup(SignUpReq(mail, countryCode))

                // A true value means the view model's response code decides the outcome; false
                // goes straight to the PIN screen.
                signup.observe(viewLifecycleOwner) { signupResponse ->

                    Log.d("SIGNUPRES", signupResponse.toString())

                    if (signupResponse) {

                        // Code 100 asks for a token resend to the stored email, then waits for
                        // that second boolean result.
                        if (loginSignupViewModel.errorMessageResponseCode == 100) {

                            Log.d("SIGNUPRES", loginSignupViewModel.errorMessage.toString())

                            val resend = loginSignupViewModel
                                .getresendTokenVerify(Resendtokenreq(SessionManager.userMail))

                            resend.observe(viewLifecycleOwner) { response ->
                                if (response) {

                                    Log.d(
                                        "ERRORRES",
                                        loginSignupViewModel.errorMessageforLogin
                                    )

                                    // The message appears after 1500 ms on the main looper, and
                                    // the spinner stays visible until then.
                                    val mainHandler = Handler(Looper.getMainLooper())

                                    mainHandler.postDelayed({
                                        binding.progress.visibility = View.GONE

                                        binding.emailEmptyWarning.visibility = View.VISIBLE

                                        binding.emailEmptyWarning.text =
                                            loginSignupViewModel.errorMessage
                                    }, 1500)


                                } else {


                                    Log.d(
                                        "ERRORRES",
                                        loginSignupViewModel.errorMessage
                                    )

                                    // The message is shown at once, then navigation to the PIN
                                    // screen follows 1000 ms later.
                                    binding.progress.visibility=View.GONE
                                    binding.emailEmptyWarning.visibility =
                                        View.VISIBLE
                                    binding.emailEmptyWarning.text =
                                        loginSignupViewModel.errorMessage

                                    // navigate here

                                    val mainHandler = Handler(Looper.getMainLooper())

                                    mainHandler.postDelayed({

                                        // isAdded is checked before the delayed navigation, so a
                                        // fragment that has already been detached does not call
                                        // findNavController.
                                        if (isAdded && view != null) findNavController()
                                            .navigate(R.id.createAccountPinFragment)


                                    }, 1000)

                                }

                            }

                        } else if (loginSignupViewModel.errorMessageResponseCode == 101) {
                            // Code 101 shows the message and moves to the password screen in the
                            // same pass.
                            Log.d(
                                "ERRORRES",
                                loginSignupViewModel.errorMessageforLogin
                            )

                            binding.progress.visibility=View.GONE
                            binding.emailEmptyWarning.visibility = View.VISIBLE
                            binding.emailEmptyWarning.text = loginSignupViewModel.errorMessage


                            findNavController().navigate(R.id.createPasswordFragment)

                            // navigate to set password

                        } else {

                            // Any other response code only shows the view model's message; the
                            // user stays on this screen.
                            Log.d("SIGNUPRES", loginSignupViewModel.errorMessage.toString())

                            binding.progress.visibility=View.GONE

                            binding.emailEmptyWarning.visibility = View.VISIBLE
                            binding.emailEmptyWarning.text =
                                loginSignupViewModel.errorMessage

                        }


                    } else {

                        binding.progress.visibility=View.GONE

                        binding.emailEmptyWarning.visibility = View.GONE

                        // Stores the email again and clears any stored password before the PIN
                        // step.
                        SessionManager.userMail = mail

                        SessionManager.userPassword = ""

                        // Popping first removes this screen from the back stack, so Back from the
                        // PIN screen skips it.
                        findNavController().popBackStack()
                        findNavController()
                            .navigate(R.id.createAccountPinFragment)

                    }


                }


            }


        }

        binding.goTOGuestButton.setOnClickListener{
            // The same UDID serves as the email and password in the session, and as username,
            // device id and password in the request.
            SessionManager.userMail = getUDID(requireActivity())
            SessionManager.userPassword = getUDID(requireActivity())




            val loginReqbody = LoginReqbody(
                username = getUDID(requireActivity()),
                deviceId = getUDID(requireActivity()),
                password = getUDID(requireActivity()),
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                rooted = getRootedState(),
                supported_primary_abi_list = Build.CPU_ABI,
                osVersion = Build.VERSION.RELEASE,
                ospoint = 0,
                vpnprotocol = 1,
                ostype = "Android",
                buildInfo = "5.0"
            )

            // A false result only marks guest mode; navigation waits for the database-insertion
            // observer further down.
            val loginResponse = loginSignupViewModel.getLogin(loginReqbody)

            loginResponse.observe(viewLifecycleOwner) { response ->

                if (!response) {

                    SessionManager.isGuestMode = true

                }


            }

        }


        // Registered once per view rather than per click. It handles both guest and regular
        // logins, and it needs isGuestMode to be set before the flag turns true.
        loginSignupViewModel.databaseInsertionCompeleted
            .observe(viewLifecycleOwner) {
                if (it) {
                    if (SessionManager.isGuestMode) {

                        findNavController().popBackStack()
                        findNavController().navigate(R.id.homeFragment)


                    } else {

                        // Only the non-guest path marks the session as logged in and stores the
                        // UDID.
                        SessionManager.loggedIn = true
                        SessionManager.isGuestMode = false
                        SessionManager.udid = getUDID(requireActivity())
                        findNavController().popBackStack()
                        findNavController().navigate(R.id.homeFragment)

                    }


                }


            }

        binding.gotosigninbutton.setOnClickListener {

            // Replaces this screen with the login screen rather than stacking the login screen on
            // top of it.
            findNavController().popBackStack()
            findNavController().navigate(R.id.loginFragment)


        }
    }


}
