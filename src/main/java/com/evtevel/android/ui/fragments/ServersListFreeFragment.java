/*
 * Shows the free server list and turns a tap into a saved selection. newInstance serializes the
 * servers to JSON in the fragment arguments, onCreate reads them back, and onCreateView binds them
 * to a ServersListAdapter. A tap writes the chosen server into the shared preferences, refreshes
 * the check marks, asks a running MainActivity to connect, and closes the host activity.
 */
package com.evtevel.android.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevel.android.R;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.adapter.ServersListAdapter;
import com.evtevel.android.utils.Server;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ServersListFreeFragment extends Fragment {

    private ArrayList<Server> servers;
    public ServersListAdapter adapter;

    /**
     * The list travels as a JSON string in the arguments bundle, which stays with the fragment, so
     * the list can be rebuilt when the system recreates it.
     */
    public static ServersListFreeFragment newInstance(ArrayList<Server> servers) {
        Gson gson = new Gson();
        String serversStr = gson.toJson(servers);
        ServersListFreeFragment fragment = new ServersListFreeFragment();
        Bundle args = new Bundle();
        args.putString("servers", serversStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        if (getArguments() != null) {
            // An anonymous TypeToken subclass captures the full generic type ArrayList<Server>,
            // which a class literal cannot express after type erasure, so Gson knows the element
            // type.
            Type type = new TypeToken<ArrayList<Server>>() {
            }.getType();
            // When there are no arguments, servers stays null.
            servers = gson.fromJson(getArguments().getString("servers"), type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.servers_list_fragment, container, false);
        ListView listView = view.findViewById(R.id.servers_list);
        adapter = new ServersListAdapter(requireContext(), servers);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // The position indexes the same list the adapter shows, so the tapped row and the
            // saved server match.
            Server server = servers.get(position);
            // Saves the IP the list adapters compare against, plus country, flag, the type tag
            // "free" and the profile name; apply updates the in-memory values at once and writes
            // to disk in the background.
            SharedPreferences.Editor editor = requireContext().getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE).edit();
            editor.putString("gateway", server.getIpAddress());
            editor.putString("selected_country", server.getCountry());
            editor.putInt("selected_flag", server.getFlag());
            editor.putString("selected_server_type", "free");
            editor.putString("profilename", server.getCountry());
            editor.apply();
            // Rebinds the rows so the check mark moves to the new selection.
            adapter.notifyDataSetChanged();
            // Connecting is skipped when no MainActivity instance exists; the host activity is
            // closed either way.
            if (MainActivity.isInstanciated()) MainActivity.instance().connectLastUsedVpn();
            requireActivity().finish();
        });
        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public ServersListAdapter getAdapter() {
        return adapter;
    }
}
