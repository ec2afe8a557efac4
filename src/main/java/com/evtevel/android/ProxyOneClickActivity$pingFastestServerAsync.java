/*
 * Pings one server in the background and keeps the lowest average time seen so far. The best time
 * goes into the activity's fastestPing field and its address into the FASTESTSERVER default
 * preference, which the fastest-server search reads when its timer ends. Because each result
 * rewrites the shared progressDialog message, that dialog must exist before these tasks finish.
 */
package com.evtevel.android;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

class ProxyOneClickActivity$pingFastestServerAsync extends AsyncTask<String, String, String> {
    final ProxyOneClickActivity activity;

    ProxyOneClickActivity$pingFastestServerAsync(ProxyOneClickActivity proxyOneClickActivity) {
        this.activity = proxyOneClickActivity;
    }

    protected void onPreExecute() {
    }

    protected String doInBackground(String... params) {
        ProxyOneClickActivity.pingCount++;
        String pingresult = ProxyOneClickActivity.ping(params[0]);
        if (pingresult != null) {
            // ping returns "address_avg", so index 2 gives "2_host_20.2", and splittedres then
            // holds the index, the address and the average.
            return String.valueOf(params[1]) + "_" + pingresult;
        }
        return null;
    }

    protected void onPostExecute(String result) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
        if (result != null) {
            String[] splittedres = result.split("_");
            // A first result seeds the best time. For example, 40.1 followed by 22.5 leaves 22.5
            // and its address stored.
            if (this.activity.fastestPing == 0.0d) {
                this.activity.fastestPing = (double) Float.parseFloat(splittedres[2]);
                editor.putString("FASTESTSERVER", new String(splittedres[1]));
                editor.commit();
            }
            this.activity.progressDialog.setMessage(String.valueOf(this.activity.getResources().getString(R.string.ping)) + " " + ProxyOneClickActivity.serversLength + " " + this.activity.getResources().getString(R.string.servers) + this.activity.getResources().getString(R.string.fastestis) + " " + ((float) this.activity.fastestPing) + "ms");
            // A time equal to the current best keeps the earlier server.
            if (((double) Float.parseFloat(splittedres[2])) < this.activity.fastestPing) {
                this.activity.fastestPing = (double) Float.parseFloat(splittedres[2]);
                editor.putString("FASTESTSERVER", new String(splittedres[1]));
                editor.commit();
            }
        }
    }
}
