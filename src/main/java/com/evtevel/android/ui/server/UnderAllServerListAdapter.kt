/*
 * RecyclerView adapter that keeps a full list of IpBundle entries and a filtered view of it,
 * inflating one ItemViewServerCountryBinding row per visible entry. loadData replaces the full
 * list and resets the filter. filterData rebuilds filteredData from serverList by a
 * case-insensitive country name match. The item count follows filteredData.
 */
package com.evtevel.android.ui.server

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtevel.android.databinding.ItemViewServerCountryBinding
import com.evtevel.android.room.dataClass.IpBundle

class UnderAllServerListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
/**
 * Holds the full set from the last loadData; filterData always rebuilds from this list.
 */
private var serverList =  mutableListOf<IpBundle>()
    /**
     * These are the rows shown. The list is public and mutable, so outside edits reach the view
     * only after a notify call.
     */
    var filteredData = mutableListOf<IpBundle>()

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewServerCountryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ServerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServerViewHolder) {
            holder.bind(position, holder)
        }
    }

    inner class ServerViewHolder(private val binding: ItemViewServerCountryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int,holder: ServerViewHolder) {
            if (position >= 0) {
                serverList.size
            }

            itemView.setOnClickListener {}
        }
    }

    fun loadData(list: List<IpBundle>) {
        Log.d("SERVERLIST", list.size.toString())
        serverList.clear()
        serverList.addAll(list)
        // An empty query copies every entry, so a new load clears any active filter.
        filterData("")
        notifyDataSetChanged()
    }

    fun filterData(query: String) {
        filteredData.clear()
        Log.d("QUERYFILT", query)
        if (query.isEmpty()) {
            Log.d("what", query)
            filteredData.addAll(serverList)
        } else {
            filteredData.addAll(serverList.filter {
                // An entry with a null countryName never matches a non-empty query; for example,
                // "ger" matches "Germany".
                it.countryName?.contains(query, ignoreCase = true) ?: false
            })
        }
        notifyDataSetChanged()
    }

}
