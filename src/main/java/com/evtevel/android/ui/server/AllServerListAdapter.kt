/*
 * A RecyclerView adapter that lists countries, where each row can expand to show a nested list of
 * that country's cities. loadData stores the full list, and filterData builds the visible subset
 * from it. getItemCount and bind both read the visible subset, so filtering changes both how many
 * rows there are and which country each row shows. Click callbacks registered through the setters
 * are handed down to each row's child adapter and pass the chosen IpBundle back to the caller. The
 * isFree flag given to the constructor is passed on to every child adapter.
 */
package com.evtevel.android.ui.server

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtevel.android.CountryUtils
import com.evtevel.android.R
import com.evtevel.android.databinding.ItemViewServerCountryBinding
import com.evtevel.android.dataclas.CountryDataClass
import com.evtevel.android.room.dataClass.IpBundle

/**
 * isFree is fixed when the adapter is built. It only decides which flag each
 * CountryChildServerListAdapter receives; otherwise both branches of bind set up the same flag
 * image, country name, expand toggle and callbacks.
 */
class AllServerListAdapter(private val isFree: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks stay null until their setters are called, and they are called with ?.invoke,
     * so a city or favourite click made before registration does nothing.
     */
    private var onCityItemclick: ((IpBundle) -> Unit)? = null
    private var onClickParentfav : ((IpBundle) -> Unit)? = null
    fun setOnCityItemclick(listener: (IpBundle) -> Unit) { onCityItemclick = listener }
    fun setOnClickParentfav(listener: (IpBundle) -> Unit) { onClickParentfav = listener }

    /**
     * serverList holds everything from the last loadData call, while filteredData holds only the
     * rows currently shown.
     */
    private var serverList: MutableList<CountryDataClass> = mutableListOf()
    private var filteredData: MutableList<CountryDataClass> = mutableListOf()
    /**
     * This returns the adapter's own mutable list typed as List, so any later loadData or
     * filterData call changes what the caller is holding.
     */
    fun getFilteredData(): List<CountryDataClass> = filteredData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewServerCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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


    /**
     * The adapter copies the elements into serverList and does not keep the caller's list.
     * filterData("") then copies everything into filteredData and already calls
     * notifyDataSetChanged, so the redraw here runs a second time.
     */
    fun loadData(list: List<CountryDataClass>) {
        Log.d("SERVERLIST", list.toString())
        serverList.clear()
        serverList.addAll(list)
        filterData("")
        notifyDataSetChanged()

    }
    /**
     * filteredData is cleared and rebuilt from serverList on every call. Only an empty string
     * shows everything, so a query of a single space still goes through the matching path.
     */
    fun filterData(query: String) {
        filteredData.clear()
        Log.d("QUERYFILT",query.toString())
        if (query.isEmpty()) {
            Log.d("what",query.toString())
            filteredData.addAll(serverList)
        } else {
            val temparray:MutableList<CountryDataClass> = mutableListOf()
           // For example, the query "par" keeps a country named "Paraguay" and also any country
           // with a city whose ipName contains "PAR", ignoring case. A country kept because of one
           // city still shows its whole cityList. A null name counts as no match.
           temparray.addAll( serverList.filter { cdc ->
               val countryMatch = cdc.countryName?.contains(query, ignoreCase = true) == true

               // Check if city name inside cityList contains query
               val cityMatch = cdc.cityList.any { city ->
                   city.ipName?.contains(query, ignoreCase = true) == true
               }

               countryMatch || cityMatch  // Return true if either country or city matches
           })
            filteredData.addAll(temparray)
        }
        notifyDataSetChanged()
    }

    inner class ServerViewHolder(private val binding: ItemViewServerCountryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, holder: ServerViewHolder) {
            if (position in 0 until serverList.size) {
                // The row's data comes from filteredData, so rows appear in the order the filter
                // produced.
                val cdc = filteredData[position]
                Log.d("CountrycodeServer", cdc.countryCode)

                if (isFree) {
                    // A new child adapter and layout manager are attached on every bind, so the
                    // nested list always holds this country's cityList.
                    val childadapter = CountryChildServerListAdapter(true)
                    binding.favoriteServerRv.apply {
                        layoutManager = LinearLayoutManager(binding.root.context,  RecyclerView.VERTICAL, false)
                        adapter = childadapter
                        setHasFixedSize(true)
                    }
                    // CountryUtils turns countryCode into a drawable resource id for the flag.
                    binding.nearestServerCountryFlagIv.setImageDrawable(ContextCompat.getDrawable(binding.nearestServerCountryFlagIv.context,  CountryUtils.getFlagImage(cdc.countryCode)))
                    binding.serverCountryTv.text = cdc.countryName



                    childadapter.loadData(cdc.cityList)
                    // A favourite tap in the child list is passed up unchanged to
                    // onClickParentfav.
                    childadapter.onFavclick = {  ipBundle ->
                        Log.e("countryonFavclick",ipBundle.toString())
                        onClickParentfav?.invoke(ipBundle)

                    }
                    childadapter.onItemclick = { ip ->
                        onCityItemclick?.invoke(ip)

                    }
                    // Tapping the row expands or collapses the nested list depending on its
                    // current visibility. The arrow background changes in the same branch, so the
                    // arrow always matches whether the list is open.
                    binding.root.setOnClickListener {
                        if (binding.favoriteServerLl.visibility == View.VISIBLE) {
                            // If LinearLayout is visible, collapse it and set the arrow to arrowDown
                            binding.serverFavBtn.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_down_black)
                            binding.favoriteServerLl.visibility = View.GONE
                        } else {
                            // If LinearLayout is not visible, expand it and set the arrow to arrowUp
                            binding.serverFavBtn.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrowup)
                            binding.favoriteServerLl.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // This is the same setup with false passed to the child adapter. Here the
                    // child list is loaded and its favourite callback is set after the row's click
                    // listener, but both are set before bind returns.
                    val childadapter = CountryChildServerListAdapter(false)
                    binding.favoriteServerRv.apply {
                        layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                        adapter = childadapter
                        setHasFixedSize(true)
                    }
                    childadapter.onItemclick = { ip ->
                        onCityItemclick?.invoke(ip)
                    }
                    binding.nearestServerCountryFlagIv.setImageDrawable(ContextCompat.getDrawable(binding.nearestServerCountryFlagIv.context,  CountryUtils.getFlagImage(cdc.countryCode)))
                    binding.serverCountryTv.text = cdc.countryName
                    binding.root.setOnClickListener {
                        if (binding.favoriteServerLl.visibility == View.VISIBLE) {
                            // If LinearLayout is visible, collapse it and set the arrow to arrowDown
                            binding.serverFavBtn.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_down_black)
                            binding.favoriteServerLl.visibility = View.GONE
                        } else {
                            // If LinearLayout is not visible, expand it and set the arrow to arrowUp
                            binding.serverFavBtn.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrowup)
                            binding.favoriteServerLl.visibility = View.VISIBLE
                        }
                    }
                    // The child list receives the full cityList even when the filter matched on
                    // the country name alone.
                    childadapter.loadData(cdc.cityList)
                    childadapter.onFavclick = {  ipBundle ->
                        Log.e("countryonFavclick","")
                        onClickParentfav?.invoke(ipBundle)

                    }
                }
            }
        }
    }
}
