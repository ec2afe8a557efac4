package com.evtevel.android;

import android.content.DialogInterface;

/**
 * Button handler that does nothing on click; it only holds the EvteVelActivity$2 given to it.
 */
class SecondNoActionClickListener implements
				DialogInterface.OnClickListener {
			EvteVelActivity$2 outer;
			SecondNoActionClickListener(EvteVelActivity$2 o)
			{
				outer=o;
			}
			public void onClick(DialogInterface dialog,
					int which) {
			}
		}
