/*
 * Shows server lists in a ViewPager of three or two pages, built from the JSON returned by
 * ProcessJson.getData and parsed into a ServersListResponse.
 */
package com.evtevel.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.evtevel.android.R;
import com.evtevel.android.data.ProcessJson;
import com.evtevel.android.utils.ServersListResponse;

public class ServersActivity extends AppCompatActivity {
    ServersListResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servers_activity_layout);
        Gson gson = new Gson();
        // A null parse result is handled by setResponse, which substitutes an empty response.
        response = gson.fromJson(ProcessJson.getData(this), ServersListResponse.class);
        ViewPager viewPager = findViewById(R.id.view_pager);
        ServersListFragmentAdapter pagerAdapter = new ServersListFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        pagerAdapter.setResponse(response);
        pagerAdapter.setContext(ServersActivity.this);


        SharedPreferences editor = getSharedPreferences("vpn1clickSP", Context.MODE_PRIVATE);
        String accountType = editor.getString("accountType", "");

        // Any account type other than "expired", including a missing one, switches the adapter to
        // two pages, VIP and Private Server. An expired account keeps three pages, which adds
        // Free.
        if (!accountType.equalsIgnoreCase("expired")) {
            pagerAdapter.setNumItems();
        }
        // The adapter is fully configured first, because the pager asks for its count and pages as
        // soon as it is attached.
        viewPager.setAdapter(pagerAdapter);
        // A limit of two keeps all of the at most three pages alive once they are created.
        viewPager.setOffscreenPageLimit(2);
        MaterialButton closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(v -> {
            finish();
        });
    }

}
