// Stand-in for OpenVPN for Android's FileSelect: a path line and a button that returns the path as RESULT_PATH.
package com.evtevel.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A typed path is the only input. OpenVPN for Android's FileSelect shows a file browser.
 */
public class FileSelect extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getIntExtra("WINDOW_TILE", R.string.import_configuration_file));
        final EditText path = new EditText(this);
        path.setHint("/sdcard/profile.ovpn");
        Button select = new Button(this);
        select.setText(android.R.string.ok);
        select.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("RESULT_PATH", path.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(path);
        layout.addView(select);
        setContentView(layout);
    }
}
