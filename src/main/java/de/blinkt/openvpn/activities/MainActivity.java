package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.evtevel.android.ConfigConverter;
import com.evtevel.android.ProxyProfileList;
import com.evtevel.android.UrlSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Calendar;

/**
 * The older version's host: imports the bundled profiles (raw e1, e2, ...) once, checks the device's subscription once a
 * day (the account the lists read), then shows the proxy list, which (like the lists it opens) puts itself into
 * android.R.id.content.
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
		Calendar c = Calendar.getInstance();
		String today = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
		if (!today.equals(prefs.getString("DATECHECKED", "notset"))) {
			if (prefs.getString("MACADDRESS", "").isEmpty())
				prefs.edit().putString("MACADDRESS", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).commit();
			String mac = prefs.getString("MACADDRESS", "");
			new Thread(() -> {
				// the answer is OK#user#password#expiry#plan; a failed call stores nothing
				try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(UrlSetting.apply(
						"https://ssl.provider.example/app_checksubscription_androidfree.php?macaddress=" + mac)).openStream()))) {
					String[] str = in.readLine().split("#");
					prefs.edit().putString("USERNAME", str[1]).putString("PASSWORD", str[2]).putString("EXPIRY", str[3])
							.putString("SUBSCRIPTION", str[4]).putString("DATECHECKED", today).commit();
				} catch (IOException | RuntimeException e) {
					e.printStackTrace();
				}
			}).start();
		}
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction().add(android.R.id.content, new ProxyProfileList()).commit();
	}
}
