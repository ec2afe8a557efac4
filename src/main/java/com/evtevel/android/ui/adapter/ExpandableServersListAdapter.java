/*
 * Feeds an ExpandableListView with countries as groups and their servers as children: listHeader
 * fixes the group order, and each header string is also the key into listChild for that group's
 * servers. Group rows show the country name, the flag of the group's first server and an up or
 * down arrow for the expanded state. Child rows show country, IP address and flag, plus a check
 * mark when the server's IP equals the "gateway" string in the shared preferences, so re-binding
 * after that value changes moves the mark.
 */
package com.evtevel.android.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevel.android.R;
import com.evtevel.android.utils.Server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableServersListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group order: entry i is group i and also the map key for that group's children.
     */
    private List<String> listHeader;
    private HashMap<String, ArrayList<Server>> listChild;
    private LayoutInflater inflater;
    private SharedPreferences sp;

    public ExpandableServersListAdapter(Context context, List<String> listHeader, HashMap<String, ArrayList<Server>> listChild) {
        this.context = context;
        this.sp = this.context.getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
        this.listHeader = listHeader;
        this.listChild = listChild;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return this.listHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no entry in the map counts as an empty group instead of throwing.
        ArrayList<Server> childServers = this.listChild.get(this.listHeader.get(groupPosition));
        if (childServers != null)
            return childServers.size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listChild.get(this.listHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and say nothing about which server sits there after the data
        // changes, which matches hasStableIds reporting false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = this.listHeader.get(groupPosition);
        // A recycled header view is reused when given; the title, flag and arrow are all set below
        // on every call, so content from another group is overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.servers_list_vip_group_header, parent, false);
        }
        TextView txtListChild = convertView.findViewById(R.id.country_group_name);
        txtListChild.setText(headerTitle);
        // The group flag is taken from the group's first server; the VIP fragment's grouping adds
        // a server to every header it creates, so each group has an element 0.
        Server server = listChild.get(headerTitle).get(0);
        ImageView groupFlag = convertView.findViewById(R.id.country_group_flag);
        groupFlag.setImageResource(server.getFlag());
        ImageView indictorArrow = convertView.findViewById(R.id.indicator_arrow);
        indictorArrow.setImageResource(isExpanded ? R.drawable.ic_up_white : R.drawable.ic_down_white);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Server server = this.listChild.get(this.listHeader.get(groupPosition)).get(childPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.servers_list_vip_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.country_item_name);
        name.setText(server.getCountry());
        TextView address = convertView.findViewById(R.id.country_item_ip);
        address.setText(server.getIpAddress());
        ImageView flag = convertView.findViewById(R.id.country_item_flag);
        flag.setImageResource(server.getFlag());
        ImageView checked = convertView.findViewById(R.id.country_item_selected);
        // Read on each bind rather than cached, so a notifyDataSetChanged after the selection is
        // saved is enough to refresh every mark.
        String selected = sp.getString("gateway", "");
        if (server.getIpAddress().equals(selected)) {
            checked.setImageResource(R.drawable.ic_checked);
        } else {
            checked.setImageResource(R.drawable.ic_unchecked);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child taps to its OnChildClickListener.
        return true;
    }
}
