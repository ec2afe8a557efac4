/*
 * Shows the devices logged in to the account, together with their count. Once the view exists, the
 * RecyclerView gets the adapter. The view model is then asked for devices using this device's
 * UDID. An observer hands each result to the adapter and stores its size in SessionManager. The
 * back button pops the back stack, or goes to settings if there is nothing to pop.
 */
package com.evtevel.android.ui.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.evtevel.android.R
import com.evtevel.android.databinding.FragmentDeviceListBinding
import com.evtevel.android.getUDID
import com.evtevel.android.session.SessionManager
import com.evtevel.android.viewModals.SettingsViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DeviceListFragment : Hilt_DeviceListFragment() {
    private lateinit var binding: FragmentDeviceListBinding
    private val settingsViewModel by viewModels<SettingsViewModel>()
    /**
     * Kept as a field, so the same adapter and its rows survive when the view is destroyed and
     * made again.
     */
    private val deviceAdapter = DeviceAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeviceListBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter before any result can arrive. LiveData gives its latest
        // value to a new observer, so a result that arrives before initObserver runs is still
        // shown.
        initView()
        initData()
        initObserver()
        // Uses the size stored by an earlier load; the observer updates the stored size but not
        // this text.
        binding.devCountNumber.text = SessionManager.deviceListSize.toString()

        binding.backButton.setOnClickListener {
            // Navigating to settings happens only when there is nothing to pop back to.
            if (!findNavController().popBackStack()) {
                findNavController().navigate(R.id.settingsFragment)
            }
        }
    }

    private fun initView() {
        binding.deviceRecycler.apply {
            layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = deviceAdapter
            // Tells RecyclerView that changes to the items do not change the list widget's own
            // size.
            setHasFixedSize(true)

        }
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner so that updates stop once this view is destroyed.
        settingsViewModel.deviceList.observe(viewLifecycleOwner) {
            Log.d("DEVICELIST", "")

            SessionManager.deviceListSize = it.size
            deviceAdapter.initData(it, getUDID(requireActivity()))
        }
    }

    private fun initData() {
        settingsViewModel.getLoggedInDevices(getUDID(requireActivity()))
    }

}
