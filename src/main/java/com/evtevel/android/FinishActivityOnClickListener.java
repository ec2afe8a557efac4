/*
 * Dialog button handler that ends the given activity with finish, whatever button was pressed.
 */
package com.evtevel.android;

import android.content.DialogInterface;

class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
	EvteVelActivity activity;
	FinishActivityOnClickListener(EvteVelActivity activity)
	{
		this.activity = activity;
	}	
    public void onClick(DialogInterface dialog,int which) {
    	activity.finish();
    }
}
