/*
 * Shows the account settings screen: it fills the account, plan and device rows from values held
 * in SessionManager, and wires each row to another screen, a web page or the logout flow. Views
 * are drawn once in onViewCreated and again in onResume; the second time the drawing is keyed on
 * the shared settingStateUi value rather than on SessionManager.userType. Logout first takes down
 * an active VPN tunnel. It then clears session fields and the shared connected state, pops this
 * screen and sends the user to login or account creation. Every render step and listener reads the
 * binding, so all of them need onCreateView to have run first.
 */
package com.evtevel.android.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evtevel.android.MainApp
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.databinding.FragmentSettingsBinding
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.MainViewModel
import com.evtevel.android.viewModals.ServersViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hilt injection reaches this fragment through the Hilt_SettingsFragment base class, which the
 * view model delegates below depend on.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Scoped to this fragment, so it lives only as long as the fragment does. It serves the server
     * lookup and the config request made during logout.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so its connectedStateUi and settingStateUi are the same
     * objects that other fragments of that activity observe.
     */
    private val serversViewModel: ServersViewModel by activityViewModels()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without the container; the framework attaches the returned root itself.
        binding = FragmentSettingsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("viewsett", "")
        // Drawing comes before listeners, and both read the binding set in onCreateView.
        initView()
        initClick()

    }

    /**
     * Sets the labels once from SessionManager. Guest mode decides the name shown and the label of
     * the logout row, while userType and userStatus decide the plan row. A userType of 1 shows the
     * reseller label. A userType of 2 shows either Expired, when userStatus is "3", or the paid
     * label with the expiry date. Any other value falls back to the free layout.
     */
    private fun initView() {
        // Cleared here and again in onResume, so the flag reads false once this screen has
        // resumed.
        SessionManager.fromHome = false
        binding.deviceNumText.text = SessionManager.deviceListSize.toString()

        if (SessionManager.isGuestMode){
            binding.addressText.text = SessionManager.guestUserName
            binding.logoutText.text = getString(R.string.create_new_account)
        }else{
            binding.addressText.text = SessionManager.userMail
            binding.logoutText.text = getString(R.string.log_out)
        }



        if (SessionManager.userType == 1) {
            binding.premiumtext.text = getString(R.string.reseller)
            binding.activeSubText.visibility = View.VISIBLE
        } else if (SessionManager.userType == 2) {
            Log.d("whaatt", SessionManager.userType.toString())
            if (SessionManager.userStatus =="3") {
                binding.premiumtext.text = "Expired"
                binding.getPremText.text = getString(R.string.save_up_to_30)
                binding.premcons.setBackgroundResource(R.drawable.btn_prem_bg)
                binding.premiumtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.freeCol))
                binding.saveCons.text = getString(R.string.upgrade_to_vip)
                binding.activeSubText.visibility = View.VISIBLE
            } else {
                binding.premiumtext.text = getString(R.string.paid)

                // This line and its copy in onResume both pass the stored expiry through
                // getFormattedDate.
                binding.getPremText.text = getString(R.string.expire_on) + " " + getFormattedDate()
                binding.premcons.setBackgroundResource(R.drawable.btn_prem2_bg)
                binding.premiumtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
                binding.saveCons.text = getString(R.string.change_plan)
                binding.activeSubText.visibility = View.GONE
            }
        } else {
            binding.premiumtext.text = getString(R.string.free)
            binding.getPremText.text = getString(R.string.save_up_to_30)
            binding.premcons.setBackgroundResource(R.drawable.btn_prem_bg)
            binding.premiumtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.freeCol))
            binding.saveCons.text = getString(R.string.upgrade_to_vip)
            binding.activeSubText.visibility = View.VISIBLE
        }

    }

    private fun initClick() {
        // Hands the terms page to whichever app handles ACTION_VIEW for a web address.
        binding.termsCons.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.sample-app.example/terms-of-use/")))
        }

        // Each row navigates by destination id in the nav graph, pushing the target on top of this
        // screen.
        binding.deviceCons.setOnClickListener {
            findNavController().navigate(R.id.deviceListFragment)
        }

        binding.supportCons.setOnClickListener {
            findNavController().navigate(R.id.supportFragment)
        }
        binding.feedbackCons.setOnClickListener {
            findNavController().navigate(R.id.feedBackFragment)
        }

        binding.saveCons.setOnClickListener {
            findNavController().navigate(R.id.planFragment)
        }

        // Toggles the protocol options: the arrow points up while the options are shown and down
        // while they are hidden. Whether the first tap expands or collapses them depends on the
        // visibility the layout gives protocolValCons.
        binding.protocolCons.setOnClickListener {

            if (binding.protocolValCons.visibility == View.GONE) {
                binding.protocolArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrowup
                    )
                )
                binding.protocolValCons.visibility = View.VISIBLE
            } else {
                binding.protocolArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_down_black
                    )
                )
                binding.protocolValCons.visibility = View.GONE
            }
        }

        binding.logoutCons.setOnClickListener {

            // Requires MainApp.vpnSdk to be set, since the !! throws otherwise. With a tunnel up,
            // the last chosen server is looked up by its ip id, and a WireGuard request with mode
            // 2 and format "json" is built from its ids; the reply is only logged.
            if (MainApp.vpnSdk!!.isVpnConnected) {
                val selId = SessionManager.lastSelectedServerIpId
                viewModel.getIndividualServerByIpId(selId)
                viewModel.lastSelectedServer.observe(viewLifecycleOwner) {
                    val body =
                        WGConDisReqBody(SessionManager.userMail,
                            SessionManager.userPassword,
                            it.vpnServerId.toString(),
                            it.ipId.toString(),
                            2,
                            "json")
                    viewModel.getWireGuardConfig(body).observe(viewLifecycleOwner) { configob ->
                        Log.d("configResponse", configob.toString())
                    }
                }
                // Runs right after the lookup starts and does not wait for the observers above, so
                // the tunnel is taken down whether or not the request completes.
                MainApp.vpnSdk?.disconnect()
            }

            // postValue delivers the disconnected state to observers of the shared view model on
            // the main thread; the session fields below are then reset to empty or zero.
            serversViewModel.connectedStateUi.postValue(false)
            SessionManager.isLoggedIn = false
            SessionManager.deviceListSize = 0
            SessionManager.lastSelectedVpnServerId = ""
            SessionManager.packageSkuId = ""
            SessionManager.inAppPackagesList = ""
            SessionManager.feedEmoji = ""
            // Guest mode is cleared on both paths. After this screen is popped, a guest is sent to
            // account creation and anyone else to login.
            if (SessionManager.isGuestMode){
                SessionManager.isGuestMode = false
                findNavController().popBackStack()
                findNavController().navigate(R.id.createaccountFragment)
            }else{
                SessionManager.isGuestMode = false
                findNavController().popBackStack()
                findNavController().navigate(R.id.loginFragment)
            }

        }
    }

    /**
     * Redraws from settingStateUi rather than from userType. The branches match initView but key
     * on the observed value, while the Expired check still reads SessionManager.userStatus.
     */
    override fun onResume() {
        super.onResume()
        SessionManager.fromHome = false
        serversViewModel.settingStateUi.observe(viewLifecycleOwner) {
            Log.d("resumesett", SessionManager.userType.toString())
            if (SessionManager.isGuestMode){
                binding.addressText.text = SessionManager.guestUserName
                binding.logoutText.text = getString(R.string.create_new_account)
            }else {
                binding.addressText.text = SessionManager.userMail
                binding.logoutText.text = getString(R.string.log_out)
            }

            when (it) {
                1 -> {
                    binding.premiumtext.text = getString(R.string.reseller)
                    binding.activeSubText.visibility = View.VISIBLE
                }

                2 -> {
                    Log.d("whaatt", SessionManager.userType.toString())
                    if (SessionManager.userStatus == "3") {
                        binding.premiumtext.text = "Expired"
                        binding.getPremText.text = getString(R.string.save_up_to_30)
                        binding.premcons.setBackgroundResource(R.drawable.btn_prem_bg)
                        binding.premiumtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.freeCol))
                        binding.saveCons.text = getString(R.string.upgrade_to_vip)
                        binding.activeSubText.visibility = View.VISIBLE
                    } else {
                        binding.premiumtext.text = getString(R.string.paid)

                        binding.getPremText.text = getString(R.string.expire_on) + " " + getFormattedDate()
                        binding.premcons.setBackgroundResource(R.drawable.btn_prem2_bg)
                        binding.premiumtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
                        binding.saveCons.text = getString(R.string.change_plan)
                        binding.activeSubText.visibility = View.GONE
                    }
                }

                else -> {
                    binding.premiumtext.text = getString(R.string.free)
                    binding.getPremText.text = getString(R.string.save_up_to_30)
                    binding.premcons.setBackgroundResource(R.drawable.btn_prem_bg)
                    binding.premiumtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.freeCol))
                    binding.saveCons.text = getString(R.string.upgrade_to_vip)
                    binding.activeSubText.visibility = View.VISIBLE

                }
            }
        }
        // setOnClickListener replaces any earlier listener on the same view, so calling initClick
        // on every resume still leaves one listener per row.
        initClick()
    }

    override fun onPause() {
        super.onPause()
        Log.d("pausesett", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("destroysett", "")
    }


    /**
     * Expects SessionManager.expireAt as dd-MMM-yyyy and rewrites it as MMM dd, yyyy with the same
     * day, month and year. Both formats use Locale.ENGLISH, so month abbreviations are read and
     * written in English whatever the device locale. Text that doesn't match the source pattern
     * is shown as it was stored.
     */
    private fun getFormattedDate(): String {
        val initialDate = SessionManager.expireAt

        val sourceFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val targetFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)

        // parse(String) reads from the start of the text and may ignore anything after a match.
        // SimpleDateFormat is also lenient by default, so an out-of-range day rolls into a later
        // month instead of being rejected.
        val date: Date? = try { sourceFormat.parse(initialDate) } catch (e: ParseException) { null }
        val formattedDate: String? = date?.let { targetFormat.format(it) }

        return formattedDate ?: initialDate
    }
}
