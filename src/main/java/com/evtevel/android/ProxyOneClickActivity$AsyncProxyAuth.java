/*
 * Authenticates the user on one proxy server in the background and, on success, points the device
 * proxy at that server and opens SimpleBrowser. The constructor already shows a progress dialog,
 * before execute is called. doInBackground reloads the stored username and password into the
 * activity's static fields and calls AuthProxy. onPostExecute then splits the "_"-joined result on
 * the UI thread and chooses between an error toast and the proxy switch.
 */
package com.evtevel.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class ProxyOneClickActivity$AsyncProxyAuth extends AsyncTask<String, String, String> {
    final ProxyOneClickActivity activity;
    final ProgressDialog myPd_ring;

    ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity proxyOneClickActivity) {
        this.activity = proxyOneClickActivity;
        this.myPd_ring = ProgressDialog.show(proxyOneClickActivity, proxyOneClickActivity.getResources().getString(R.string.titleinst), proxyOneClickActivity.getResources().getString(R.string.titleinst), true);
    }

    protected void onPreExecute() {
        this.myPd_ring.setCancelable(true);
        ProxyOneClickActivity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String doInBackground(String... servername) {
        ProxyOneClickActivity.vocSettings = this.activity.getSharedPreferences("EvteVel", 0);
        String prevusername = new String(ProxyOneClickActivity.vocSettings.getString("prevusername", ""));
        ProxyOneClickActivity.vpnUser = ProxyOneClickActivity.vocSettings.getString("username", "");
        ProxyOneClickActivity.vpnPassword = ProxyOneClickActivity.vocSettings.getString("password", "");
        // Only servername[0] is used. AuthProxy returns "reply_serverip" or "", and the requested
        // name is appended, giving e.g. "OK_ip-us.provider.example_ip-us", or "_ip-us" on failure.
        return String.valueOf(ProxyOneClickActivity.AuthProxy(ProxyOneClickActivity.vpnUser, ProxyOneClickActivity.vpnPassword, servername[0])) + "_" + servername[0];
    }

    protected void onPostExecute(String result) {
        ProxyOneClickActivity.progressBar.setVisibility(View.INVISIBLE);
        this.myPd_ring.dismiss();
        String[] splitted = result.split("_");
        // Any first piece containing OK counts as success, and splitted[1] is then the address
        // AuthProxy resolved. An empty reply makes splitted[0] "", which leads to the error toast.
        if (splitted[0].contains("OK") == false) {
            Toast.makeText(this.activity.contExt, this.activity.getResources().getString(R.string.notrackip), Toast.LENGTH_LONG).show();
        } else {
            Intent myIntent = new Intent(this.activity, SimpleBrowser.class);
            Toast.makeText(this.activity.contExt, "Connecting to proxy server: \n " + splitted[1] + " with port 3080", Toast.LENGTH_LONG).show();
            // Port 3080 is fixed for every server, and the browser opens only when setProxy
            // returns true.
            if (ProxySettings.setProxy(this.activity.getApplicationContext(), splitted[1], 3080)) {
                this.activity.startActivity(myIntent);
            } else {
                Toast.makeText(this.activity.contExt, this.activity.getResources().getString(R.string.proxysettings), Toast.LENGTH_LONG).show();
            }
        }
    }
}
