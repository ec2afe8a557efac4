package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.evtevel.android.ConfigConverter;
import com.evtevel.android.ProxyProfileList;

import java.io.IOException;

/**
 * The older version's host: imports the bundled profiles (raw e1, e2, ...) once, then shows the proxy list, which
 * (like the lists it opens) puts itself into android.R.id.content.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (!prefs.getBoolean("profileimported", false)) {
			for (int i = 1, id; (id = getResources().getIdentifier("e" + i, "raw", getPackageName())) != 0; i++) {
				try {
					ConfigConverter.importConfig(this, Uri.parse("android.resource://" + getPackageName() + "/" + id));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			prefs.edit().putBoolean("profileimported", true).commit();
		}
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction().add(android.R.id.content, new ProxyProfileList()).commit();
	}
}
