/*
 * Drives the VPN home screen, which shows the last chosen server, the device's IP and a connect
 * control that toggles the tunnel through the VPN SDK held in MainApp.vpnSdk. A tap on
 * connectimage or connectbutton loads the server record for SessionManager.lastSelectedServerIpId
 * from MainViewModel, builds a WGConDisReqBody, requests a WireGuard config and, when not already
 * connected, stores it in SessionManager and passes it to prepareAndStart. SDK status changes
 * reach the screen through coreSdk.funInvoker, which posts to serversViewModel.connectedStateUi,
 * and that observer switches between connectedUi and disConnectedUi. SessionManager is the shared
 * state: the click handlers write serverConIp, conWgConfig and lastSelectedServerIpId, which the
 * UI methods and later taps read. onViewCreated must assign coreSdk before initObserver runs, and
 * onResume repeats the data loads and the observer setup.
 */
package com.evtevel.android.ui.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lornenex.phoenixlib.PhoenixVPN
import com.lornenex.phoenixlib.model.VPNStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evtevel.android.CountryUtils
import com.evtevel.android.MainApp
import com.evtevel.android.R
import com.evtevel.android.api.dataclas.WGConDisReqBody
import com.evtevel.android.databinding.FragmentHomeBinding
import com.evtevel.android.forlocalip.Apiutilsgson
import com.evtevel.android.forlocalip.ServerLocationResponse
import com.evtevel.android.getUDID
import com.evtevel.android.session.SessionManager
import com.evtevel.android.ui.MainActivity
import com.evtevel.android.viewModals.MainViewModel
import com.evtevel.android.viewModals.ServersViewModel
import com.evtevel.android.viewModals.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt injects into this fragment through the generated Hilt_HomeFragment superclass, so the view
 * models below are obtained from Hilt-aware factories.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Assigned in onCreateView. Because it is lateinit, any access before the view is created
     * throws.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to this fragment, so each new HomeFragment instance gets its own MainViewModel and
     * its own lastSelectedServer LiveData.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Shared with the hosting activity, so connectedStateUi, settingStateUi and the server lists
     * are the same instances other fragments in that activity use.
     */
    val serversViewModel: ServersViewModel by activityViewModels()
    /**
     * Points at the application-wide SDK object. initObserver and onDestroyView use it, so it must
     * be set in onViewCreated before either of them runs.
     */
    lateinit var coreSdk: PhoenixVPN
    /**
     * Supplies the logged-in device list. It is fragment-scoped, unlike serversViewModel.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Holds the pulsing animation on connectimage2. It is null only until onViewCreated creates
     * it, and startAnimation and stopAnimation are no-ops while it is null.
     */
    private var animator: ValueAnimator? = null

    /**
     * An interstitial is shown after a fresh connect only when this field holds an ad. The shown
     * code only reads it.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the layout with the fragment's own layoutInflater and keeps the binding for every
     * later view access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating without attaching lets the fragment manager add binding.root to the container
        // itself.
        binding = FragmentHomeBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Wires the click handlers first and then runs the init methods in a fixed order: local IP,
     * device list, a pending connect request, favourite and recent sync, and finally the status
     * observers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("lastselectedserverbyipid", SessionManager.lastSelectedServerIpId.toString())
        // The non-null assertion requires the application to have created the SDK before this view
        // is created. A null vpnSdk throws here and the screen never finishes setting up.
        coreSdk = MainApp.vpnSdk!!

        // Built once per view. Status handling later starts and cancels it through startAnimation
        // and stopAnimation.
        animator = createAnimator(binding.connectimage2)

        // Popping the home entry before navigating means the server list replaces this screen on
        // the back stack instead of sitting on top of it.
        binding.servercontraint.setOnClickListener {
            findNavController().popBackStack()
            findNavController().navigate(R.id.serverListFragment)
        }

        // fromHome is set before navigating so the plan screen can tell that it was opened from
        // here.
        binding.upgradePlanButton.setOnClickListener {
            SessionManager.fromHome = true
            findNavController().navigate(R.id.planFragment)
        }

        // Hides or shows the upgrade button from the shared settingStateUi value.
        initUpgradeButtonVisibility()


        /*"Note: Checking user type and connecting accordingly"*/

        binding.connectimage.setOnClickListener {
            // Disabling the button and re-enabling it 1500 ms later drops repeated taps. For
            // example, a second tap 400 ms after the first is ignored, while one at 1600 ms is
            // accepted.
            binding.connectimage.isEnabled = false
            binding.connectimage.isClickable = false
            Handler(Looper.getMainLooper()).postDelayed({
                binding.connectimage.isEnabled = true
                binding.connectimage.isClickable = true
            }, 1500)

            // Both branches run the same steps, and connectbutton repeats them again, so any
            // change to the connect flow has to be copied into all four copies.
            if (SessionManager.userType == 3 || (SessionManager.isGuestMode && SessionManager.userType == 3)) {
                // Asks the view model to look up the saved server id. The result arrives through
                // lastSelectedServer, which is observed next.
                viewModel.getIndividualServerByIpId(SessionManager.lastSelectedServerIpId)
                // The observer removes itself on its first value, so each tap handles exactly one
                // server record and later emissions do not reconnect.
                viewModel.lastSelectedServer.observe(viewLifecycleOwner) { selected ->
                    viewModel.lastSelectedServer.removeObservers(viewLifecycleOwner)
                    // The record must exist. A null value throws here, before any UI or connection
                    // step runs.
                    val bundle = selected!!
                    binding.serverCountryName.text = bundle.countryName
                    binding.serverCityName.text = bundle.ipName
                    binding.connectedServerCountryFlagIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.connectedServerCountryFlagIv.context,
                            CountryUtils.getFlagImage(bundle.countryCode)
                        )
                    )

                    // Request body built from the stored credentials and the chosen server's ids.
                    // This connect path passes 1 where isConnectCommanded passes 2.
                    val wgConnect = WGConDisReqBody(
                        SessionManager.userMail,
                        SessionManager.userPassword,
                        bundle.vpnServerId.toString(),
                        bundle.ipId.toString(),
                        1,
                        "json"
                    )

                    // When a tunnel is already up, the tap acts as a disconnect. It tears the
                    // tunnel down and still fetches a config, but only records the server and does
                    // not start a new tunnel.
                    if (MainApp.vpnSdk!!.isVpnConnected()) {
                        MainApp.vpnSdk!!.disconnect()

                        // Switches the screen to the disconnected look right away instead of
                        // waiting for the SDK's DISCONNECTED status.
                        disConnectedUi()
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)
                            // A null result, meaning no config was returned, leaves SessionManager
                            // and the server tables untouched.
                            if (result != null) {
                                // serverConIp is what connectedUi shows as the IP, and
                                // serverConIpIndi keeps the country name of the chosen server.
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()
                                // When the backend reports a changed private IP, the flag is set
                                // to true for this ipId in the recent, all-server and favourite
                                // lists, so every list sees the same state.
                                if (result.isprivateipchanged == true) {
                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }
                                // Records the server as the connected one and makes it the default
                                // for the next tap and for the label observer in initObserver.
                                viewModel.saveConnectedServer(bundle.ipId as Int)
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                            }
                        }
                    } else {

                        // Not connected, so this path fetches a config and then starts the tunnel
                        // with it.
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)

                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()

                                if (result.isprivateipchanged == true) {

                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }

                                viewModel.saveConnectedServer(bundle.ipId as Int)

                                // The ad is shown before the tunnel start is launched, using the
                                // current activity.
                                if (mInterstitialAd != null) {

                                    mInterstitialAd?.show(requireActivity())
                                }

                                // The raw config text is kept in SessionManager so other code can
                                // reuse it without fetching it again.
                                SessionManager.conWgConfig = result.configcon.toString()
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                                // launchWhenResumed suspends the start until the fragment is
                                // resumed, so requireActivity() is called only while the fragment
                                // is attached and in the foreground.
                                lifecycleScope.launchWhenResumed {

                                    MainApp.vpnSdk!!.prepareAndStart(
                                        requireActivity(),
                                        result.configcon.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Same flow as the userType 3 branch above: look up the server, update the labels
                // and flag, then connect or disconnect.
                viewModel.getIndividualServerByIpId(SessionManager.lastSelectedServerIpId)
                viewModel.lastSelectedServer.observe(viewLifecycleOwner) { selected ->
                    viewModel.lastSelectedServer.removeObservers(viewLifecycleOwner)
                    val bundle = selected!!
                    binding.serverCountryName.text = bundle.countryName
                    binding.serverCityName.text = bundle.ipName
                    binding.connectedServerCountryFlagIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.connectedServerCountryFlagIv.context,
                            CountryUtils.getFlagImage(bundle.countryCode)
                        )
                    )

                    val wgConnect = WGConDisReqBody(
                        SessionManager.userMail,
                        SessionManager.userPassword,
                        bundle.vpnServerId.toString(),
                        bundle.ipId.toString(),
                        1,
                        "json"
                    )

                    // A live tunnel turns this tap into a disconnect, followed by a config fetch
                    // that only updates stored state.
                    if (MainApp.vpnSdk!!.isVpnConnected()) {
                        MainApp.vpnSdk!!.disconnect()

                        disConnectedUi()
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)
                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()
                                if (result.isprivateipchanged == true) {
                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }
                                viewModel.saveConnectedServer(bundle.ipId as Int)
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                            }
                        }
                    } else {

                        // Fresh-connect path: fetch the config, record the server, show any ad,
                        // then start the tunnel once resumed.
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)

                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()

                                if (result.isprivateipchanged == true) {

                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }

                                viewModel.saveConnectedServer(bundle.ipId as Int)

                                if (mInterstitialAd != null) {

                                    mInterstitialAd?.show(requireActivity())
                                }

                                SessionManager.conWgConfig = result.configcon.toString()
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                                // Deferred until the fragment is resumed, as in the first copy of
                                // this flow.
                                lifecycleScope.launchWhenResumed {

                                    MainApp.vpnSdk!!.prepareAndStart(
                                        requireActivity(),
                                        result.configcon.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second entry point with the same 1500 ms tap guard and the same connect and disconnect
        // flow as connectimage.
        binding.connectbutton.setOnClickListener {
            binding.connectbutton.isEnabled = false
            binding.connectbutton.isClickable = false
            Handler(Looper.getMainLooper()).postDelayed({
                binding.connectbutton.isEnabled = true
                binding.connectbutton.isClickable = true
            }, 1500)
            // Mirrors the connectimage listener branch for branch, so the two controls behave the
            // same.
            if (SessionManager.userType == 3 || (SessionManager.isGuestMode && SessionManager.userType == 3)) {
                viewModel.getIndividualServerByIpId(SessionManager.lastSelectedServerIpId)
                viewModel.lastSelectedServer.observe(viewLifecycleOwner) { selected ->
                    viewModel.lastSelectedServer.removeObservers(viewLifecycleOwner)
                    val bundle = selected!!
                    binding.serverCountryName.text = bundle.countryName
                    binding.serverCityName.text = bundle.ipName
                    binding.connectedServerCountryFlagIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.connectedServerCountryFlagIv.context,
                            CountryUtils.getFlagImage(bundle.countryCode)
                        )
                    )

                    val wgConnect = WGConDisReqBody(
                        SessionManager.userMail,
                        SessionManager.userPassword,
                        bundle.vpnServerId.toString(),
                        bundle.ipId.toString(),
                        1,
                        "json"
                    )

                    // Already connected, so this disconnects, shows the disconnected UI, and
                    // refreshes stored IP and server state from a new config.
                    if (MainApp.vpnSdk!!.isVpnConnected()) {
                        MainApp.vpnSdk!!.disconnect()

                        disConnectedUi()
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)
                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()
                                if (result.isprivateipchanged == true) {
                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }
                                viewModel.saveConnectedServer(bundle.ipId as Int)
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                            }
                        }
                    } else {

                        // Not connected, so this fetches a config and starts the tunnel with it
                        // once the fragment is resumed.
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)

                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()

                                if (result.isprivateipchanged == true) {

                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }

                                viewModel.saveConnectedServer(bundle.ipId as Int)

                                if (mInterstitialAd != null) {

                                    mInterstitialAd?.show(requireActivity())
                                }

                                SessionManager.conWgConfig = result.configcon.toString()
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                                lifecycleScope.launchWhenResumed {

                                    MainApp.vpnSdk!!.prepareAndStart(
                                        requireActivity(),
                                        result.configcon.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Same sequence as the branch above, run when userType is not 3.
                viewModel.getIndividualServerByIpId(SessionManager.lastSelectedServerIpId)
                viewModel.lastSelectedServer.observe(viewLifecycleOwner) { selected ->
                    viewModel.lastSelectedServer.removeObservers(viewLifecycleOwner)
                    val bundle = selected!!
                    binding.serverCountryName.text = bundle.countryName
                    binding.serverCityName.text = bundle.ipName
                    binding.connectedServerCountryFlagIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.connectedServerCountryFlagIv.context,
                            CountryUtils.getFlagImage(bundle.countryCode)
                        )
                    )

                    val wgConnect = WGConDisReqBody(
                        SessionManager.userMail,
                        SessionManager.userPassword,
                        bundle.vpnServerId.toString(),
                        bundle.ipId.toString(),
                        1,
                        "json"
                    )

                    // The disconnect-and-refresh path, identical to the one in the other branches.
                    if (MainApp.vpnSdk!!.isVpnConnected()) {
                        MainApp.vpnSdk!!.disconnect()

                        disConnectedUi()
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)
                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()
                                if (result.isprivateipchanged == true) {
                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }
                                viewModel.saveConnectedServer(bundle.ipId as Int)
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                            }
                        }
                    } else {

                        // The connect path, identical to the one in the other branches.
                        val wgConfigRes = viewModel.getWireGuardConfig(wgConnect)
                        wgConfigRes.observe(viewLifecycleOwner) { result ->
                            viewModel.getWireGuardConfig(wgConnect).removeObservers(viewLifecycleOwner)

                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                                SessionManager.serverConIpIndi = bundle.countryName.toString()

                                if (result.isprivateipchanged == true) {

                                    serversViewModel.changepropertyForallRecentServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changepropertyForallServers(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                    serversViewModel.changeallFavServerList(
                                        true,
                                        SessionManager.userMail,
                                        bundle.ipId.toString()
                                    )
                                }

                                viewModel.saveConnectedServer(bundle.ipId as Int)

                                if (mInterstitialAd != null) {

                                    mInterstitialAd?.show(requireActivity())
                                }

                                SessionManager.conWgConfig = result.configcon.toString()
                                SessionManager.lastSelectedServerIpId = bundle.ipId
                                lifecycleScope.launchWhenResumed {

                                    MainApp.vpnSdk!!.prepareAndStart(
                                        requireActivity(),
                                        result.configcon.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }


        // Starts the asynchronous lookup of the device's public IP. Its callback fills ipValue and
        // SessionManager.serverLocalIp.
        initLocalIp()

        // Requests the logged-in devices for this device's id. The result reaches
        // DeviceListSizeObserver, which initObserver registers.
        initData()

        // Runs a connect if this fragment was opened with startConnect set to true in its
        // arguments.
        isConnectCommanded()

        // Copies the stored favourite and recent flags into the server tables.
        initAllServerFavandRecentServer()

        // Registers the SDK status hook and the label and connected-state observers. It must come
        // after coreSdk is assigned above.
        initObserver()

    }

    /*"Note: function to manage upgrade plan button based on current user plan"*/

    private fun initUpgradeButtonVisibility() {
        // Observed with the view lifecycle, so the button tracks every later change to the shared
        // settings state while the view exists.
        serversViewModel.settingStateUi.observe(viewLifecycleOwner) {
            // Only the value 2 hides the button. INVISIBLE keeps its space in the layout, and null
            // or any other value shows it.
            if (it != null && it == 2) {
                binding.upgradePlanButton.visibility = View.INVISIBLE
            } else {
                binding.upgradePlanButton.visibility = View.VISIBLE
            }
        }
    }


    /*"Note: Function creating animation while connecting"*/

    private fun createAnimator(imageView: ImageView): ValueAnimator {
        // Pulses between 1.0 and 1.5 times scale, 800 ms each way, reversing forever until
        // stopAnimation cancels it.
        val animator = ValueAnimator.ofFloat(1.0f, 1.5f)
        animator.duration = 800
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.connectimage2.scaleX = value
            binding.connectimage2.scaleY = value
            // Alpha fades as the image grows: at scale 1.0 alpha is 1.0, at 1.25 it is 1.0 - 0.25
            // / 0.5 = 0.5, and at 1.5 it is 0.0.
            binding.connectimage2.alpha = 1.0f - (value - 1.0f) / 0.5f
        }
        return animator
    }

    /**
     * Called from onViewCreated and again from each onResume. Every call replaces funInvoker and
     * adds observers tied to the current view lifecycle.
     */
    private fun initObserver() {
        // DeviceListSizeObserver receives each device list that initData's request produces.
        settingsViewModel.deviceList.observe(viewLifecycleOwner, DeviceListSizeObserver)

        // The lambda is stored on the SDK and run from onResume. Status observers are bound to
        // this fragment's view lifecycle. When this fragment has no view, the let
        // block is skipped and no VPN status, speed or IP is observed.
        coreSdk.funInvoker = {

            this.viewLifecycleOwnerLiveData.value?.let { it1 ->
                coreSdk.connectedStatus.observe(it1) { state ->
                    when (state) {
                        // Publishes the connected state through the shared LiveData and also
                        // updates this screen directly.
                        VPNStatus.CONNECTED -> {

                            Log.d("state CONNECTED", "")

                            // postValue delivers on the main thread later, so the connectedStateUi
                            // observer below runs connectedUi a second time after this one.
                            serversViewModel.connectedStateUi.postValue(true) //liveData

                            connectedUi()


                        }

                        // Shows the connecting shield and text and starts the pulse on
                        // connectimage2.
                        VPNStatus.CONNECTING -> {

                            Log.d("state CONNECTING", "")
                            serversViewModel.connectedStateUi.postValue(false)

                            // The connecting image is set here, while connectedUi and
                            // disConnectedUi set the other two shield images.
                            binding.connectimage.setImageResource(R.drawable.connectingshield)
                            binding.connectText.text = getString(R.string.connecting)

                            startAnimation()


                        }

                        // Publishes false and resets the screen to its unprotected look, including
                        // cancelling the pulse.
                        VPNStatus.DISCONNECTED -> {
                            Log.d("state DISCONNECTED", "")
                            serversViewModel.connectedStateUi.postValue(false)

                            // changing vpn connect ui to disconnect ui
                            disConnectedUi()

                        }

                        // Only publishes false. The UI change comes from the connectedStateUi
                        // observer.
                        VPNStatus.DISCONNECTING -> {
                            Log.d("state DISCONNECTING", "")

                            serversViewModel.connectedStateUi.postValue(false)

                        }

                        else -> {}
                    }
                }


                coreSdk.currentDownloadSpeed.observe(it1) { }
                coreSdk.currentUploadSpeed.observe(it1) { }

                // local ip
                coreSdk.myCurrentIp.observe(it1) { currentIp ->

                    binding.iptext.text = "My Ip : $currentIp"
                }
            }

        }


        /*getting last connected server according to local saved user server*/

        viewModel.getIndividualServerByIpId(SessionManager.lastSelectedServerIpId)
            .observe(viewLifecycleOwner) { bundle ->

                if (bundle != null) {
                    binding.serverCountryName.text = bundle.countryName
                    binding.serverCityName.text = bundle.ipName


                    // CountryUtils maps the country code to a drawable resource id, resolved with
                    // the flag view's own context.
                    binding.connectedServerCountryFlagIv.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.connectedServerCountryFlagIv.context,
                            CountryUtils.getFlagImage(bundle.countryCode),
                        )
                    )

                }
            }

        // Single place where the shared connected flag switches the layout, so a change posted by
        // another screen also updates this one.
        serversViewModel.connectedStateUi.observe(viewLifecycleOwner) { state ->

            Log.d("serveruiup", state.toString())

            // A null value throws here, so anything that posts to connectedStateUi must post true
            // or false.
            if (state!!) {

                Log.d("serveruiup", state.toString())

                connectedUi()

            } else {

                disConnectedUi()

            }
        }
    }

    /**
     * Fetches the public IP once per view creation, using Retrofit's enqueue so the request runs
     * off the main thread.
     */
    private fun initLocalIp() {

        // The IP shown, and kept as serverLocalIp, comes from the `query` field of the location
        // response. A non-successful response or an empty body leaves the text unchanged.
        val serverapis = Apiutilsgson.APIServicegson
        //calling the api
        serverapis.getServerLocation().enqueue(object : Callback<ServerLocationResponse?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<ServerLocationResponse?>,
                response: Response<ServerLocationResponse?>
            ) {
                // serverLocalIp is what disConnectedUi shows, so a failed lookup leaves that text
                // at whatever value the session already held.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        SessionManager.serverLocalIp = body.query.toString()
                        binding.ipValue.text = "IP: ${body.query}"
                    }
                }
            }

            // Failures are only logged. The IP text and serverLocalIp keep their previous values.
            override fun onFailure(call: Call<ServerLocationResponse?>, t: Throwable) {
                Log.e("Throwable", t.message.toString())
                t.printStackTrace()
            }
        })
    }

    /**
     * Resets every state-dependent view to the unprotected look. It is called both from taps and
     * from SDK status, so it must be safe to run repeatedly.
     */
    @SuppressLint("SetTextI18n")
    private fun disConnectedUi() {
        Log.d("disConnectedUi", "")
        // Cancelling leaves connectimage2 at the scale and alpha of the frame where the animation
        // stopped, because cancel does not reset the values.
        stopAnimation()

        // Shows the IP found by initLocalIp, not the server's IP.
        binding.ipValue.text = getString(R.string.ip) + SessionManager.serverLocalIp

        binding.connectText.text = getString(R.string.connect_vpn)

        binding.connectimage.setImageResource(R.drawable.shield)

        binding.icState.setImageResource(R.drawable.ic_state)

        binding.ipStatetextid.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        binding.icIp.setImageResource(R.drawable.ic_ip)
        binding.ipValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        Log.d("IPVALUEDISCON", "")

        binding.ipStatetextid.text = getString(R.string.unprotected)
    }

    /**
     * Applies the protected look with green text and connected icons. Every view it touches is
     * also set by disConnectedUi, so the two fully replace each other.
     */
    @SuppressLint("SetTextI18n")
    private fun connectedUi() {


        Log.d("uichangeconnected", "")
        stopAnimation()
        binding.connectText.text = getString(R.string.disconnect_vpn)

        // serverConIp was stored from the config result when the server was chosen. Before any
        // connect in this session it keeps its earlier value.
        binding.ipValue.text = getString(R.string.ip) + SessionManager.serverConIp


        binding.connectimage.setImageResource(R.drawable.shield_connected)


        binding.icState.setImageResource(R.drawable.connected_tick)

        binding.ipStatetextid.setTextColor(ContextCompat.getColor(requireContext(), R.color.textgreen))

        binding.icIp.setImageResource(R.drawable.cloud_connected)
        binding.ipValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.textgreen))

        binding.ipStatetextid.text = getString(R.string.protected_b)

        Log.d("IPVALUECON", "")

    }

    /**
     * Uses the device id from the activity so the device list request is tied to this device.
     */
    private fun initData() {
        val udid = requireActivity().getUDID()
        settingsViewModel.getLoggedInDevices(udid)
    }

    /**
     * Runs a one-time connect when another screen navigates here with startConnect set to true,
     * for example after a server is picked.
     */
    private fun isConnectCommanded() {
        // Missing arguments or a missing key both count as false, so a plain navigation never
        // triggers a connect.
        val shouldStartConnect = arguments?.getBoolean("startConnect", false) ?: false
        Log.e("shouldStartConnect", shouldStartConnect.toString())
        if (shouldStartConnect) {
            // Clearing the flag in the same arguments bundle stops the connect from repeating when
            // the view is recreated, for example after returning from another screen.
            arguments?.putBoolean("startConnect", false)

            viewModel.getIndividualServerByIpId(SessionManager.lastSelectedServerIpId)
            // Removes itself on the first value, so only one server record is used per request.
            viewModel.lastSelectedServer.observe(viewLifecycleOwner) { bundle ->

                viewModel.lastSelectedServer.removeObservers(viewLifecycleOwner)
                // If a tunnel is already up, it is dropped first so that startCon can connect to
                // the newly selected server.
                if (MainApp.vpnSdk!!.isVpnConnected()) {
                    // Uses 2 in the fourth argument, where the tap handlers use 1. The returned IP
                    // becomes serverConIp for the next connected UI.
                    val body = WGConDisReqBody(
                        SessionManager.userMail,
                        SessionManager.userPassword,
                        bundle.vpnServerId.toString(),
                        bundle.ipId.toString(),
                        2,
                        "json"
                    )

                    viewModel.getWireGuardConfig(body)
                        .observe(viewLifecycleOwner) { result ->
                            if (result != null) {
                                SessionManager.serverConIp = result.ip.toString()
                            }
                        }

                    // The disconnect runs right after the request is issued, without waiting for
                    // the config result observed above.
                    MainApp.vpnSdk!!.disconnect()

                    // Marks the screen disconnected at once so the UI does not keep showing the
                    // old connection.
                    serversViewModel.connectedStateUi.postValue(false)
                }

                // The connect itself is done by the hosting activity. requireActivity() must be a
                // MainActivity or the cast throws.
                if (SessionManager.userType == 3) {
                    (requireActivity() as MainActivity).startCon()
                } else {
                    (requireActivity() as MainActivity).startCon()
                }
            }


        }
    }

    /**
     * Loads the saved favourite and recent lists for the current user, then pushes each entry's
     * flags onto the matching rows of the server tables.
     */
    private fun initAllServerFavandRecentServer() {
        serversViewModel.getAllfavServerList(SessionManager.userMail)
        serversViewModel.getAllRecentServerList(SessionManager.userMail)

        // For each favourite entry, its isFav value is written to the all-servers table and the
        // recent table by ipId.
        serversViewModel.favdaoserverList.observe(viewLifecycleOwner) {
            Log.d("splashfav", it.toString())
            // An empty favourites list clears the favourite status on every server for the user,
            // passing 0.
            if (it.isNotEmpty()) {
                for (i in it) {
                    serversViewModel.changeServersFavStatus(
                        i.ipId,
                        i.isFav,
                        SessionManager.userMail
                    )
                    serversViewModel.changeServersFavStatus(
                        i.ipId,
                        i.isFav,
                        SessionManager.userMail
                    )
                    serversViewModel.changeRecentServersFavStatus(
                        i.ipId,
                        i.isFav,
                        SessionManager.userMail
                    )

                }
            } else {
                serversViewModel.changeallServersFavStatus(0, SessionManager.userMail)
            }
        }
        // Mirrors the favourites sync for the recent flag, writing isrecent into the all-servers
        // and recent tables.
        serversViewModel.recentdaoserverList.observe(viewLifecycleOwner) {
            Log.d("splashfav", it.toString())
            if (it.isNotEmpty()) {
                for (i in it) {
                    serversViewModel.changeServersRecentStatus(
                        i.ipId,
                        i.isrecent,
                        SessionManager.userMail
                    )

                    serversViewModel.changeRecentServersRecentStatus(
                        i.ipId,
                        i.isrecent,
                        SessionManager.userMail
                    )

                }
            } else {
                // No recent entries means every server's recent flag is set to false for this
                // user.
                serversViewModel.changeallServersRecentStatus(
                    false,
                    SessionManager.userMail
                )
            }

        }
    }

    /**
     * Runs each time the fragment returns to the foreground. It first invokes the stored status
     * hook and then rebuilds the hook and observers through initObserver.
     */
    override fun onResume() {
        super.onResume()
        Log.d("onResume", SessionManager.isGuestMode.toString())
        // The hook may still be null if the SDK has never had one set. The safe call then skips
        // it.
        coreSdk.funInvoker?.invoke()
        (requireActivity() as MainActivity).initializeAdmob()
        // Refreshes the device list and the stored flags so changes made on other screens show up
        // here.
        initData()
        initAllServerFavandRecentServer()
        initObserver()
        initUpgradeButtonVisibility()
    }


    /**
     * Stops the pulse and drops the SDK status observers bound to this view before the binding's
     * views go away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAnimation()
        // viewLifecycleOwner is still valid inside onDestroyView, so this removes every
        // connectedStatus observer registered for the current view.
        coreSdk.connectedStatus.removeObservers(viewLifecycleOwner)
    }


    /**
     * Asks a guest whether to log in. The positive button leaves guest mode and replaces this
     * screen with the login screen.
     */
    private fun showConfirmationDialog() {

        // Uses the rounded dialog style, with a custom title layout and a custom layout that holds
        // the two action buttons.
        val dialogbox = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MaterialAlertDialog_rounded
        )

        val inflater_isecond = LayoutInflater.from(requireContext())
        val custom_title_lay =
            inflater_isecond.inflate(R.layout.custom_title_layout, null)

        dialogbox.setCustomTitle(custom_title_lay)

        val inflater = LayoutInflater.from(requireContext())
        val view_buttons = inflater.inflate(R.layout.custom_dialouge_button, null)
        // The non-null assertions require the button layout to contain both ids, otherwise this
        // throws before the dialog is built.
        val buttonone = view_buttons.findViewById<MaterialButton>(R.id.customPositiveButton)!!
        val buttontwo =
            view_buttons.findViewById<MaterialButton>(R.id.customNegativeButton)!!

        buttonone.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
        buttontwo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        dialogbox.setView(view_buttons)
        val dialog = dialogbox.create()
        // Touching outside does not dismiss the dialog. Back is handled by the key listener below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // Back while the dialog is open closes the whole activity, not just the dialog.
                // Returning true consumes the key.
                requireActivity().finish()
                true
            } else {
                false
            }
        }

        buttonone.setOnClickListener {

            // Clears guest mode before navigating so the login screen starts from a signed-out
            // state.
            SessionManager.isGuestMode = false
            // Popping home first means that going back from login does not return to this screen.
            findNavController().popBackStack()
            findNavController().navigate(R.id.loginFragment)
            dialog.dismiss()
        }

        // The negative button only closes the dialog and leaves the state unchanged.
        buttontwo.setOnClickListener {

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Offers the plan screen using the second title and button layouts, with the same back-key and
     * outside-touch rules as the confirmation dialog.
     */
    private fun showPurchaseDialog() {

        Log.d("confirmdialouge", "")

        val dialogbox = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MaterialAlertDialog_rounded
        )
        // FOR CUSTOM TITLLE
        var inflater_isecond = LayoutInflater.from(requireContext())
        var custom_title_lay =
            inflater_isecond.inflate(R.layout.custom_title_layout_two, null)

        dialogbox.setCustomTitle(custom_title_lay)

        // FOR BUTOTNS
        var inflater = LayoutInflater.from(requireContext())
        var view_buttons = inflater.inflate(R.layout.custom_dialouge_button_two, null)
        // Both buttons must be present in custom_dialouge_button_two, or the non-null assertions
        // throw.
        val buttonone = view_buttons.findViewById<MaterialButton>(R.id.customPositiveButton)!!
        val buttontwo =
            view_buttons.findViewById<MaterialButton>(R.id.customNegativeButton)!!

        buttonone.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brandColor))
        buttontwo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        buttontwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        dialogbox.setView(view_buttons)
        val dialog = dialogbox.create()
        dialog.setCanceledOnTouchOutside(false)
        // As in the confirmation dialog, back finishes the activity.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                requireActivity().finish()
                true
            } else {
                false
            }
        }

        buttontwo.setOnClickListener {
            dialog.dismiss()
        }

        // Navigates to the plan screen without popping home, so going back returns here.
        buttonone.setOnClickListener {

            findNavController().navigate(R.id.planFragment)
            dialog.dismiss()
        }

        dialog.show()

        // The width is applied after show(), once the dialog has its window. If the window is
        // null, the width is left at its default.
        val window: Window? = dialog.window
        val params: WindowManager.LayoutParams? = window?.attributes
        // The dialog width is 80 percent of the screen width. For example, on a screen 1080 px
        // wide it is 1080 × 0.8 = 864 px.
        val windowWidthPercentage = 0.8 // Adjust the percentage as needed
        params?.width =
            (resources.displayMetrics.widthPixels * windowWidthPercentage).toInt()
        window?.attributes = params
    }

    /**
     * Does nothing until onViewCreated has created the animator. Calling it while the animation is
     * already running restarts it from the beginning.
     */
    private fun startAnimation() {
        animator?.start()
    }

    /**
     * Safe to call when the animator is null or already stopped, which disConnectedUi and
     * onDestroyView both rely on.
     */
    private fun stopAnimation() {
        animator?.cancel()
    }
}
