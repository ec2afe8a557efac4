/*
 * Screen that shows the firewall-closed layout and ends the whole process with System.exit(0) as
 * soon as it is stopped.
 */
package com.evtevel.android;

import android.app.Activity;
import android.os.Bundle;

public class EvteVelFirewallClosed extends Activity{
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpnoneclickfirewallclosed);
    }
	
	@Override
	public void onStop()
	{
		System.exit(0);
	}
	

}
