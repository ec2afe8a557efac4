/*
 * Feeds the server-list ViewPager either three pages (VIP, Free, Private Server) or, after
 * setNumItems, two pages (VIP, Private Server). Each list fragment is created from the matching
 * part of the ServersListResponse. The adapter keeps the fragments it creates, so setPrimaryItem
 * can tell their list adapters to redraw whenever the stored gateway preference differs from the
 * last one seen. setResponse, setContext and any setNumItems call must come before the adapter is
 * attached to a pager.
 */
package com.evtevel.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evtevel.android.ui.fragments.ServersListFreeFragment;
import com.evtevel.android.ui.fragments.ServersListPrivateFragment;
import com.evtevel.android.ui.fragments.ServersListVipFragment;
import com.evtevel.android.utils.ServersListResponse;

public class ServersListFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the page count: 3 by default and 2 after setNumItems. getItem, getPageTitle and the
     * refresh in setPrimaryItem all branch on it.
     */
    private int NUM_ITEMS =3;
    private Context context;
    private ServersListVipFragment serversListVipFragment;
    private ServersListPrivateFragment serversListPrivateFragment;
    private ServersListFreeFragment serversListFreeFragment;
    private ServersListResponse response;




    ServersListFragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
     }
    private Fragment mCurrentFragment;
    /**
     * Starts null, so the first setPrimaryItem call always counts as a change and refreshes the
     * lists.
     */
    private String lastSavedIp;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        // context must already be set, because it is read on every primary-item update.
        SharedPreferences sharedPreferences = context.getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);

        // Example: with lastSavedIp null and a stored gateway "x", the lists refresh and
        // lastSavedIp becomes "x". Later calls skip the refresh until the stored value changes.
        if (!sharedPreferences.getString("gateway", "").equals(lastSavedIp)) {
            lastSavedIp = sharedPreferences.getString("gateway", "");
            if (serversListVipFragment != null && serversListVipFragment.getAdapter() != null) {
                serversListVipFragment.getAdapter().notifyDataSetChanged();
            }
            if (serversListPrivateFragment != null && serversListPrivateFragment.getAdapter() != null) {
                serversListPrivateFragment.getAdapter().notifyDataSetChanged();
            }
            // In two-page mode there is no Free page, so its list is left alone.
            if (NUM_ITEMS ==3) {
                if (serversListFreeFragment != null && serversListFreeFragment.getAdapter() != null) {
                    serversListFreeFragment.getAdapter().notifyDataSetChanged();
                }
            }
        }
        super.setPrimaryItem(container, position, object);
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                serversListVipFragment = ServersListVipFragment.newInstance(response.getServers());
                return serversListVipFragment;
            case 1:
                // Position 1 is Private Server when there are two pages and Free when there are
                // three; position 2 is always Private Server.
                if (NUM_ITEMS ==2){
                    serversListPrivateFragment = ServersListPrivateFragment.newInstance(response.getPrivateServers());
                    return serversListPrivateFragment;
                }else
                {
                    serversListFreeFragment = ServersListFreeFragment.newInstance(response.getFreeServers());
                    return serversListFreeFragment;
                }
            case 2:
                serversListPrivateFragment = ServersListPrivateFragment.newInstance(response.getPrivateServers());
                return serversListPrivateFragment;
            default:
                // This fragment is not stored in a field, so setPrimaryItem never refreshes a
                // fragment made here.
                return ServersListVipFragment.newInstance(response.getServers());
        }
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "VIP";
            case 1:
                // The titles mirror getItem's mapping, so each tab label matches its page.
                return NUM_ITEMS == 3 ? "Free" : "Private Server";
            case 2:
                return "Private Server";
            default:
                return "";
        }
    }

    Fragment getCurrentFragment()
    {
        return mCurrentFragment;
    }

    void setResponse(ServersListResponse response) {
        // A null response is replaced by an empty one, so getItem does not dereference null after
        // this call.
        if (response == null) this.response = new ServersListResponse();
        else this.response = response;
    }



    void setNumItems(){
        NUM_ITEMS =2;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
