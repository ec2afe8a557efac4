/*
 * Runs the login screen: a form login and a guest login are both sent through the shared view
 * model, and their results drive error messages or navigation. The guest path uses the device id
 * as email and password, and the form path sends the trimmed field text. Each request returns a
 * Boolean LiveData, where true is handled as a failed login and false as a success. Moving to the
 * home screen happens in a separate observer of the view model's database insertion signal, which
 * reads SessionManager.isGuestMode. That flag must therefore be set by the result observers before
 * that branch is chosen.
 */
package com.evtevel.android.ui.login

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.getRootedState
import com.evtevel.android.getUDID
import com.evtevel.android.api.dataclas.LoginReqbody
import com.evtevel.android.api.dataclas.Resendtokenreq
import com.evtevel.android.databinding.FragmentLoginBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Uses the Hilt form that names the base class, so the fragment extends the generated
 * Hilt_LoginFragment.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment :
    Hilt_LoginFragment() {
    /**
     * Assigned in onCreateView and read by every click handler and delayed task, so any access
     * before the view exists throws.
     */
    private lateinit var binding: FragmentLoginBinding
    /**
     * Scoped to this fragment, so the error fields read after a login belong to the same instance
     * that sent the request.
     */
    private val loginSignupViewModel: LoginSignupViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("guesmode",SessionManager.isGuestMode.toString())
      // Prefill the stored credentials unless they are the device id of a guest login
      if (SessionManager.userMail != requireActivity().getUDID()){
          binding.emailET.setText(SessionManager.userMail.toString())
          binding.passwordedit.setText(SessionManager.userPassword.toString())
      }
        binding.goTOGuestButton.setOnClickListener {
            // Stores the device id as both credentials, which is exactly what the prefill check
            // above compares against on the next visit.
            SessionManager.userMail = requireActivity().getUDID()
            SessionManager.userPassword = requireActivity().getUDID()

            val accountData = loginSignupViewModel
                .getLogin(
                    LoginReqbody(
                        uDID = requireActivity().getUDID(),
                        email = requireActivity().getUDID(),
                        password = requireActivity().getUDID(),
                        app_version = "5.0",
                        rooted_state = getRootedState(),
                        ipaddress = 0,
                        country = 1,
                        mobile_name = Build.MANUFACTURER,
                        mobile_model = Build.MODEL,
                        android_version = Build.VERSION.RELEASE,
                        device_origin = "Android",
                        mobile_abi = Build.CPU_ABI
                    )
                )
            // Only a false result, which is a success, marks guest mode. The home navigation
            // itself comes from the database insertion observer below.
            accountData.observe(viewLifecycleOwner) {
                if (!it) {
                    SessionManager.isGuestMode = true
                }
            }


        }
        binding.passwordvisibility.setOnClickListener {
            // The flag is flipped before the toggle runs, so the first tap, starting from false,
            // makes the password visible.
            isPasswordVisible = !isPasswordVisible
            togglePasswordVisibility()
        }

        binding.forgetPassButton.setOnClickListener {
            // Pops the current top destination before navigating, so the new screen takes its
            // place instead of stacking on top of it.
            this.findNavController().popBackStack()
            this.findNavController().navigate(R.id.forgetPasswordFragment)
        }

        binding.gotosignupbutton.setOnClickListener {
            this.findNavController().popBackStack()
            this.findNavController().navigate(R.id.createaccountFragment)
        }

        binding.loginButton.setOnClickListener {
            // Clears the warning and spinner from any earlier attempt before the fields are
            // checked again.
            binding.passwordEmptyWaringin.visibility = View.GONE
            binding.progress.visibility = View.GONE
            val emailText = binding.emailET.text.toString().trim()
            val passwordText = binding.passwordedit.text.toString().trim()
            // Credentials are saved to the session before validation, and the resend token request
            // below reads the email from here.
            SessionManager.userMail = emailText
            SessionManager.userPassword = passwordText

            // Empty means empty after trimming, so input made only of spaces goes to the
            // empty-field warning instead of the server.
            if (emailText.isNotEmpty() && (passwordText.isNotEmpty())) {
                binding.progress.visibility = View.VISIBLE

                val accountData = loginSignupViewModel
                    .getLogin(
                        LoginReqbody(
                            uDID = requireActivity().getUDID(),
                            email = binding.emailET.text.toString().trim(),
                            password = binding.passwordedit.text.toString().trim(),
                            app_version = "5.0",
                            rooted_state = getRootedState(),
                            ipaddress = 0,
                            country = 1,
                            mobile_name = Build.MANUFACTURER,
                            mobile_model = Build.MODEL,
                            android_version = Build.VERSION.RELEASE,
                            device_origin = "Android",
                            mobile_abi = Build.CPU_ABI
                        )
                    )
                accountData.observe(viewLifecycleOwner) {
                    if (it) {
                        // The half-second delay lets the view model's error code and message be
                        // read after the failed result arrives.
                        val handler = Handler(Looper.getMainLooper())
                        // The response code of the failed login decides the next screen
                        handler.postDelayed({
                            // Stops the delayed task when the fragment is no longer attached,
                            // because the binding and nav controller would no longer belong to a
                            // live screen.
                            if (!isAdded || view == null) return@postDelayed
                            if (loginSignupViewModel.errorMessageforLoginResponseCode == 100) {
                                Log.d("ERRORRES",loginSignupViewModel.errorMessageforLogin)
                                binding.progress.visibility = View.GONE
                                binding.passwordEmptyWaringin.visibility = View.VISIBLE
                                binding.passwordEmptyWaringin.text = loginSignupViewModel.errorMessageforLogin

                               // Code 100 shows the login error and then asks for a token resend
                               // to the stored email. That reply decides whether the user stays
                               // here or moves on.
                               val resendTokenReq = loginSignupViewModel.getresendTokenVerify(
                                   Resendtokenreq(userEmail = SessionManager.userMail)
                               )
                                resendTokenReq.observe(viewLifecycleOwner){
                                    // A true resend result keeps the user here and, after 1.5
                                    // seconds, replaces the login error with the view model's
                                    // general error message.
                                    if (it){
                                        Log.d("ERRORRES",loginSignupViewModel.errorMessageforLogin)
                                        val handler = Handler(Looper.getMainLooper())
                                        handler.postDelayed({
                                            binding.progress.visibility = View.GONE
                                            binding.passwordEmptyWaringin.visibility = View.VISIBLE
                                            binding.passwordEmptyWaringin.text = loginSignupViewModel.errorMessage
                                        }, 1500)
                                    }else{
                                        Log.d("ERRORREStokenverify",loginSignupViewModel.errorMessage)
                                        binding.progress.visibility = View.GONE
                                        // A false resend result is treated as success and opens
                                        // the PIN screen without popping this fragment.
                                        this.findNavController().navigate(R.id.createAccountPinFragment)

                                    }
                                }
                            } else if (loginSignupViewModel.errorMessageforLoginResponseCode == 101) {
                                Log.d("ERRORRES",loginSignupViewModel.errorMessageforLogin)
                                binding.progress.visibility = View.GONE
                                binding.passwordEmptyWaringin.visibility = View.VISIBLE
                                binding.passwordEmptyWaringin.text = loginSignupViewModel.errorMessageforLogin
                                // Code 101 shows the message and then moves to the create-password
                                // screen. Any other code only shows the message.
                                this.findNavController().navigate(R.id.createPasswordFragment)
                            } else {
                                Log.d("ERRORRES",loginSignupViewModel.errorMessageforLogin)
                                binding.progress.visibility = View.GONE
                                binding.passwordEmptyWaringin.visibility = View.VISIBLE
                                binding.passwordEmptyWaringin.text = loginSignupViewModel.errorMessageforLogin
                            }
                        }, 500)

                    } else {
                        // Clears guest mode so the insertion observer takes the normal-login
                        // branch, which marks the session as logged in.
                        SessionManager.isGuestMode = false
                        binding.progress.visibility = View.GONE
                        SessionManager.userMail = emailText
                        SessionManager.userPassword = passwordText
                    }
                }

            } else {
                binding.passwordEmptyWaringin.visibility = View.VISIBLE
                binding.passwordEmptyWaringin.text =
                    getString(R.string.email_or_password_field_is_empty)
            }
        }

        // Runs on every true emission, whichever login path caused it. The guest branch leaves
        // loggedIn and udid unchanged, while the normal branch sets them before going home.
        loginSignupViewModel.databaseInsertionCompeleted.observe(viewLifecycleOwner) {
            if (it) {
                if (SessionManager.isGuestMode) {
                    this.findNavController().popBackStack()
                    this.findNavController().navigate(R.id.homeFragment)
                } else {
                    SessionManager.loggedIn = true
                    SessionManager.isGuestMode = false
                    SessionManager.udid = requireActivity().getUDID()
                    this.findNavController().popBackStack()
                    this.findNavController().navigate(R.id.homeFragment)
                }


            }
        }
        // Logs the view model state once, when the view is set up, and not after any login.
        Log.d("ERRORRES",loginSignupViewModel.errorMessage)
        Log.d("guestmode",SessionManager.isGuestMode.toString())
    }

    /**
     * Starts hidden, matching the masked input, and is changed only by the visibility button.
     */
    private var isPasswordVisible = false
    /**
     * Switches the field between the visible-password and masked-password input types and updates
     * the eye icon to match the new state.
     */
    private fun togglePasswordVisibility() {
        if (isPasswordVisible) {
            binding.passwordedit.inputType =
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Bold is set again in both branches, so the field keeps the same weight whichever
            // input type is active.
            binding.passwordedit.setTypeface(null, Typeface.BOLD)
            binding.passwordvisibility.setImageResource(R.drawable.eye_open)
        } else {
            binding.passwordedit.setTypeface(null, Typeface.BOLD)
            binding.passwordedit.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordvisibility.setImageResource(R.drawable.eye_close)
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        binding.passwordedit.setSelection(binding.passwordedit.text.length)
    }
}
