/*
 * Background task that marks the coming disconnect as user-requested in the shared settings,
 * disconnects the VPN and then connects it again with a placeholder profile. It then reports the
 * result and starts a country lookup. The progress dialog is created in the constructor, so the
 * task must be built on the UI thread. After that, onPreExecute, doInBackground and onPostExecute
 * run in the usual AsyncTask order.
 */
package com.evtevel.android;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class EvteVelActivity$AsyncDisconnect extends AsyncTask<String, Integer, String>
	{
		ProgressDialog myPd_ring;
		EvteVelActivity activity;
		
		EvteVelActivity$AsyncDisconnect(EvteVelActivity activity)
		{
			super();
			this.activity = activity;
			// Shown at construction rather than in onPreExecute, so it appears as soon as the task
			// is built; the same string serves as both title and message.
			myPd_ring = ProgressDialog.show(activity, activity.getResources().getString(R.string.discstr_progress_title),	activity.getResources().getString(R.string.discstr_progress_title), true);
		}
	    @Override
	    protected String doInBackground(String... arg0) 
	    {
			// Set the "NormalDisconnect" parameter to YES
			SharedPreferences.Editor editor = EvteVelActivity.vocSettings.edit();
			// With "YES" stored, the state receiver treats the failure broadcast that follows as
			// requested and skips its automatic reconnect.
			editor.putString("normaldisconnect", "YES");
			editor.commit();
	    	
	    	// Disconnect the VPN connection
	    	VPNWrapper vpnWrapper = new VPNWrapper(activity.getApplicationContext());
			vpnWrapper.disconnect();
			vpnWrapper.connect("EvteVel","0.0.0.0", "reset","reset");
	    	return activity.getResources().getString(R.string.discstr);
	    }
	    
	    @Override
	    protected void onPostExecute(String result)
	    {
			EvteVelActivity.progressBar.setVisibility(View.INVISIBLE);

			try
			{
				// Dismiss errors are swallowed so a dialog whose window is already detached cannot
				// crash this callback.
				if (myPd_ring != null && myPd_ring.isShowing())
				{
					myPd_ring.dismiss();
				}
			}
			catch (IllegalArgumentException e)
			{
			}
			catch (Exception e) {}

			Toast.makeText(EvteVelActivity.context,activity.getResources().getString(R.string.discstr),Toast.LENGTH_LONG).show();
			
			((TextView)activity.findViewById(R.id.edit_info)).setText(result);
			// Refreshes the info text with the country once the disconnect has finished.
			new EvteVelActivity$GetCurrentCountry(activity).execute("");
	    }
	    @Override
	    protected void onPreExecute()
	    {
	    	
			myPd_ring.setCancelable(true);
			EvteVelActivity.progressBar.setVisibility(View.VISIBLE);
			Toast.makeText(EvteVelActivity.context,activity.getResources().getString(R.string.discstr_progress_title) ,Toast.LENGTH_LONG).show();
			((TextView)activity.findViewById(R.id.edit_info)).setText(activity.getResources().getString(R.string.loading_str));
	    }
	    
	}
