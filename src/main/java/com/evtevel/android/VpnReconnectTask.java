/*
 * Reconnects the VPN with the description, server, user name and password stored under the "prev"
 * keys in the shared settings, using an empty string for any that are missing.
 */
package com.evtevel.android;

import java.util.TimerTask;

class VpnReconnectTask extends TimerTask{
	EvteVelActivityVpnStateReceiver receiver;
	VpnReconnectTask(EvteVelActivityVpnStateReceiver r)
	{
		receiver=r;
	}
	public void run() {
		VPNWrapper vpnWrapper = new VPNWrapper(receiver.activity.getApplicationContext());
		vpnWrapper.connect(EvteVelActivity.vocSettings.getString("prevdescription", ""),EvteVelActivity.vocSettings.getString("prevservername", ""),EvteVelActivity.vocSettings.getString("prevusername", ""),EvteVelActivity.vocSettings.getString("prevpassword", ""));					
	}

}
