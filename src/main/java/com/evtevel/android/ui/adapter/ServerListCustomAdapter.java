/*
 * Fills one row layout with servers, optionally preceded by a private section. When private
 * servers are present the rows run: a "Private Servers" header, each private server, a "Public
 * Servers" header, then each public server; otherwise only public servers appear. getView maps a
 * position onto that layout and binds flag, name and IP through a ViewHolder kept in the row's
 * tag. Because one row view serves headers and servers alike, every bind first restores visibility
 * and background before applying the styling for its case.
 */
package com.evtevel.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevel.android.R;
import com.evtevel.android.utils.PrivateServer;
import com.evtevel.android.utils.Server;

import java.util.ArrayList;

public class ServerListCustomAdapter extends BaseAdapter {
    int[] flags;
    String[] countryNames;
    String[] ipaddresses;
    private Context context;
    private ArrayList<Server> serverlist;
    private ArrayList<PrivateServer> privateServers;
    private LayoutInflater inflter;

    public ServerListCustomAdapter(Context applicationContext, ArrayList<Server> serverlist, ArrayList<PrivateServer> privateServers) {
        this.inflter = (LayoutInflater.from(applicationContext));
        this.context = applicationContext;
        this.serverlist = serverlist;
        this.privateServers = privateServers;
    }

    @Override
    public int getCount() {
        if (privateServers != null && !privateServers.isEmpty()) {
            // The two extra rows are the section headers. Example: 2 private and 3 public servers
            // give 2 + 3 + 2 = 7 rows.
            return privateServers.size() + serverlist.size() + 2;
        } else if (serverlist != null && !serverlist.isEmpty()) {
            return serverlist.size();
        }
        // Reached when there are no private servers and the public list is null or empty.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed as items: this returns null for every position, and every id below
        // is 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first inflation the three child views are looked up once and stored in the tag;
        // recycled views take them back from the tag instead of searching again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflter.inflate(R.layout.server_spinner_item, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.countryflag);
            viewHolder.names = (TextView) convertView.findViewById(R.id.country_name);
            viewHolder.ipaddress = (TextView) convertView.findViewById(R.id.ipaddress);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind: a recycled header row has its icon and IP hidden and a colored
        // background, which would otherwise carry over onto a server row.
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.ipaddress.setVisibility(View.VISIBLE);
        convertView.setBackgroundColor(Color.WHITE);
        if (privateServers != null && !privateServers.isEmpty()) {
            // Layout: header, private servers, header, public servers
            if (position < privateServers.size() + 1) {
                // With P private servers, positions 0 to P form the private section: 0 is its
                // header and position p shows privateServers[p - 1].
                if (position == 0) {
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.primary));
                    viewHolder.icon.setVisibility(View.GONE);
                    viewHolder.ipaddress.setVisibility(View.GONE);
                    viewHolder.names.setText("Private Servers");
                    viewHolder.names.setTextColor(Color.WHITE);
                } else {
                    PrivateServer privateServer = privateServers.get(position - 1);
                    viewHolder.icon.setImageResource(privateServer.getFlag());
                    viewHolder.names.setText(privateServer.getValidServerName());
                    viewHolder.ipaddress.setText(privateServer.getIpAddress());
                    // Text colors are set in every branch for the same recycling reason, since
                    // header rows switch the name to white.
                    viewHolder.names.setTextColor(context.getResources().getColor(R.color.primary_dark));
                    viewHolder.ipaddress.setTextColor(context.getResources().getColor(R.color.primary_dark));
                }
            } else if (position == privateServers.size() + 1) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.primary));
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.ipaddress.setVisibility(View.GONE);
                viewHolder.names.setText("Public Servers");
                viewHolder.names.setTextColor(Color.WHITE);
            } else {
                // Skips both headers and the P private rows. Example with P = 2: position 5
                // becomes 5 - 2 - 2 = 1, the second public server.
                position = position - privateServers.size() - 2;
                Server server = serverlist.get(position);
                viewHolder.icon.setImageResource(server.getFlag());
                viewHolder.names.setText(server.getCountry());
                viewHolder.ipaddress.setText(server.getIpAddress());
                viewHolder.names.setTextColor(context.getResources().getColor(R.color.primary_dark));
                viewHolder.ipaddress.setTextColor(context.getResources().getColor(R.color.primary_dark));
            }
        } else {
            // Without a private section, positions map straight onto the public list.
            Server server = serverlist.get(position);
            viewHolder.icon.setImageResource(server.getFlag());
            viewHolder.names.setText(server.getCountry());
            viewHolder.ipaddress.setText(server.getIpAddress());
            viewHolder.names.setTextColor(context.getResources().getColor(R.color.primary_dark));
            viewHolder.ipaddress.setTextColor(context.getResources().getColor(R.color.primary_dark));
        }
        return convertView;
    }

    /**
     * Holds the three child views of one row so they are looked up only when the row is first
     * inflated.
     */
    private static class ViewHolder {
        private ImageView icon;
        private TextView names;
        private TextView ipaddress;
    }
}
