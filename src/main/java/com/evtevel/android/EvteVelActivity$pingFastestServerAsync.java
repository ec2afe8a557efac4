/*
 * Pings one server off the main thread, then on the UI thread updates the shared progress dialog
 * and may record that server under "FASTESTSERVER" in the default preferences. Each instance takes
 * two arguments, the server address and its index as text. The activity's fastestPing field is
 * shared by all these tasks, and 0 means nothing has been recorded yet. onPostExecute runs on the
 * UI thread, so the reads and writes of fastestPing there happen one task at a time.
 */
package com.evtevel.android;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

class EvteVelActivity$pingFastestServerAsync extends AsyncTask<String, Integer, String>
	{
		EvteVelActivity activity;
		EvteVelActivity$pingFastestServerAsync(EvteVelActivity activity)
		{
			super();
			this.activity=activity;
		}
		@Override
		protected String doInBackground(String... arg) {
			String pingTime, fastestServersResult = null;

			EvteVelActivity.pingCount++;
			pingTime = EvteVelActivity.ping(arg[0]);
			// A null ping time leaves the result null, which the UI step ignores; index "3" with
			// time "42" gives "3_42".
			if (pingTime != null)
				fastestServersResult=new StringBuilder().append(arg[1]).append("_").append(pingTime).toString();
			return fastestServersResult;
		}
		@Override
		protected void onPostExecute(String result)
		{
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(EvteVelActivity.context);
			SharedPreferences.Editor editor = settings.edit();
			
			if (result != null)
			{
				String[] result_split = result.split("_");
				
				if (activity.fastestPing == 0.0f)
				{
					// For the first time
					try {
						// An unparsable time sets the starting value to 10000, so a later parsable
						// ping below that can still replace it.
						activity.fastestPing=Float.parseFloat(result_split[2]);
					}
					catch (NumberFormatException e) { activity.fastestPing=10000; }
					editor.putString("FASTESTSERVER", new StringBuilder().append(result_split[1]).toString());
					editor.commit();
				}

				// Update the dialog message
				activity.progressDialog.setMessage(new StringBuilder()
				.append(activity.getResources().getString(R.string.gestingfastest))
				.append(" ")
				.append(EvteVelActivity.serversLength)
				.append(" ")
				.append(activity.getResources().getString(R.string.radiostr1))
				.append(activity.getResources().getString(R.string.gestingfastest2))
				.append(" ")
				.append((float) activity.fastestPing)
				.append("ms").toString());

				// If the new ping time is lower than the current fastest server, store the new information
				float pingTime = 0;
				try {
					pingTime=Float.parseFloat(result_split[2]);
				}
				catch (NumberFormatException e) { pingTime=Float.MAX_VALUE; }
				// An unparsable time becomes Float.MAX_VALUE and never wins; because the test is
				// strict, an equal time keeps the server already stored.
				if (pingTime < activity.fastestPing)
				{
					activity.fastestPing = Float.parseFloat(result_split[2]);
					editor.putString("FASTESTSERVER", new StringBuilder().append(result_split[1]).toString());
					editor.commit();
				}
			}
		}
		@Override
		protected void onPreExecute()
		{
		}
	}
