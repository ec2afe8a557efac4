/*
 * Collects a one-time code typed across four fields, sends it with the stored email for
 * verification, and moves on to the password screen if verification succeeds. When the view is
 * created, a 29-second countdown starts and keeps the resend button disabled until it reaches
 * zero. Pressing resend restarts that countdown and asks the server for a new code. The countdown
 * and both request results write to the same binding, so the timer is cancelled when the view is
 * destroyed. Results arrive as LiveData observed with the view lifecycle, and true means the
 * shared view model's error message is shown.
 */
package com.evtevel.android.ui.createAccount

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.Resendtokenreq
import com.evtevel.android.api.dataclas.Tokenreq
import com.evtevel.android.databinding.FragmentCreateAccountPinBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateAccountPinFragment : Hilt_CreateAccountPinFragment() {

    lateinit var binding: FragmentCreateAccountPinBinding

    private var countdownTimer: CountDownTimer? = null

    /**
     * Sets the countdown length in milliseconds, which onTick then overwrites with the time left,
     * and restartTimer puts it back to 29000 before building a new timer.
     */
    private var remainingTimeInMillis: Long = 29000
    /**
     * This model is scoped to the hosting activity, so its errorMessage is the one read after each
     * request in this fragment.
     */
    private val loginSignupViewModel: LoginSignupViewModel by activityViewModels()
    val viewModel: LoginSignupViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateAccountPinBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // timerc only builds the timer, so the start call on the next line is what begins the
        // countdown.
        timerc()
        countdownTimer?.start()

        // Each watcher receives the field that follows it, which chains pinet1, pinet, pinet2 and
        // pinet3 in the same order used to assemble the token. The last field gets its own watcher
        // instead.
        setupEditTextListener(binding.pinet1, binding.pinet)
        setupEditTextListener(binding.pinet, binding.pinet2)
        setupEditTextListener(binding.pinet2, binding.pinet3)
        setupLastEditTextListener(binding.pinet3)

        binding.resendOtopButton.setOnClickListener {
            restartTimer()
            binding.progress.visibility = View.GONE
            // The code is resent to the email held in SessionManager. The countdown has already
            // restarted at this point, whatever the request result turns out to be.
            val data = loginSignupViewModel.getresendTokenVerify(Resendtokenreq(SessionManager.userMail))
            data.observe(viewLifecycleOwner) {
                binding.progress.visibility = View.GONE
                if (it) {
                    binding.emailEmptyWarning.visibility = View.VISIBLE
                    binding.emailEmptyWarning.text = loginSignupViewModel.errorMessage
                }else{
                    binding.emailEmptyWarning.visibility = View.GONE
                }
            }
        }


        binding.submitButton.setOnClickListener {
            binding.emailEmptyWarning.visibility = View.GONE
            // Spaces are removed after trimming, so a field holding only spaces counts as empty
            // and fails the check below.
            val pin1 = binding.pinet1.text.toString().trim().replace(" ","")
            val pin2 = binding.pinet.text.toString().trim().replace(" ","")
            val pin3 = binding.pinet2.text.toString().trim().replace(" ","")
            val pin4 = binding.pinet3.text.toString().trim().replace(" ","")
            val mail = SessionManager.userMail
            if (pin1.isNotEmpty() && pin2.isNotEmpty()&& pin3.isNotEmpty()&& pin4.isNotEmpty()) {
                binding.progress.visibility = View.VISIBLE
                // Joins the fields in chain order, so digits 1, 2, 3 and 4 give the token "1234".
                val token = "$pin1$pin2$pin3$pin4"
                val data = loginSignupViewModel.getTokenVerify(Tokenreq(mail!!, token,1))
                data.observe(viewLifecycleOwner) {
                    if (it) {
                        // On failure the spinner stays visible for 1500 ms, and then it is
                        // replaced by the error text.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.progress.visibility = View.GONE
                            binding.emailEmptyWarning.visibility = View.VISIBLE
                            binding.emailEmptyWarning.text = loginSignupViewModel.errorMessage
                        }, 1500)
                    } else {
                        binding.progress.visibility = View.GONE
                        binding.emailEmptyWarning.visibility = View.GONE
                        // The navigation target is given by destination id, so reaching it depends
                        // on the current navigation graph containing that id.
                        findNavController().navigate(R.id.createPasswordFragment)
                    }
                }
            }else{
                binding.progress.visibility = View.GONE
                binding.emailEmptyWarning.visibility = View.VISIBLE
                binding.emailEmptyWarning.text = getString(R.string.invalid_credential)
            }
        }
    }

    private fun timerc() {

        // With a tick interval of 1000 ms, each tick stores the time left and refreshes the button
        // and the label.
        countdownTimer = object : CountDownTimer(remainingTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeInMillis = millisUntilFinished
                updateCountdownText()
            }

            override fun onFinish() {
                remainingTimeInMillis = 0
                updateCountdownText()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from writing to a binding whose view has been torn down.
        countdownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }

    private fun setupEditTextListener(currentEditText: EditText, nextEditText: EditText) {
        currentEditText.addTextChangedListener(EditTextWatcher(nextEditText))
    }

    private fun setupLastEditTextListener(lastEditText: EditText) {
        lastEditText.addTextChangedListener(LastEditTextWatcher(lastEditText))
    }

    private fun updateCountdownText() {
        // Integer division drops the remainder, so 28500 ms shows 28, and anything under 1000 ms
        // gives 0, which already re-enables resend.
        val seconds = remainingTimeInMillis / 1000

        if (seconds > 0) {
            binding.resendOtopButton.isEnabled = false
            binding.resendOtopButton.isClickable = false
            binding.resendOtopButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_day_night_bg)
            binding.timerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
            binding.timerText.text = "$seconds"
        } else {
            binding.resendOtopButton.isEnabled = true
            binding.resendOtopButton.isClickable = true
            binding.timerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.resendOtopButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_global_bg)
            binding.timerText.text = getString(R.string.resend_otp)
        }
    }

    private fun restartTimer() {
        // The value is reset before the new timer is built, so the timer starts at the full 29
        // seconds and not at whatever time was left.
        remainingTimeInMillis = 29000
        // The old timer is cancelled first so that only one timer drives the label and the button.
        countdownTimer?.cancel()

        countdownTimer = object : CountDownTimer(remainingTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeInMillis = millisUntilFinished
                updateCountdownText()
            }

            override fun onFinish() {
                remainingTimeInMillis = 0
                updateCountdownText()
            }
        }.start()
    }

}
