/*
 * Shows a flat list of servers, one row each with country name, flag and IP address, and checks
 * the row whose IP equals the "gateway" value saved in the shared preferences. The selection is
 * re-read from preferences on every bind, so once that value is rewritten, a notifyDataSetChanged
 * call is enough to move the check mark.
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
import com.evtevel.android.utils.Server;

import java.util.ArrayList;

public class ServersListAdapter extends BaseAdapter {

    private ArrayList<Server> servers;
    private SharedPreferences sp;

    public ServersListAdapter(Context context, ArrayList<Server> servers) {
        this.servers = servers;
        // Opens the same preferences file into which the server-list fragments save the chosen
        // server.
        this.sp = context.getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return this.servers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every view in the row is rebound below, the check mark in both
        // branches, so nothing from a previous server remains.
        if (convertView == null) {
            // The inflater comes from the parent's context, so the adapter keeps no context beyond
            // the preferences it opened.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.servers_list_item, parent, false);
        }
        Server server = this.servers.get(position);
        ImageView flag = convertView.findViewById(R.id.country_item_flag);
        TextView name = convertView.findViewById(R.id.country_item_name);
        ImageView checked = convertView.findViewById(R.id.country_item_selected);
        TextView address = convertView.findViewById(R.id.country_item_ip);
        name.setText(server.getCountry());
        flag.setImageResource(server.getFlag());
        address.setText(server.getIpAddress());
        String selected = sp.getString("gateway", "");
        // Matching is by IP string alone, so any two rows with the same IP would both be checked.
        if (server.getIpAddress().equals(selected)) {
            checked.setImageResource(R.drawable.ic_checked);
        } else {
            checked.setImageResource(R.drawable.ic_unchecked);
        }
        return convertView;
    }
}
