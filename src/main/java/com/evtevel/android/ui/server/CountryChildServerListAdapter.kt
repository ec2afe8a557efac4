/*
 * Shows a list of IpBundle servers as rows and lets the user pick a server or toggle its favourite
 * flag. The adapter keeps the full list in serverList and the rows it shows in filteredData.
 * loadData replaces the full list and resets the filter, and filterData rebuilds the shown rows by
 * country name. Each bind writes the row's name and icons and attaches click handlers that change
 * the shared IpBundle before calling onItemclick or onFavclick. The isFree flag picks how
 * favourite taps are handled.
 */
package com.evtevel.android.ui.server

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtevel.android.R
import com.evtevel.android.databinding.ItemViewServerCountryChildBinding
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.session.SessionManager

class CountryChildServerListAdapter(private val isFree:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks may stay null, in which case taps only change the IpBundle and the icon.
     */
    var onItemclick: ((IpBundle) -> Unit)? = null
    var onFavclick :((IpBundle) -> Unit )? = null

    private val serverList = mutableListOf<IpBundle>()
    /**
     * Adapter positions index into this list, so getItemCount and bind must both read it rather
     * than serverList.
     */
    var filteredData = mutableListOf<IpBundle>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemViewServerCountryChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServerViewHolder) {
            // The holder is passed to itself so the click lambdas can reach its binding when they
            // redraw the favourite icon.
            holder.bind(position, holder)
        }
    }

    inner class ServerViewHolder(private val binding: ItemViewServerCountryChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, holder: ServerViewHolder) {
            if (position >= 0 && position < serverList.size) {
                val ip = filteredData[position]
                // The click lambda captures this local copy, so repeated taps alternate without a
                // rebind: for example, isFav 0 becomes 1 on one tap and 0 on the next.
                var isFav = ip.isFav
                Log.d("ITEMLIST",ip.ipName.toString())
                binding.serverInfoLl.setOnClickListener {
                    // The flags are set on the shared IpBundle object before the callback runs, so
                    // the handler receives the updated state; the recent icon is only redrawn on a
                    // later bind.
                    ip.isrecent=true
                    ip.isconnected=true
                    onItemclick?.invoke(ip)
                }
                binding.serverCountryTv.text = ip.ipName
                // Only the value 1 draws the selected icon; any other value draws the unselected
                // one.
                binding.serverFavBtn.setImageDrawable(
                    if (ip.isFav == 1) ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_fav_selected
                    ) else ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.favuncheck
                    )
                )
                binding.serverRecentButton.setImageDrawable(if (ip.isrecent) ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.recentcheck
                ) else ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.uncheck_button
                ))

                if (isFree) {
                    binding.serverFavBtn.setOnClickListener {
                        if (isFav == 0) {
                            isFav = 1
                            ip.isFav = 1
                            holder.binding.serverFavBtn.setImageResource(R.drawable.ic_fav_selected)
                        } else {
                            isFav = 0
                            holder.binding.serverFavBtn.setImageResource(R.drawable.favuncheck)
                            ip.isFav = 0
                        }

                        onFavclick?.invoke(ip)
                    }

                } else {
                    binding.serverFavBtn.setOnClickListener {
                        Log.e("onFavclickentry", "")
                        // The guest-mode branch and the other branch run the same steps.
                        if (SessionManager.isGuestMode())
                        {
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
                                Log.e("onFavclick", "")
                                onFavclick?.invoke(ip)
                            }
                        }else{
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
                                Log.e("onFavclick", "")
                                onFavclick?.invoke(ip)
                            }


                        }


                    }
                }



            }
        }
    }

    /**
     * Copies the elements into serverList and then resets the filter with an empty query, so the
     * whole list is shown after every load.
     */
    fun loadData(list: List<IpBundle>) {
        serverList.clear()
        serverList.addAll(list)
        Log.d("LOADDATA",serverList.toString())
        filterData("")
        notifyDataSetChanged()
    }

    /**
     * The list is cleared first so results never pile up across calls. A blank query restores
     * every entry. Otherwise an entry is kept when countryName contains the query, ignoring case;
     * an entry with a null countryName fails the == true test and is dropped. For example, the
     * query "ger" keeps "Germany".
     */
    fun filterData(query: String) {
        filteredData.clear()
        Log.d("QUERYFILT",query.toString())
        if (query.isEmpty()) {

            Log.d("what",query.toString())
            filteredData.addAll(serverList)

        } else {
            filteredData.addAll(serverList.filter {
                it.countryName?.contains(query, ignoreCase = true) == true
            })
        }

        notifyDataSetChanged()
    }

}
