/*
 * Shows the user's private servers and a floating speed-dial menu. The list travels as JSON in the
 * fragment arguments, is restored in onCreate, and is bound to a ServersListPrivateAdapter only
 * when it has at least one entry. A tap saves that server as the selection in the shared
 * preferences, asks a running MainActivity to connect and closes the host activity. The menu holds
 * three actions, each opening a web page in a browser, one of them carrying the stored activation
 * code as a query parameter.
 */
package com.evtevel.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.evtevel.android.R;
import com.evtevel.android.ui.MainActivity;
import com.evtevel.android.ui.adapter.ServersListPrivateAdapter;
import com.evtevel.android.utils.PrivateServer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ServersListPrivateFragment extends Fragment {

    private ArrayList<PrivateServer> privateServers;
    /**
     * Opened in onCreate and read both by the list's tap handler and when building the admin link.
     */
    private SharedPreferences sp;
    public ServersListPrivateAdapter adapter;

    /**
     * Serializes the list to JSON in the arguments bundle so onCreate can rebuild it, including
     * after the fragment is recreated.
     */
    public static ServersListPrivateFragment newInstance(ArrayList<PrivateServer> servers) {
        Gson gson = new Gson();
        String serversStr = gson.toJson(servers);
        ServersListPrivateFragment fragment = new ServersListPrivateFragment();
        Bundle args = new Bundle();
        args.putString("servers", serversStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        // Taken in onCreate so it is ready before onCreateView installs the handlers that use it.
        this.sp = requireContext().getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
        if (getArguments() != null) {
            // The TypeToken carries the generic element type PrivateServer to Gson, which a class
            // literal cannot after type erasure.
            Type type = new TypeToken<ArrayList<PrivateServer>>() {
            }.getType();
            privateServers = gson.fromJson(getArguments().getString("servers"), type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.servers_list_private_fragment, container, false);
        // With an empty list no adapter or tap listener is installed, so the list stays empty and
        // getAdapter returns null; the speed-dial menu below is set up in either case.
        if (privateServers.size() > 0) {
            ListView listView = view.findViewById(R.id.servers_list);
            adapter = new ServersListPrivateAdapter(requireContext(), privateServers);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view1, position, id) -> {
                // The position indexes the same list the adapter shows.
                PrivateServer privateServer = privateServers.get(position);
                // Saves the IP the adapter compares against, with the type tag "private"; the
                // description serves as both the selected country and the profile name.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("gateway", privateServer.getIpAddress());
                editor.putString("selected_country", privateServer.getDescription());
                editor.putInt("selected_flag", privateServer.getFlag());
                editor.putString("selected_server_type", "private");
                editor.putString("profilename", privateServer.getDescription());
                editor.apply();
                // Rebinds the rows so the check mark follows the new selection.
                adapter.notifyDataSetChanged();
                // Connecting happens only when a MainActivity instance exists; the host activity
                // is closed regardless.
                if (MainActivity.isInstanciated()) MainActivity.instance().connectLastUsedVpn();
                requireActivity().finish();
            });
        }
        SpeedDialView speedDialView = view.findViewById(R.id.speedDial);
        // Tints the main button's icon white.
        speedDialView.getMainFab().setImageTintList(ColorStateList.valueOf(Color.WHITE));
        // Attaches the overlay layout from this fragment's view to the menu.
        speedDialView.setOverlayLayout((SpeedDialOverlayLayout) view.findViewById(R.id.overlay));
        // Each action gets an id, icon, label and primary-colored background; the returned button
        // view is checked for null before its icon is tinted white.
        FabWithLabelView addServer = speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_add_server, R.drawable.ic_add_server_white)
                .setLabel(R.string.add_server)
                .setFabBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                .create());
        if (addServer != null) {
            addServer.getFab().setSupportImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        FabWithLabelView admin = speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_admin, R.drawable.ic_account_white)
                .setLabel(R.string.admin)
                .setFabBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.white, requireContext().getTheme()))
                .create());
        if (admin != null) {
            admin.getFab().setSupportImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        FabWithLabelView info = speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_info, R.drawable.ic_dots_white)
                .setLabel(R.string.info)
                .setFabBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.white, requireContext().getTheme()))
                .create());
        if (info != null) info.getFab().setSupportImageTintList(ColorStateList.valueOf(Color.WHITE));
        // Dispatches on the ids given in the builders above; every branch, the default included,
        // returns false.
        speedDialView.setOnActionSelectedListener(actionItem -> {
            switch (actionItem.getId()) {
                case R.id.fab_add_server:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vpn-provider.example/pricing")));
                    return false;
                case R.id.fab_admin:
                    // The activation code is read from the "username_voc" preference at tap time,
                    // with an empty string when none is stored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vpn-provider.example/admin?activationcode=" + sp.getString("username_voc", ""))));
                    return false;
                case R.id.fab_info:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vpn-provider.example/how-it-works-android/")));
                    return false;
                default:
                    return false;
            }
        });
        return view;
    }

    /**
     * Null before onCreateView, and stays null when the private list was empty.
     */
    public ServersListPrivateAdapter getAdapter() {
        return adapter;
    }
}
