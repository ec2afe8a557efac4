/*
 * Runs a small browser: a WebView, four buttons and a URL field. onCreate loads a start page and
 * shows load progress in the title bar. It sends the buttons to onClick and sends Enter in the
 * field to a direct page load.
 */
package com.evtevel.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

/**
 * 
 * Simplistic Browser application.
 * With single edit line for url and back-reload-forward-stop button set
 * 
 * Note
 * java script is enabled
 *
 */

public class SimpleBrowser extends Activity implements
		android.view.View.OnClickListener {

	WebView wb;
	EditText et;
	final Activity activity = this;

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view id; btnGo reloads the current page, and only Enter loads
		// the field's text.
		switch (v.getId()) {
		case R.id.btnGo:
			wb.reload();
			break;
		case R.id.btnforward:
			if (wb.canGoForward())
				wb.goForward();
			break;
		case R.id.btnBack:
			if (wb.canGoBack())
				wb.goBack();
			break;
		case R.id.btnStop:
			wb.stopLoading();
			break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.main);
		wb = (WebView) findViewById(R.id.webView1);
		wb.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				activity.setTitle("Loading...Please wait");
				// WebView reports 0 to 100, but the window progress bar expects 0 to 10000, so 50
				// becomes 5000.
				activity.setProgress(progress * 100);
				// The title returns to the app name only at 100.
				if (progress == 100) {
					activity.setTitle(R.string.app_name);
				}
			}
		});
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setUseWideViewPort(true);
		wb.requestFocus(View.FOCUS_DOWN);
		wb.setWebViewClient(new WebViewClient());
		// If the start address throws, the trace is printed and button setup still goes on.
		try {
			wb.loadUrl(UrlSetting.apply("https://ssl.geoservice.example/ipgeolocation.php"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Button stop = (Button) findViewById(R.id.btnStop);
		Button back = (Button) findViewById(R.id.btnBack);
		Button reload = (Button) findViewById(R.id.btnGo);
		Button forward = (Button) findViewById(R.id.btnforward);
		et = (EditText) findViewById(R.id.editText1);

		stop.setOnClickListener(this);
		back.setOnClickListener(this);
		reload.setOnClickListener(this);
		forward.setOnClickListener(this);

		et.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					String entered_url = et.getText().toString();
					if (!entered_url.contains("://"))
						entered_url = "http://" + entered_url;
					wb.loadUrl(entered_url);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
					// Returning true consumes Enter so the field does not also handle it; other
					// keys pass through.
					handled = true;
				}
				return handled;
			}
		});

	}

}
