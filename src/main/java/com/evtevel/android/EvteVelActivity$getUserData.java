/*
 * Calls the activity's getUserData with macAddr and md5destination off the main thread. On the UI
 * thread it then reloads the VPN settings from the "EvteVel" preferences into the activity's
 * static fields and rebuilds the list. The returned value is always null and is never read, so the
 * UI step depends only on what those preferences hold once the call has returned.
 */
package com.evtevel.android;

import android.os.AsyncTask;

class EvteVelActivity$getUserData extends AsyncTask<String, Integer, String>
	{
		EvteVelActivity activity;
		EvteVelActivity$getUserData(EvteVelActivity activity)
		{
			super();
			this.activity = activity;
		}
		protected String doInBackground(String... arg0) 
	    {
        	EvteVelActivity.getUserData(EvteVelActivity.macAddr, EvteVelActivity.md5destination);
        	return null;
	    }
 
	    protected void onPostExecute(String result)
	    {

	    	EvteVelActivity.vocSettings = activity.getSharedPreferences("EvteVel", 0);
			// Missing keys fall back to "L2TP" for the protocol, "EMPTY" for category, user and
			// password, and "***EXPIRED**" for the expiry date.
			EvteVelActivity.vpnProtocol = EvteVelActivity.vocSettings.getString("vpnProtocol", "L2TP");
			EvteVelActivity.vpnCategory = EvteVelActivity.vocSettings.getString("vpnCategory", "EMPTY");
			EvteVelActivity.vpnUser = EvteVelActivity.vocSettings.getString("username", "EMPTY");
			EvteVelActivity.vpnPassword = EvteVelActivity.vocSettings.getString("password", "EMPTY");
			EvteVelActivity.expiringDate = EvteVelActivity.vocSettings.getString("expiringDate", "***EXPIRED**");		
			// The details dialog may not exist yet; only when it does is its message rebuilt with
			// the freshly loaded user name and password.
			if (activity.detailsDialog != null) {
				activity.detailsDialog.setMessage(activity.getResources().getString(R.string.yourdetailsin)+"\nUser Name: "+EvteVelActivity.vpnUser+"\nPassword: "+EvteVelActivity.vpnPassword+"\n"+activity.getResources().getString(R.string.yourdetailsin2)+" \"OK\" "+activity.getResources().getString(R.string.yourdetailsin3));
			}

	    	activity.generate_list();
	    }
	    @Override
	    protected void onPreExecute()
	    {
	    	new ShowToast(EvteVelActivity.context, activity.getResources().getString(R.string.gestingdate));	
	    }
	}
