/*
 * Inflates the done layout and, on the done button, replaces this screen with login.
 */
package com.evtevel.android.ui.createAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.databinding.FragmentSignUpDoneBinding

/** Shown after a password is created or reset; done leads to the login screen. */
class SignUpDoneFragment : Fragment() {

    lateinit var binding: FragmentSignUpDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding exists only from here on; onViewCreated relies on it being set.
        binding = FragmentSignUpDoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener {
            // Popping first drops this screen from the back stack, so back from login does not
            // return here.
            findNavController().popBackStack()
            findNavController().navigate(R.id.loginFragment)
        }
    }
}
