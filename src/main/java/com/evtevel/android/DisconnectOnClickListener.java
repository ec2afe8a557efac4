/*
 * Dialog button handler that starts the background disconnect task and then also disconnects the
 * VPN directly on the UI thread, without waiting for that task.
 */
package com.evtevel.android;

import android.content.DialogInterface;

class DisconnectOnClickListener implements DialogInterface.OnClickListener {
	EvteVelActivity activity;
	DisconnectOnClickListener(EvteVelActivity activity)
	{
		this.activity 	= activity;
	}
	
	public void onClick(DialogInterface dialog,
    int which) {
        VPNWrapper vpnWrapper = new VPNWrapper(activity.getApplicationContext());
		new EvteVelActivity$AsyncDisconnect(activity).execute("");
		vpnWrapper.disconnect();
    }	
}
