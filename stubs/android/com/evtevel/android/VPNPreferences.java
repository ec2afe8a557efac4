// Stand-in for OpenVPN for Android's VPNPreferences: edits a profile's name and server, saves it (RESULT_OK with
// its UUID) or deletes it (RESULT_FIRST_USER), as the lists expect.
package com.evtevel.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Only the name and server can be edited here. OpenVPN for Android's VPNPreferences edits every
 * profile setting on preference pages.
 */
public class VPNPreferences extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String key = getPackageName() + ".profileUUID";
        final ProfileManager pm = ProfileManager.getInstance(this);
        final VpnProfile profile = ProfileManager.get(getIntent().getStringExtra(key));
        if (profile == null) {
            finish();
            return;
        }
        final EditText name = new EditText(this), server = new EditText(this);
        name.setText(profile.mName);
        server.setText(profile.mServerName);
        Button save = new Button(this), delete = new Button(this);
        save.setText("Save");
        delete.setText("Delete");
        save.setOnClickListener(v -> {
            profile.mName = name.getText().toString();
            profile.mServerName = server.getText().toString();
            pm.saveProfile(this, profile);
            setResult(RESULT_OK, new Intent().putExtra(key, profile.getUUID().toString()));
            finish();
        });
        delete.setOnClickListener(v -> {
            pm.removeProfile(this, profile);
            setResult(RESULT_FIRST_USER);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(server);
        layout.addView(save);
        layout.addView(delete);
        setContentView(layout);
    }
}
