package com.evtevel.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the account's expiring date, category and previous protocol that EvteVelActivity gives it.
 */
public class MyAccountActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		TextView text = new TextView(this);
		text.setText(extras.getString("expiringDate") + "\n" + extras.getString("vpnCategory") + "\n" + extras.getString("prevprotocol"));
		setContentView(text);
	}
}
