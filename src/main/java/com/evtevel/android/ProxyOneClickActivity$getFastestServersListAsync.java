/*
 * Finds the fastest server by fetching a "#"-separated list of addresses, pinging every entry in
 * parallel, and authenticating after one minute on whatever address the ping tasks stored as
 * FASTESTSERVER. onPreExecute creates the activity's shared, non-cancelable progressDialog; the
 * ping tasks update it, and the timer or the empty-list case dismisses it. Callers reset
 * fastestPing and pingCount before executing, because the ping tasks treat a fastestPing of 0 as
 * meaning no result yet.
 */
package com.evtevel.android;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.Toast;

class ProxyOneClickActivity$getFastestServersListAsync extends AsyncTask<String, String, String> {
    final ProxyOneClickActivity activity;

    ProxyOneClickActivity$getFastestServersListAsync(ProxyOneClickActivity proxyOneClickActivity) {
        this.activity = proxyOneClickActivity;
    }

    protected void onPreExecute() {
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setIndeterminate(true);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.gettingserverslist));
        this.activity.progressDialog.show();
    }

    protected String doInBackground(String... params) {
        return ProxyOneClickActivity.getFastestServersList();
    }

    protected void onPostExecute(String result) {
        // No list came back: say so instead of pinging an empty entry.
        if (result.length() == 0) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
            return;
        }
        // For example, "a#b#c" gives three entries and serversLength 3, and the ping tasks show
        // that count in the dialog message.
        String[] splitted = result.split("#");
        ProxyOneClickActivity.serversLength = splitted.length;
        // after one minute, take the fastest server found and authenticate on it
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                activity.progressDialog.dismiss();
                // This extra ping task receives empty strings as its address and index.
                new ProxyOneClickActivity$pingFastestServerAsync(activity).execute(new String[]{"", ""});
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.pingserverslist), Toast.LENGTH_LONG).show();
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("ITEMPOS", String.valueOf(43));
                editor.commit();
                String positionitem = String.valueOf(43);
                VPNWrapper Wrapper = new VPNWrapper(activity.getApplicationContext());
                // The choice does not wait for the pings to finish: whatever FASTESTSERVER holds
                // after 60 s is used, or "" if no ping has stored a result yet.
                new ProxyOneClickActivity$AsyncProxyAuth(activity).execute(new String[]{sharedPrefs.getString("FASTESTSERVER", ""), "param2", "param3"});
            }
        }.start();
        for (int i = 0; i < ProxyOneClickActivity.serversLength; i++) {
            try {
                // The thread pool lets the pings run concurrently instead of one after another on
                // the default serial executor. Each task gets its entry and its index as a string,
                // and an exception while starting one task is swallowed so the others still start.
                new ProxyOneClickActivity$pingFastestServerAsync(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{splitted[i], String.valueOf(i)});
            } catch (Exception e) {
            }
        }
    }
}
