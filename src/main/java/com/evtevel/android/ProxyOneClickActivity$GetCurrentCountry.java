/*
 * Shows the caller's country in the txtLabelCountryproxy label. A processing text and the shared
 * progress bar are set on the UI thread first. myCountry then runs its blocking requests and
 * retries in the background, and its reply or its no-response text replaces the label.
 */
package com.evtevel.android;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

class ProxyOneClickActivity$GetCurrentCountry extends AsyncTask<String, String, String> {
    final ProxyOneClickActivity activity;

    ProxyOneClickActivity$GetCurrentCountry(ProxyOneClickActivity proxyOneClickActivity) {
        this.activity = proxyOneClickActivity;
    }

    protected void onPreExecute() {
        ProxyOneClickActivity.progressBar.setVisibility(View.VISIBLE);
        TextView countrylabel = (TextView) this.activity.findViewById(R.id.txtLabelCountryproxy);
        countrylabel.setText(this.activity.getResources().getString(R.string.processing));
    }

    protected String doInBackground(String... param) {
        String temp = null;
        // The task parameter is ignored.
        temp = this.activity.myCountry();
        return temp;
    }

    protected void onPostExecute(String result) {
        ProxyOneClickActivity.progressBar.setVisibility(View.INVISIBLE);
        TextView countrylabel = (TextView) this.activity.findViewById(R.id.txtLabelCountryproxy);
        countrylabel.setText(result);
    }
}
