/*
 * Shows a list of devices in a RecyclerView, one row per DevicesItem, with its model, OS and app
 * version as text. The rows come only from initData, which replaces the whole list, stores the
 * given UDID in thisUdid and redraws every row. Callers must call initData before any rows appear,
 * since the list starts empty.
 */
package com.evtevel.android.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtevel.android.R
import com.evtevel.android.api.dataclas.devices.DevicesItem
import com.evtevel.android.databinding.ItemviewDevicelistBinding

class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    private val deviceDataList: MutableList<DevicesItem> = mutableListOf()

    var logoutDevice: (() -> Unit)? = null

    var removeDevice: ((position: Int) -> Unit)? = null

    var thisUdid: String = ""

    inner class ViewHolder(var binding: ItemviewDevicelistBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemviewDevicelistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return deviceDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = deviceDataList[position]

        // For model "X", osName "Android" and osVersion "14", this reads "X , Android 14".
        binding.addressText.text = "${item.model} , ${item.osName} ${item.osVersion}"
        binding.premiumText.text =
            binding.root.context.getString(R.string.app_version) + item.vpnAppVersion
    }

    fun initData(passedData: List<DevicesItem>, passedUdid: String) {
        thisUdid = passedUdid
        // Clearing first makes each call replace the rows rather than append to them, and an empty
        // list leaves zero rows.
        deviceDataList.clear()
        deviceDataList.addAll(passedData)
        notifyDataSetChanged()

    }

}
