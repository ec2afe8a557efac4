/*
 * Runs the PIN step of password reset: it collects four single-character fields, joins them into a
 * token and sends it with the stored email for verification, then navigates to the create-password
 * screen on success. A resend button re-requests the code through the view model, and a countdown
 * timer keeps that button disabled until it runs out. The timer's callbacks and the button
 * handlers share remainingTimeInMillis and the view binding. The timer must be built by timerc or
 * restartTimer before it can start.
 */
package com.evtevel.android.ui.forgetPass

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.Forgetpassreq
import com.evtevel.android.api.dataclas.Tokenreq
import com.evtevel.android.databinding.FragmentForgetPasswordPinBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgetPasswordPinFragment : Hilt_ForgetPasswordPinFragment() {

    private val loginSignupViewModel: LoginSignupViewModel by viewModels()
    private var  countdownTimer: CountDownTimer? = null
    /**
     * Live countdown in milliseconds. It starts at 29000, each tick overwrites it, and
     * updateCountdownText reads it, so after a run it holds the last tick's value until
     * restartTimer resets it.
     */
    private var  remainingTimeInMillis: Long = 29000L
    
    lateinit var binding: FragmentForgetPasswordPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentForgetPasswordPinBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("ERRORMESSAGE",loginSignupViewModel.errorMessage)
        // timerc only assigns countdownTimer, so it must run first; otherwise the safe call on the
        // next line would find null and start nothing.
        timerc()
       countdownTimer?.start()
        // Chains focus pinet1 → pinet → pinet2 → pinet3; the last field drops focus instead of
        // moving on.
        setupEditTextListener(binding.pinet1,binding.pinet)
        setupEditTextListener(binding.pinet,binding.pinet2)
        setupEditTextListener(binding.pinet2,binding.pinet3)
        setupLastEditTextListener(binding.pinet3)

        binding.otpButton.setOnClickListener(View.OnClickListener {
            // Restarting right away makes the next tick disable the button again, whatever the
            // request returns.
            restartTimer()
            binding.progress.visibility=View.GONE
            val worker =
                loginSignupViewModel.getForgetpass(Forgetpassreq(SessionManager.userMail))
            worker.observe(viewLifecycleOwner, Observer {
                // A true value means the request failed, and the view model's errorMessage is
                // shown; false hides the warning.
                if (it) {
                    binding.progress.visibility=View.GONE
                    binding.emailEmptyWarning.visibility = View.VISIBLE
                    binding.emailEmptyWarning.text = loginSignupViewModel.errorMessage
                } else {
                    binding.progress.visibility=View.GONE
                    binding.emailEmptyWarning.visibility = View.GONE

                }
            })
        })

        binding.submitButton.setOnClickListener(View.OnClickListener {
            binding.emailEmptyWarning.visibility = View.GONE
            val pin1 = binding.pinet1.text.toString().trim().replace(" ","")
            val pin2 = binding.pinet.text.toString().trim().replace(" ","")
            val pin3 = binding.pinet2.text.toString().trim().replace(" ","")
            val pin4 = binding.pinet3.text.toString().trim().replace(" ","")
            val email=SessionManager.userMail
            // Fields are checked after trimming and removing spaces, so a field that holds only a
            // space counts as empty.
            if (pin1.length ==0 || pin2.length ==0 || pin3.length ==0 || pin4.length ==0) {
                binding.progress.visibility=View.GONE
                binding.emailEmptyWarning.visibility = View.VISIBLE
                binding.emailEmptyWarning.text = getString(R.string.invalid_credential)
            } else {
                binding.progress.visibility=View.VISIBLE
                // The fields are joined in on-screen order, for example "4","7","0","2" gives
                // "4702".
                val token=pin1+pin2+pin3+pin4
                val worker =
                    loginSignupViewModel.getTokenVerify(Tokenreq(email!!,token,1))
                worker.observe(viewLifecycleOwner, Observer {
                    if (it) {
                        // On failure the spinner stays visible for 1500 ms before the error text
                        // replaces it.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.progress.visibility=View.GONE
                            binding.emailEmptyWarning.visibility = View.VISIBLE
                            binding.emailEmptyWarning.text = loginSignupViewModel.errorMessage
                        }, 1500)
                    } else {
                        binding.progress.visibility=View.GONE
                        binding.emailEmptyWarning.visibility = View.GONE
                        // Popping first takes this PIN screen off the back stack, so the create
                        // screen replaces it rather than sitting above it.
                        findNavController().popBackStack()
                        findNavController().navigate(R.id.forgetPasswordCreateFragment)
                    }
                })



            }
        })



    }


    /**
     * Builds the first timer but does not start it. It uses the same callbacks as restartTimer.
     */
    private fun timerc() {
        countdownTimer = object : CountDownTimer(remainingTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeInMillis = millisUntilFinished
                updateCountdownText()
            }
            // Redraws from the value stored by the last tick; remainingTimeInMillis is not set to
            // zero here.
            override fun onFinish() {
                updateCountdownText()
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise keep calling requireContext and the binding after the
        // fragment is gone.
        countdownTimer?.cancel()
    }
    private fun setupEditTextListener(currentEditText: EditText, nextEditText: EditText) {
        currentEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Move to the next PIN field once a digit has been entered
                override fun afterTextChanged(s: Editable?) {
                    // Only a length of exactly one moves focus. Clearing a field does not move
                    // focus back.
                    if (s?.length == 1) {
                        nextEditText.requestFocus()
                    }
                }
            },
        )
    }

    private fun setupLastEditTextListener(lastEditText: EditText) {
        lastEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Leave the last PIN field once it has been filled
                override fun afterTextChanged(s: Editable?) {
                    if (s?.length == 1) {
                        lastEditText.clearFocus()
                    }
                }
            },
        )
    }
    /**
     * Integer division truncates: 4500 ms shows "4", and anything under 1000 ms gives 0, which
     * enables the resend button, turns the text white and shows the resend_otp string.
     */
    private fun updateCountdownText() {
        val secondsLeft = remainingTimeInMillis / 1000

        if (secondsLeft <= 0) {
            binding.otpButton.isEnabled=true
            binding.otpButton.isClickable=true
            binding.timerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.otpButton.background= ContextCompat.getDrawable(requireContext(),R.drawable.btn_global_bg)
            binding.timerText.text = getString(R.string.resend_otp)

        } else {
            // Both isEnabled and isClickable are switched together with the background, so the
            // button looks and acts disabled while seconds remain.
            binding.otpButton.isEnabled=false
            binding.otpButton.isClickable=false
            binding.otpButton.background= ContextCompat.getDrawable(requireContext(),R.drawable.btn_day_night_bg)
            binding.timerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
            binding.timerText.text = secondsLeft.toString()
        }
    }

    private fun restartTimer() {
        // The field must be reset before building the new timer, because the old run leaves it
        // near zero and the constructor reads it as the total duration.
        remainingTimeInMillis = 29000L
        // Cancelling the old timer keeps two timers from writing remainingTimeInMillis at once.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(remainingTimeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeInMillis = millisUntilFinished
                updateCountdownText()
            }

            override fun onFinish() {
                updateCountdownText()
            }
        }
        countdownTimer?.start()
    }

}
