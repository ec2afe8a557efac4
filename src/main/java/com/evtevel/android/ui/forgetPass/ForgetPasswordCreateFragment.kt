/*
 * Drives the screen where a user sets a new password after a reset: two password fields, each with
 * its own show/hide toggle, and a confirm button. On confirm, both inputs are normalised and
 * compared, and a warning label or progress indicator is shown. When they match, a Resetreq is
 * sent through the activity-scoped LoginSignupViewModel and the returned Boolean LiveData is
 * observed. The observed value decides whether the screen shows the view model's errorMessage or
 * moves on to the sign-up-done destination.
 */
package com.evtevel.android.ui.forgetPass

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.Resetreq
import com.evtevel.android.databinding.FragmentForgetPasswordCreateBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgetPasswordCreateFragment : Hilt_ForgetPasswordCreateFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding:FragmentForgetPasswordCreateBinding
    /**
     * These flags hold the current visibility of each field and are flipped before the matching
     * toggle method reads them.
     */
    private var isPasswordVisible = false
    private var isPasswordVisible2 = false
    /**
     * Scoped to the activity, so the fragment shares this view model instance, including its
     * errorMessage, with other fragments of the same activity.
     */
    private val loginSignupViewModel: LoginSignupViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without attaching to the container;
        // the fragment adds the returned root itself.
        binding=FragmentForgetPasswordCreateBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields start bold, and each toggle method sets bold again after changing the input
        // type.
        binding.passwordedit.setTypeface(null,Typeface.BOLD)
        binding.confirmPasswordedit.setTypeface(null, Typeface.BOLD)

        binding.passwordvisibility.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            togglePasswordVisibility()
        }
        binding.confirmPasswordvisibility.setOnClickListener {
            isPasswordVisible2 =!isPasswordVisible2
            togglePasswordVisibility2()
        }
        binding.confirmButton.setOnClickListener {
            // The warning is hidden at the start of every click, so only the outcome of this
            // attempt stays visible.
            binding.passEmptyWarn.setVisibility(View.GONE)
            // Both inputs have all spaces removed, not only the outer ones; for example " ab c "
            // becomes "abc".
            val newPassword = binding.passwordedit.text.toString().trim().replace(" ","")
            val confirmPassword = binding.confirmPasswordedit.text.toString().trim().replace(" ","")
            // This branch runs only when both fields are empty. If one is empty and the other
            // holds "abc", the values differ and the mismatch branch shows its message instead.
            if(newPassword.isEmpty() && confirmPassword.isEmpty()){
                binding.progress.setVisibility(View.GONE)
                binding.passEmptyWarn.setVisibility(View.VISIBLE)
                binding.passEmptyWarn.setText(getString(R.string.new_password_or_confirm_new_password_field_is_empty))
            }
            else{
                binding.progress.setVisibility(View.VISIBLE)
                if(newPassword == confirmPassword){
                    // The request carries the stored user mail, a null second argument and both
                    // passwords.
                    val resetpass = loginSignupViewModel.getResetpass(Resetreq(SessionManager.userMail,null,newPassword,confirmPassword))
                    resetpass.observe(viewLifecycleOwner){message->
                        if(message){
                            // When the observed value is true, the screen stays here and the view
                            // model's errorMessage appears after a 1500 ms delay on the main
                            // thread.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.progress.setVisibility(View.GONE)
                                binding.passEmptyWarn.setVisibility(View.VISIBLE)
                                binding.passEmptyWarn.setText(loginSignupViewModel.errorMessage)
                            },1500)
                        }
                        else{
                            binding.passEmptyWarn.setVisibility(View.VISIBLE)
                            binding.passEmptyWarn.setText(loginSignupViewModel.errorMessage)
                            binding.progress.setVisibility(View.GONE)
                            // Popping first removes this screen from the back stack, so Back from
                            // signUpDoneFragment does not return here.
                            findNavController().popBackStack()
                            findNavController().navigate(R.id.signUpDoneFragment)
                        }

                    }
                }
                else{
                    binding.progress.setVisibility(View.GONE)
                    binding.passEmptyWarn.setVisibility(View.VISIBLE)
                    binding.passEmptyWarn.setText(getString(R.string.new_password_and_confirm_new_password_do_not_match))
                }

            }

        }


    }
    /**
     * Picks the visible or hidden password variation from the flag, sets bold again and swaps the
     * eye icon. It then puts the cursor after the last character, for example at 8 for an
     * 8-character entry.
     */
    private fun togglePasswordVisibility() {
        if (isPasswordVisible) {
            binding.passwordedit.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            )
            binding.passwordedit.setTypeface(null, Typeface.BOLD)
            binding.passwordvisibility.setImageResource(R.drawable.eye_open)
        } else {
            binding.passwordedit.setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            binding.passwordedit.setTypeface(null, Typeface.BOLD)
            binding.passwordvisibility.setImageResource(R.drawable.eye_close)
        }
        binding.passwordedit.setSelection(binding.passwordedit.text.length)
    }
    /**
     * Does the same as togglePasswordVisibility for the confirm field, driven by
     * isPasswordVisible2 and its own icon.
     */
    private fun togglePasswordVisibility2() {
        if (isPasswordVisible2) {
            binding.confirmPasswordedit.setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            )
            binding.confirmPasswordedit.setTypeface(null, Typeface.BOLD)
            binding.confirmPasswordvisibility.setImageResource(R.drawable.eye_open)
        } else {
            binding.confirmPasswordedit.setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            binding.confirmPasswordedit.setTypeface(null, Typeface.BOLD)
            binding.confirmPasswordvisibility.setImageResource(R.drawable.eye_close)
        }
        binding.confirmPasswordedit.setSelection(binding.confirmPasswordedit.text.length)
    }

}
