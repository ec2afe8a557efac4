/*
 * Sets the account password during sign-up. It reads two password fields, strips every space, and
 * checks that they are not both empty and that they match. It then asks the activity-shared
 * LoginSignupViewModel to create the password for the session's email, and the returned LiveData
 * decides the outcome. True shows the view model's error message, while false stores the password
 * and replaces this screen with the sign-up done screen. Two independent flags drive the eye icons
 * that switch each field between hidden and visible text.
 */
package com.evtevel.android.ui.createAccount

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.evtevel.android.R
import com.evtevel.android.api.dataclas.devices.CreatePassReq
import com.evtevel.android.databinding.FragmentCreatePasswordBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreatePasswordFragment : Hilt_CreatePasswordFragment() {

    lateinit var binding: FragmentCreatePasswordBinding
    /**
     * Scoped to the activity, so other fragments of that activity use the same instance, and its
     * errorMessage is read after each response.
     */
    private val loginSignupViewModel: LoginSignupViewModel by activityViewModels()
    /**
     * Both start false, matching fields that open hidden; each click flips its flag before the
     * matching toggle function reads it.
     */
    private var isPasswordVisible = false
    private var isPasswordVisible2 = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatePasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bold is applied here and again after every input type change, since password input types
        // switch the field to a monospace typeface.
        binding.passwordedit.setTypeface(null, Typeface.BOLD);
        binding.confirmPasswordedit.setTypeface(null, Typeface.BOLD);
        binding.passwordvisibility.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            togglePasswordVisibility()
        }
        binding.confirmPasswordvisibility.setOnClickListener {
            isPasswordVisible2 = !isPasswordVisible2
            togglePasswordVisibility2()
        }



        binding.confirmButton.setOnClickListener {

            binding.passEmptyWarn.visibility=View.GONE
            // Spaces are removed everywhere, not only at the ends: "my pass " becomes "mypass".
            val passoword = binding.passwordedit.text.toString().trim().replace(" ","")
            val confirmPassword = binding.confirmPasswordedit.text.toString().trim().replace(" ","")


            // Only both-empty counts as empty; one filled and one empty field, such as "abc" and
            // "", falls through to the mismatch message.
            if (passoword.isEmpty() && confirmPassword.isEmpty()) {
                binding.progress.visibility=View.GONE
                binding.passEmptyWarn.visibility=View.VISIBLE

                binding.passEmptyWarn.setText(getString(R.string.password_or_confirm_password_field_is_empty))
            } else {
                binding.progress.visibility=View.VISIBLE
                if (passoword == confirmPassword) {
                    // The observer below is bound to viewLifecycleOwner, so it stops receiving
                    // values once this fragment's view is destroyed.
                    val response = loginSignupViewModel.createPassword(
                        CreatePassReq(SessionManager.userMail, passoword, confirmPassword)
                    )
                    response.observe(viewLifecycleOwner) { value: Boolean? ->
                        if (value!!) {
                            binding.progress.visibility=View.GONE
                            binding.passEmptyWarn.visibility=View.VISIBLE
                            binding.passEmptyWarn.setText(loginSignupViewModel.errorMessage)
                        } else {

                            binding.passEmptyWarn.visibility=View.VISIBLE

                            binding.passEmptyWarn.setText(loginSignupViewModel.errorMessage)
                            binding.progress.visibility=View.GONE
                            // The password is saved in SessionManager only after the request
                            // reports false.
                            SessionManager.setUserPassword(passoword)
                            // Popping this screen first keeps it off the back stack, so Back from
                            // the done screen does not return here.
                            findNavController().popBackStack()
                            findNavController().navigate(R.id.signUpDoneFragment)

                        }
                    }
                } else {
                    binding.progress.visibility=View.GONE
                    binding.passEmptyWarn.visibility=View.VISIBLE
                    binding.passEmptyWarn.setText(getString(R.string.password_and_confirm_password_do_not_match))
                }
            }
        }

    }

    private fun togglePasswordVisibility() {
        if (isPasswordVisible) {
            binding.passwordedit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.passwordedit.setTypeface(null, Typeface.BOLD);
            binding.passwordvisibility.setImageResource(R.drawable.eye_open)
        } else {
            binding.passwordedit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordedit.setTypeface(null, Typeface.BOLD);
            binding.passwordvisibility.setImageResource(R.drawable.eye_close)
        }

        // Changing inputType can reset the cursor, so it is placed back at the end of the typed
        // text.
        binding.passwordedit.setSelection(binding.passwordedit.text.length)
    }

    private fun togglePasswordVisibility2() {
        // Same steps as togglePasswordVisibility, applied to the confirm field with its own flag.
        if (isPasswordVisible2) {
            binding.confirmPasswordedit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.confirmPasswordedit.setTypeface(null, Typeface.BOLD);

            binding.confirmPasswordvisibility.setImageResource(R.drawable.eye_open)
        } else {
            binding.confirmPasswordedit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.confirmPasswordedit.setTypeface(null, Typeface.BOLD);

            binding.confirmPasswordvisibility.setImageResource(R.drawable.eye_close)
        }
        // Move cursor to the end of the text
        binding.confirmPasswordedit.setSelection(binding.confirmPasswordedit.text.length)
    }
}
