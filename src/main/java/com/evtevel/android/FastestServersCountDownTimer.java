/*
 * Deadline for the fastest-server search, reached through the list task that started it. When time
 * runs out it closes the progress dialog, stores "43" under "ITEMPOS" and connects to the server
 * named under "FASTESTSERVER". The connection uses the activity's user name and password. Ticks do
 * nothing, so only the finish matters.
 */
package com.evtevel.android;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.Toast;

class FastestServersCountDownTimer extends CountDownTimer
	{
		EvteVelActivity$getFastestServersListAsync async;

		FastestServersCountDownTimer(EvteVelActivity$getFastestServersListAsync async, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.async=async;
		}

		@Override
		public void onFinish() {
			try
			{
				// Dismiss errors are swallowed in case the dialog's window is already gone when
				// the timer fires.
				if (async.activity.progressDialog != null && async.activity.progressDialog.isShowing())
				{
					async.activity.progressDialog.dismiss();
				}
			}
			catch (IllegalArgumentException e)
			{
			}
			catch (Exception e){}
			
			new EvteVelActivity$pingFastestServerAsync(async.activity).execute("", "");
			Toast.makeText(EvteVelActivity.context,async.activity.getResources().getString(R.string.quickconnect_msg5) ,Toast.LENGTH_LONG).show();

			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(EvteVelActivity.context);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ITEMPOS", new StringBuilder().append(43).toString());
			editor.commit();

			VPNWrapper vpnWrapper = new VPNWrapper(async.activity.getApplicationContext());
			// If "FASTESTSERVER" was never written, the server name falls back to an empty string.
			String selectedServerDescription = "Fastest Server", selectedServerName = settings.getString("FASTESTSERVER", "");
			vpnWrapper.connect(selectedServerDescription,selectedServerName, EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);		
		}
		@Override
		public void onTick(long millisUntilFinished) {}	
	}
