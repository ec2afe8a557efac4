/*
 * Reacts to VPN state broadcasts carrying a "connection_state" extra. A connected state stores
 * "NO" under "normaldisconnect" and looks up the country. A failed state that was not requested
 * switches protocol and schedules a reconnect with the previous profile after 5 seconds, then
 * stores "YES". Both of these paths end by dismissing the activity's static progress dialog, while
 * any other state returns early and leaves it open. The "normaldisconnect" flag is shared with the
 * disconnect task, which sets it to "YES" before it tears down.
 */
package com.evtevel.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

class EvteVelActivityVpnStateReceiver extends BroadcastReceiver {

	final EvteVelActivity activity;
	
	EvteVelActivityVpnStateReceiver(EvteVelActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = intent.getExtras();	


		String route_ip1 = new String("");
		if(bundle != null)
		{
			try {

				Object objstate =bundle.get("connection_state");
				Object[] objlist;
				Object objdisconnected, objconnected, objfailed;

				// The state enum is loaded by name through reflection; if it cannot be loaded, the
				// catch below prints the error and the broadcast is ignored. The received value is
				// then compared by identity with the constants at positions 0, 3 and 4.
				objlist = Class.forName("android.net.vpn.VpnState").getEnumConstants();
				
				objdisconnected = objlist[0];
				objconnected = objlist[3];
				objfailed = objlist[4];
		
				String temp = "";
				if(objstate == objdisconnected)
				   temp = "\n"+ activity.getResources().getString(R.string.vpnconnectfailedstr);					
					
			    String edit_info_text = "Vpn Status: " + objstate + temp;
			    
			    if(objstate == objconnected)
				{
			    	SharedPreferences.Editor editor = EvteVelActivity.vocSettings.edit();
					editor.putString("normaldisconnect", "NO");
					editor.commit();
					
					EvteVelActivity.progressBar.setVisibility(View.INVISIBLE);
			    	new ShowToast(context, activity.getResources().getString(R.string.vpnconnectstr));
			    	new EvteVelActivity$GetCurrentCountry(activity).execute("");
					EvteVelActivity.progressBar.setVisibility(View.INVISIBLE);
				}

				else if(objstate == objfailed)
				{
					// A retry happens only when the flag is not "YES", so a disconnect the user
					// asked for is not reconnected.
					if(!EvteVelActivity.vocSettings.getString("normaldisconnect", "").contains("YES"))
					{
						
						Toast.makeText(context,activity.getResources().getString(R.string.reconnect_msg),Toast.LENGTH_LONG).show();
						EvteVelActivity.changeVpnProtocol();
						if(EvteVelActivity.vpnProtocol.equals("PPTP"))
							new ShowToast(context, activity.getResources().getString(R.string.pptp_selected));
						else
							new ShowToast(context, activity.getResources().getString(R.string.l2tp_selected));

						// One-shot timer: after 5000 ms the wrapper runs the reconnect, then
						// cancels the timer in finally so its thread ends even if the connect
						// throws.
						final Timer timer=new Timer();
						final VpnReconnectTask vrt=new VpnReconnectTask(this);
						
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								try {
									vrt.run();
								} finally {
									timer.cancel();
								}
							}
						}, 5000);						
					}					
					// Written after scheduling, so a second failure broadcast that arrives before
					// the reconnect succeeds does not schedule another retry.
					SharedPreferences.Editor editor = EvteVelActivity.vocSettings.edit();
					editor.putString("normaldisconnect", "YES");
					editor.commit();

					new EvteVelActivity$GetCurrentCountry(activity).execute("");
					EvteVelActivity.progressBar.setVisibility(View.INVISIBLE);
			    }
			    else
			    	// Other states leave the progress dialog open
				    return;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return;
			}
			
			try
			{
				if (EvteVelActivity.myPd_ring != null && EvteVelActivity.myPd_ring.isShowing())
				{
					EvteVelActivity.myPd_ring.dismiss();
				}
			}
			catch (IllegalArgumentException e)
			{
			}
			catch (Exception e) {}
			
		}
	}
}
