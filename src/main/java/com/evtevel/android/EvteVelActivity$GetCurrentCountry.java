/*
 * Looks up the current country off the main thread through the activity's myCountry and writes it
 * into the info text view. The shared progress bar is visible while the lookup runs. On an
 * IOException the result is null, and setting a null text leaves the field empty.
 */
package com.evtevel.android;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

class EvteVelActivity$GetCurrentCountry extends AsyncTask<String, Integer, String>
	{
		EvteVelActivity activity;
		EvteVelActivity$GetCurrentCountry(EvteVelActivity activity)
		{
			super();
			this.activity=activity;
		}
		protected String doInBackground(String... arg0) 
	    {
	  		String country = null;
			try {
				country = activity.myCountry();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
	    	return country;
	    }
 
	    protected void onPostExecute(String result)
	    {
	    	EvteVelActivity.progressBar.setVisibility(View.INVISIBLE);
			((TextView)activity.findViewById(R.id.edit_info)).setText(result);	
	    }
	    @Override
	    protected void onPreExecute()
	    {    	
	    	EvteVelActivity.progressBar.setVisibility(View.VISIBLE);
			((TextView)activity.findViewById(R.id.edit_info)).setText(activity.getResources().getString(R.string.loading_str));
	    }
	}
