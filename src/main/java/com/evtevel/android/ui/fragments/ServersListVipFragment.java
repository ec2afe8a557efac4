/*
 * Shows VIP servers grouped by country in an ExpandableListView. The server list arrives as JSON
 * in the fragment arguments, and onCreateView groups it into an ordered header list plus a map
 * from each header to its servers, both handed to ExpandableServersListAdapter. A child tap sends
 * users whose account type is "expired" to VipActivity; otherwise it saves the server as the
 * selection, asks a running MainActivity to connect and closes the host activity.
 */
package com.evtevel.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevel.android.R;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.VipActivity;
import com.evtevel.android.ui.adapter.ExpandableServersListAdapter;
import com.evtevel.android.utils.Server;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServersListVipFragment extends Fragment {

    private ArrayList<Server> servers;
    public ExpandableServersListAdapter adapter;

    /**
     * The list is passed as a JSON string in the arguments bundle, which stays with the fragment
     * across recreation.
     */
    public static ServersListVipFragment newInstance(ArrayList<Server> listVip) {
        Gson gson = new Gson();
        String listvipStr = gson.toJson(listVip);
        ServersListVipFragment fragment = new ServersListVipFragment();
        Bundle args = new Bundle();
        args.putString("servers", listvipStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        if (getArguments() != null) {
            // The TypeToken gives Gson the full generic type ArrayList<Server>, lost to type
            // erasure in a class literal.
            Type type = new TypeToken<ArrayList<Server>>() {
            }.getType();
            servers = gson.fromJson(getArguments().getString("servers"), type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.servers_list_vip_fragment, container, false);
        List<String> listHeader = new ArrayList<>();
        HashMap<String, ArrayList<Server>> listChild = new HashMap<>();
        // Group servers by country; United States and United Kingdom go to the top
        for (Server server : servers) {
            String header = server.getCountry();
            // Headers keep first-appearance order, except that the two named countries are
            // inserted at index 0 when first met, so whichever appears later ends up on top.
            // Example: France, United Kingdom, United States gives United States, United Kingdom,
            // France.
            if (!listHeader.contains(header)) {
                // The name is trimmed only for this comparison; the untrimmed name stays the
                // header and map key, so names differing only in spaces form separate groups.
                if (header.trim().equals("United States")) {
                    listHeader.add(0, header);
                } else if (header.trim().equals("United Kingdom")) {
                    listHeader.add(0, header);
                } else {
                    listHeader.add(header);
                }
                // Every new header gets its list here and the server is added just below, so each
                // group holds at least one server, which the adapter's group row needs for its
                // flag.
                listChild.put(header, new ArrayList<>());
            }
            ArrayList<Server> childServers = listChild.get(header);
            if (childServers != null) {
                childServers.add(server);
            }
        }
        ExpandableListView expandableListView = view.findViewById(R.id.expandable_servers_list);
        adapter = new ExpandableServersListAdapter(requireContext(), listHeader, listChild);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Read on each tap so the current account type is used.
            SharedPreferences pref = requireContext().getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
            // The check ignores case; a missing value falls back to empty and does not match.
            if (pref.getString("accountType", "").equalsIgnoreCase("expired")) {
                startActivity(new Intent(requireActivity(), VipActivity.class));
            } else {
                // Looks the server up through the same header list and map the adapter uses, so
                // group and child positions line up.
                Server server = listChild.get(listHeader.get(groupPosition)).get(childPosition);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("gateway", server.getIpAddress());
                editor.putString("selected_country", server.getCountry());
                editor.putInt("selected_flag", server.getFlag());
                // Saves the IP the adapter checks against, with the type tag "vip" and the country
                // as the profile name.
                editor.putString("selected_server_type", "vip");
                editor.putString("profilename", server.getCountry());
                editor.apply();
                adapter.notifyDataSetChanged();
                if (MainActivity.isInstanciated()) MainActivity.instance().connectLastUsedVpn();
                requireActivity().finish();
            }
            // Returning false reports the tap as not handled to the ExpandableListView.
            return false;
        });
        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public ExpandableServersListAdapter getAdapter() {
        return adapter;
    }
}
