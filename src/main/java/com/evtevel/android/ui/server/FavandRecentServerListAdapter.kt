/*
 * Shows IpBundle servers as rows with a name, a country flag, a favourite icon and a recent icon,
 * in one of three modes chosen by the constructor flags. isfavorite is checked first, then
 * isrecent, and otherwise a general mode is used. All modes attach a row click that marks the
 * entry recent and connected before calling onItemClick, and a favourite click that toggles isFav
 * between 0 and 1 before calling onFavclick. loadData and filterData manage a full list and a
 * filtered list that the positions refer to.
 */
package com.evtevel.android.ui.server

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtevel.android.CountryUtils
import com.evtevel.android.R
import com.evtevel.android.databinding.ItemViewServerCityBinding
import com.evtevel.android.room.dataClass.IpBundle

/**
 * If both flags are true, favourites mode wins because bind tests isfavorite first.
 */
class FavandRecentServerListAdapter(private val isrecent:Boolean, private val isfavorite:Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Listeners are private and set only through the two setters below; each later call replaces
     * the earlier listener.
     */
    private var onFavclick :((IpBundle) -> Unit )? = null

    private var onItemClick: ((IpBundle) -> Unit)? = null
    fun setOnFavclick(listener: (IpBundle) -> Unit) { onFavclick = listener }
    fun setOnItemClick(listener: (IpBundle) -> Unit) { onItemClick = listener }

    private val serverList = mutableListOf<IpBundle>()
    /**
     * getItemCount and bind read this list, so it must be rebuilt through filterData whenever
     * serverList changes.
     */
    var filteredData = mutableListOf<IpBundle>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemViewServerCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    inner class ServerViewHolder(private val binding: ItemViewServerCityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, holder: ServerViewHolder) {
            if (position >= 0 && position < serverList.size) {
                val ip = filteredData[position]
                Log.d("CountrycodeServer",ip.serverCity.toString())
                // A local copy captured by the favourite lambda, so taps alternate from the last
                // tapped state rather than the state at bind time.
                var isFav = ip.isFav
                // In favourites mode the icon is always drawn selected, whatever ip.isFav holds,
                // and taps toggle without the special-IP check. If ip.isFav is 1, the first tap
                // sets it to 0 and shows the unselected icon.
                if(isfavorite) {
                    binding.serverCountryTv.text=ip.ipName
                    binding.nearestServerCountryFlagIv.setImageDrawable(ContextCompat.getDrawable(binding.nearestServerCountryFlagIv.context,CountryUtils.getFlagImage(ip.countryCode)))
                    binding.serverFavBtn.setImageResource(R.drawable.ic_fav_selected)
                    binding.serverFavBtn.setOnClickListener {
                        Log.e("onFavclickentry","")
                        if (isFav == 0) {
                            isFav = 1
                            ip.isFav = 1
                            holder.binding.serverFavBtn.setImageResource(R.drawable.ic_fav_selected)
                        } else {
                            isFav = 0
                            holder.binding.serverFavBtn.setImageResource(R.drawable.favuncheck)
                            ip.isFav = 0
                        }
                        Log.e("onFavclick","")


                        onFavclick?.invoke(ip)
                    }
                    // The flags are written on the shared object before the callback, so the
                    // handler sees them; no icon is redrawn here.
                    binding.serverInfoLl.setOnClickListener {
                        ip.isrecent=true
                        ip.isconnected=true
                        onItemClick?.invoke(ip)
                    }
                    binding.serverRecentButton.setImageDrawable(if (ip.isrecent) ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.recentcheck
                    ) else ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.uncheck_button
                    ))
                }else if(isrecent){
                    Log.d("ITEMFORRECENT",ip.isFav.toString())
                    binding.serverInfoLl.setOnClickListener {
                        ip.isrecent=true
                        ip.isconnected=true
                        onItemClick?.invoke(ip)
                    }
                    binding.serverRecentButton.setImageDrawable(if (ip.isrecent) ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.recentcheck
                    ) else ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.uncheck_button
                    ))
                    // This replaces the conditional icon set just above, so recent rows always
                    // show the checked icon regardless of ip.isrecent.
                    binding.serverRecentButton.setImageResource(R.drawable.recentcheck)
                    // Only the value 1 draws the selected icon; any other value draws the
                    // unselected one.
                    binding.serverFavBtn.setImageDrawable(
                        if (ip.isFav == 1) ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_fav_selected
                        ) else ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.favuncheck
                        )
                    )
                    binding.serverFavBtn.setOnClickListener {
                        Log.e("onFavclickentry","")
                        // 8.8.8.8 entries only forward the click without toggling the favourite state
                         if(ip.ip=="8.8.8.8"){

                             onFavclick?.invoke(ip)
                        }else {
                            if (isFav == 0) {
                                isFav = 1
                                ip.isFav = 1
                                holder.binding.serverFavBtn.setImageResource(R.drawable.ic_fav_selected)
                            } else {
                                isFav = 0
                                holder.binding.serverFavBtn.setImageResource(R.drawable.favuncheck)
                                ip.isFav = 0
                            }
                            Log.e("onFavclick","")
                            onFavclick?.invoke(ip)
                        }
                    }
                     // The name and flag are set after the listeners; CountryUtils.getFlagImage
                     // maps countryCode to the drawable id passed to ContextCompat.
                     binding.serverCountryTv.text=ip.ipName
                    binding.nearestServerCountryFlagIv.setImageDrawable(ContextCompat.getDrawable(binding.nearestServerCountryFlagIv.context,CountryUtils.getFlagImage(ip.countryCode)))

                }else{
                    // The general mode combines the flag-derived icon of the favourites mode with
                    // the conditional icons and the special-IP rule of the recent mode.
                    binding.serverCountryTv.text=ip.ipName
                    binding.nearestServerCountryFlagIv.setImageDrawable(ContextCompat.getDrawable(binding.nearestServerCountryFlagIv.context,CountryUtils.getFlagImage(ip.countryCode)))
                    binding.serverFavBtn.setImageDrawable(
                        if (ip.isFav == 1) ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_fav_selected
                        ) else ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.favuncheck
                        )
                    )
                    binding.serverFavBtn.setOnClickListener {

                        if(ip.ip=="8.8.8.8"){
                            onFavclick?.invoke(ip)
                        }else {
                            Log.e("onFavclickentry", "")
                            if (isFav == 0) {
                                isFav = 1
                                ip.isFav = 1
                                holder.binding.serverFavBtn.setImageResource(R.drawable.ic_fav_selected)
                            } else {
                                isFav = 0
                                holder.binding.serverFavBtn.setImageResource(R.drawable.favuncheck)
                                ip.isFav = 0
                            }
                            Log.e("onFavclick", "")
                            onFavclick?.invoke(ip)
                        }
                    }
                    binding.serverInfoLl.setOnClickListener {
                        ip.isrecent=true
                        ip.isconnected=true
                        onItemClick?.invoke(ip)
                    }
                    // The recent icon here depends on ip.isrecent, so it shows checked only after
                    // a row tap has set the flag and the row is bound again.
                    binding.serverRecentButton.setImageDrawable(if (ip.isrecent) ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.recentcheck
                    ) else ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.uncheck_button
                    ))

                }




            }


        }
    }

    /**
     * Copies the elements into serverList, then resets the filter with an empty query so every
     * entry is shown after a load.
     */
    fun loadData(list: List<IpBundle>) {
        serverList.clear()
        serverList.addAll(list)
        filterData("")
        notifyDataSetChanged()
    }

    /**
     * The list is cleared first so results never accumulate. A blank query restores every entry.
     * Otherwise an entry is kept when countryName or ipName contains the query, ignoring case;
     * null fields count as no match. For example, "lon" keeps an entry named "London 1" even when
     * its countryName does not match.
     */
    fun filterData(query: String) {
        filteredData.clear()
        Log.d("QUERYFILT",query.toString())
        if (query.isEmpty()) {

            Log.d("what",query.toString())
            filteredData.addAll(serverList)

        }else{
            filteredData.addAll(serverList.filter {
                it.countryName?.contains(query, ignoreCase = true) == true ||
                        it.ipName?.contains(query, ignoreCase = true) == true
            })
        }

        notifyDataSetChanged()


    }


}
