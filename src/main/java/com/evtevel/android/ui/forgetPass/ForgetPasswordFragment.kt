/*
 * Runs the password-reset request screen. The button handler reads the email field, removes spaces
 * and shows a warning if nothing is left. Otherwise it shows the progress indicator, asks the
 * shared view model for a reset, and observes the result it returns. On error it shows the view
 * model's errorMessage in the warning view; on success it stores the email in SessionManager and
 * navigates to the PIN screen.
 */
package com.evtevel.android.ui.forgetPass

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.Forgetpassreq
import com.evtevel.android.databinding.FragmentForgetPasswordBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment() {

    lateinit var  binding: FragmentForgetPasswordBinding
    /**
     * Scoped to the activity, so this instance and its errorMessage are shared with other
     * fragments of the same activity.
     */
    private val loginSignupViewModel :LoginSignupViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated and the click listener use binding, so it must be assigned here first.
        binding = FragmentForgetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forgetPassButton.setOnClickListener {
            binding.emailEmptyWarning.visibility=View.GONE
            var email=binding.emailET.text.toString().trim().replace(" ", "");

            if(email.isEmpty())
            {
                binding.progress.visibility=View.GONE;
                binding.emailEmptyWarning.visibility=View.VISIBLE
                binding.emailEmptyWarning.setText(getString(R.string.email_field_is_empty))
            }
            else
            {
                binding.progress.visibility=View.VISIBLE;

                // Each click starts a new request and attaches a new observer to the result it
                // returns.
                val result= loginSignupViewModel.getForgetpass(Forgetpassreq(email,2));

                // true means the request failed and the view model holds the error message
                result.observe(viewLifecycleOwner) {
                    if(it)
                    {
                        Log.d("SIGNUPRES", loginSignupViewModel.errorMessage.toString())
                        binding.progress.visibility=View.GONE;
                        binding.emailEmptyWarning.visibility=View.VISIBLE
                        binding.emailEmptyWarning.setText(loginSignupViewModel.errorMessage)
                    }
                    else{
                        // Stores the cleaned address, not the raw field text.
                        SessionManager.setUserMail(email)
                        binding.progress.visibility=View.GONE;
                        binding.emailEmptyWarning.visibility=View.GONE
                        // Navigation happens only on success; both branches hide the progress
                        // indicator.
                        findNavController().navigate(R.id.forgetPasswordPinFragment)
                    }
                }

            }
        }
    }

}
