/*
 * Shows a short toast from a new thread named ShowToast, which the constructor starts; run
 * prepares a Looper on that thread for the toast and then loops it.
 */
package com.evtevel.android;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class ShowToast implements Runnable {
	Thread t;
	private final Context toastContext;
	private final String toastMessage;

	ShowToast(Context context, String msg) {
		toastContext = context;
		toastMessage = msg;
		t = new Thread(this, "ShowToast");
		t.start();
	}

	@Override
	public void run() {
		Looper.prepare();

		try {
			Toast.makeText(toastContext, toastMessage, Toast.LENGTH_SHORT).show();
		} finally {
			Looper.loop();
		}

	}

}
