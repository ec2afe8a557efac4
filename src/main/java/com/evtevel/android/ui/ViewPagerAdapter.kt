/*
 * Supplies the three fixed pages of a ViewPager2, which are home, server list and settings. It
 * creates a new fragment each time the pager asks for a position, and it logs each bind before the
 * base class attaches the fragment.
 */
package com.evtevel.android.ui

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import com.evtevel.android.ui.home.HomeFragment
import com.evtevel.android.ui.server.ServerListFragment
import com.evtevel.android.ui.settings.SettingsFragment

class ViewPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> ServerListFragment()
            2 -> SettingsFragment()
            else -> {
                // Positions outside 0..2 only arrive if getItemCount changes; they log and fall
                // back to home.
                Log.d("isnewfrag","")
                HomeFragment() }
        }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Log.d("uichangemares","")

        super.onBindViewHolder(holder, position, payloads)
    }

}
