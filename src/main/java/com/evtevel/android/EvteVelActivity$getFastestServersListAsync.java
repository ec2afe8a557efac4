package com.evtevel.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Fetches the server list, pings every entry in parallel, and starts the 60-second countdown that
 * picks the winner.
 */
class EvteVelActivity$getFastestServersListAsync extends AsyncTask<String, Integer, String>
	{
		EvteVelActivity activity;
		EvteVelActivity$getFastestServersListAsync(EvteVelActivity activity)
		{
			super();
			this.activity=activity;
		}
		@Override
		protected String doInBackground(String... arg0) {
			String serversList = EvteVelActivity.getFastestServersList();
			return serversList;
		}
		@Override
		protected void onPostExecute(String result)
		{
			// No list came back: say so instead of pinging an empty entry.
			if (result.length() == 0)
			{
				Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
				return;
			}
			// Entries are '#'-separated; "a#b#c" gives 3 servers with indices 0 to 2.
			String[] fastestServersArray = result.split("#");		
			EvteVelActivity.serversLength = fastestServersArray.length;
			
			// Ping testing of the fastest servers will happen for 1 minute max. After that, the fastest will be chosen
			FastestServersCountDownTimer fastestServersCountDownTimer = new FastestServersCountDownTimer(this, 60000, 1000);
			// Started before the pings, so the 60000 ms window includes their launch.
			fastestServersCountDownTimer.start();
			
			for (int i=0; i < EvteVelActivity.serversLength; i++)
			{
				EvteVelActivity$pingFastestServerAsync pingFastestServerAsync = new EvteVelActivity$pingFastestServerAsync(activity);
				try {
					// The index travels with the ping so results can be matched to servers. A task
					// that fails to launch is skipped.
					pingFastestServerAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fastestServersArray[i], new StringBuilder().append(i).toString());
				}
				catch (Exception e) { }
			}
		}
		@Override
		protected void onPreExecute()
		{
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setIndeterminate(true);
			// Cannot be cancelled by the user; only the countdown's onFinish dismisses it.
			activity.progressDialog.setCancelable(false);
			activity.progressDialog.setMessage(activity.getResources().getString(R.string.gestingdate));
			activity.progressDialog.show();
		}
	}
