/*
 * Titles the screen with the servername extra and connects with four extras, choosing the call by
 * the static EvteVelActivity.vpnProtocol.
 */
package com.evtevel.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * The connection screen EvteVelActivity opens. It takes the six extras and connects through VPNWrapper.
 */
public class VocConnectionActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		setTitle(extras.getString("servername"));
		VPNWrapper wrapper = new VPNWrapper(getApplicationContext());
		// Only the exact string "PPTP" uses connect; every other value goes to connectL2tp.
		if (EvteVelActivity.vpnProtocol.equals("PPTP"))
			wrapper.connect(extras.getString("servername"), extras.getString("ipaddress"), extras.getString("vpnuser"), extras.getString("vpnpassword"));
		else
			wrapper.connectL2tp(extras.getString("servername"), extras.getString("ipaddress"), extras.getString("vpnuser"), extras.getString("vpnpassword"));
	}
}
