/*
 * Screen that collects a feedback rating and text and submits them through the activity's
 * LoginSignupViewModel. Tapping one of four emoji views highlights that view, resets the other
 * three to their plain drawables, stores a label in SessionManager.feedEmoji and sets a local
 * flag. The submit button checks the text first and the emoji flag second. It then sends a
 * GiveFeedbackReq built from the text, SessionManager.userMail and the stored label, and reports
 * the outcome in feedWarn. extractKeywords is a separate helper that matches text against a fixed
 * phrase list.
 */
package com.evtevel.android.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.GiveFeedbackReq
import com.evtevel.android.databinding.FragmentFeedBackBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.LoginSignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FeedBackFragment : Hilt_FeedBackFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFeedBackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Scoped to the host activity, so this instance and its errorMessage are shared with other
     * fragments of that activity.
     */
    private val loginSignupViewModel: LoginSignupViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedBackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
    }

    private fun initClickListener() {
        // All the click lambdas below capture this flag. It starts false on every
        // initClickListener call, so a label left in SessionManager.feedEmoji from earlier does
        // not count until an emoji is tapped again on this view.
        var isEmojiSelected = false
        binding.feedOne.setOnClickListener {
            binding.feedOne.setImageResource(R.drawable.ic_sad_selected)
            binding.feedTwo.setImageResource(R.drawable.feed2)
            binding.feedThree.setImageResource(R.drawable.feed3)
            binding.feedFour.setImageResource(R.drawable.feed4)
            isEmojiSelected = true
            SessionManager.feedEmoji = "sad"
        }
        binding.feedTwo.setOnClickListener {
            binding.feedOne.setImageResource(R.drawable.feed1)
            binding.feedTwo.setImageResource(R.drawable.ic_expressionless_selected)
            binding.feedThree.setImageResource(R.drawable.feed3)
            binding.feedFour.setImageResource(R.drawable.feed4)
            isEmojiSelected = true
            SessionManager.feedEmoji = "expressionless"
        }
        binding.feedThree.setOnClickListener {
            binding.feedOne.setImageResource(R.drawable.feed1)
            binding.feedTwo.setImageResource(R.drawable.feed2)
            binding.feedThree.setImageResource(R.drawable.ic_happy_selected)
            binding.feedFour.setImageResource(R.drawable.feed4)
            isEmojiSelected = true
            SessionManager.feedEmoji = "happy"
        }
        binding.feedFour.setOnClickListener {
            binding.feedOne.setImageResource(R.drawable.feed1)
            binding.feedTwo.setImageResource(R.drawable.feed2)
            binding.feedThree.setImageResource(R.drawable.feed3)
            binding.feedFour.setImageResource(R.drawable.ic_love_selected)
            isEmojiSelected = true
            SessionManager.feedEmoji = "love"
        }
        // Empty text is checked before a missing emoji, so when both are missing only the
        // empty-text message appears.
        binding.feedButton.setOnClickListener {
            binding.feedWarn.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            val feedbackText = binding.adressedit.text.toString()
            // Only an empty string fails this check; whitespace-only text such as "  " passes.
            if (feedbackText.isEmpty()) {
                binding.progress.visibility = View.GONE
                binding.feedWarn.visibility = View.VISIBLE
                binding.feedWarn.text = getString(R.string.feedback_text_field_is_empty)
            } else if (isEmojiSelected) {
                val response = loginSignupViewModel.saveFeedBack(
                    GiveFeedbackReq(
                        feedbackText,
                        SessionManager.userMail,
                        SessionManager.feedEmoji
                    )
                )
                // Observed with viewLifecycleOwner, so updates stop once this fragment's view is
                // destroyed. Both outcomes hide the progress bar and show the view model's
                // errorMessage in feedWarn.
                response.observe(viewLifecycleOwner) { error ->
                    if (error) {
                        binding.feedWarn.visibility = View.VISIBLE
                        binding.progress.visibility = View.GONE
                        binding.feedWarn.text = loginSignupViewModel.errorMessage
                    } else {
                        binding.progress.visibility = View.GONE
                        binding.feedWarn.visibility = View.VISIBLE
                        binding.feedWarn.text = loginSignupViewModel.errorMessage
                    }
                }
            } else {
                binding.progress.visibility = View.GONE
                binding.feedWarn.visibility = View.VISIBLE
                binding.feedWarn.text = getString(R.string.please_select_an_emoji)
            }
        }

        // Pops this screen; settingsFragment is opened only when there is nothing to pop back to.
        binding.backButton.setOnClickListener {
            if (!findNavController().popBackStack()) {
                findNavController().navigate(R.id.settingsFragment)
            }
        }
    }
    /**
     * Returns each phrase in the list that appears anywhere in text, ignoring case. Matches come
     * back in list order, and each phrase appears at most once however often it occurs. Example:
     * "Good UI, secure" yields ["good ui", "secure", "good"], because "good" is also a substring
     * of "Good UI". Empty text yields an empty array.
     */
    fun extractKeywords(text: String): Array<String> {
        val keywordsList = arrayOf(
            "easy to use",
            "easy to connect",
            "good ui",
            "secure",
            "good speed",
            "best support",
            "best for calling",
            "best addons",
            "good",
            "smooth connection",
            "need improvement"
        )
        val extractedKeywords = ArrayList<String>()
        for (keyword in keywordsList) {
            if (text.contains(keyword, ignoreCase = true)) {
                extractedKeywords.add(keyword)
            }
        }

        return extractedKeywords.toTypedArray()
    }


}
