/*
 * Support screen offering two contact routes, an in-app chat activity and a prefilled plain-text
 * email, plus a back button. The email intent is started only when some installed app can handle
 * it.
 */
package com.evtevel.android.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evtevel.android.R
import com.evtevel.android.databinding.FragmentSupportBinding
import com.evtevel.android.session.SessionManager
import im.crisp.client.ChatActivity

class SupportFragment : Fragment() {

    private lateinit var binding:FragmentSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and not attached to the container; the
        // fragment returns the root so the system adds it.
        binding= FragmentSupportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liveCons.setOnClickListener{
            // Opens the chat library's activity directly, with no extras.
            startActivity(Intent(requireContext(), ChatActivity::class.java))
        }
        binding.emailCons.setOnClickListener{
sendMail()
        }

        binding.backButton.setOnClickListener{
            // Navigating to settings happens only when there is nothing to pop back to.
            if (!findNavController().popBackStack()) {
                findNavController().navigate(R.id.settingsFragment)
            }
        }
    }

    /**
     * Builds an ACTION_SEND with a fixed recipient and subject, and a body that carries the user's
     * mail from SessionManager.
     */
    private fun sendMail() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Support VPN One Click Professional")
        sendIntent.putExtra(Intent.EXTRA_TEXT, "UserName: " + SessionManager.getUserMail())
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // When no activity resolves the intent, the tap does nothing and the user gets no
        // feedback.
        if (sendIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(sendIntent)
        }
    }


}
