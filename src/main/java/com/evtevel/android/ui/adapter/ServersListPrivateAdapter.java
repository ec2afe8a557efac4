/*
 * Binds private servers into the same row layout as the public list, showing each server's
 * description as its name and checking the row whose IP equals the "gateway" string in the shared
 * preferences. Because that string is read on each bind, the private fragment only has to call
 * notifyDataSetChanged after saving a selection to refresh the marks.
 */
package com.evtevel.android.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevel.android.R;
import com.evtevel.android.utils.PrivateServer;

import java.util.ArrayList;

public class ServersListPrivateAdapter extends BaseAdapter {

    private ArrayList<PrivateServer> privateServers;
    private SharedPreferences sp;

    public ServersListPrivateAdapter(Context context, ArrayList<PrivateServer> privateServers) {
        this.privateServers = privateServers;
        this.sp = context.getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        // Counts rows straight from the list; the private fragment attaches this adapter only when
        // that list has at least one entry.
        return this.privateServers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.privateServers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and all four views are rebound below, so no stale content
        // survives.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.servers_list_item, parent, false);
        }
        PrivateServer privateServer = this.privateServers.get(position);
        ImageView flag = convertView.findViewById(R.id.country_item_flag);
        TextView name = convertView.findViewById(R.id.country_item_name);
        ImageView checked = convertView.findViewById(R.id.country_item_selected);
        TextView address = convertView.findViewById(R.id.country_item_ip);
        // The description shown here is the same value the fragment saves as the selected country
        // and profile name.
        name.setText(privateServer.getDescription());
        flag.setImageResource(privateServer.getFlag());
        address.setText(privateServer.getIpAddress());
        String selected = sp.getString("gateway", "");
        // Compared by IP only; when the stored value is absent the empty default is used for the
        // comparison.
        if (privateServer.getIpAddress().equals(selected)) {
            checked.setImageResource(R.drawable.ic_checked);
        } else {
            checked.setImageResource(R.drawable.ic_unchecked);
        }
        return convertView;
    }
}
