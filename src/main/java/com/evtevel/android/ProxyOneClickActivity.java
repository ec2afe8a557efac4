/*
 * Runs the proxy one-click screen: it builds a fixed list of rows, and a click handler turns the
 * row position into an action. Actions include proxy authentication on a named server, a
 * fastest-server search, payment or support pages, and showing the public IP and country. Account
 * state lives in static fields that onCreate loads from the "EvteVel" preferences. generate_list
 * and the handler both pick their layout from expiringDate and vpnCategory, so row order and click
 * ids must change together. The network helpers block and are called from AsyncTask code, falling
 * back to other endpoints when a reply is empty.
 */
package com.evtevel.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import de.blinkt.openvpn.activities.PaymentMethods;

public class ProxyOneClickActivity extends Activity {
	/**
	 * Column keys of each row map; the adapter binds them to R.id.book, R.id.price and R.id.img in
	 * that order.
	 */
	private static final String IMGKEY = "iconfromraw";
	private static final String BOOKKEY = "bookname";
	private static final String PRICEKEY = "bookprice";
	private static final String DATECHECKED = "datechecked";
	public boolean flagConnected=false;
	public boolean flagDisconnection=false;
	/**
	 * Reassigned for every row, while the earlier maps stay referenced from myBooks.
	 */
	HashMap hm;
	/**
	 * Row data for the list view; onCreate creates it empty just before generate_list fills it.
	 */
	private ArrayList myBooks;
	public Context contExt;
	
	/**
	 * Preference file "EvteVel", shared with the task classes; it is reassigned in onCreate,
	 * getMacAddress and AsyncProxyAuth.doInBackground.
	 */
	public static SharedPreferences vocSettings;
	public int connectionCounter=0;
	public int reconnectionCounter=0;
	public int firewallCounter=0;
	/**
	 * Static so that the task classes can show and hide it; it is set in onCreate, so those tasks
	 * must run only after onCreate.
	 */
	public static ProgressBar progressBar;
	
	public static Context myContext;
	/**
	 * Proxy-auth URL built by AuthProxy; it keeps its previous value when the server lookup
	 * returns null.
	 */
	public static String urls_proxy_auth;
	
	public static String macAddr = "macAddr";
	/**
	 * Holds "vpnUser" only until onCreate loads "username"; the value "EMPTY" makes generate_list
	 * show a dialog that exits the process.
	 */
	public static String vpnUser="vpnUser";
	public static String vpnPassword = new String("");
	public static String expiringDate= new String("");
	public static String vpnCategory= new String("");
	/**
	 * changeVpnProtocol only ever writes "L2TP" or "PPTP" here.
	 */
	public static String vpnProtocol = new String("L2TP");
	public static String country = new String("");
	//
	public static String l2tprnd = new String("");
	public static String l2tpus = new String("");
	public static String l2tpca = new String("");
	public static String l2tpuk = new String("");
	public static String l2tpde = new String("");
	public static String l2tpfr = new String("");
	public static String l2tprnl = new String("");
	public static String l2tprch = new String("");
	public static String l2tprit = new String("");
	public static String l2tprin = new String("");
	//
	public static String iprnd = new String("");
	public static String ipus = new String("");
	public static String ipca = new String("");
	public static String ipau = new String("");
	public static String ipuk = new String("");
	public static String ipde = new String("");
	public static String ipfr = new String("");
	public static String ipnl = new String("");
	public static String ipch = new String("");
	public static String ipit = new String("");
	public static String ipin = new String("");
	
	public static String md5destination = new String("");
	public static String normaldisconnect = new String("");
	public static String prevservername = new String("");
	public static String prevdescription = new String("");
	public static String prevusername = new String("");
	public static String prevpassword = new String("");
	public static String prevprotocol = new String("");
	/**
	 * Entry count of the last fetched server list, shown in the ping dialog text.
	 */
	static int serversLength = 0;
	/**
	 * Incremented by each ping task and reset to 0 before a new search.
	 */
	static int pingCount = 0;
	/**
	 * Best average ping in milliseconds; 0.0 means no result yet, and the ping tasks rely on that.
	 */
	double fastestPing = 0.0;
	
	public void RefreshCountry(View view) {
	}
	
	/**
	 * Appends every row to myBooks and binds the list to the view. It never clears myBooks, so it
	 * must run once, on an empty list. Both layouts hold 43 rows, and because SimpleAdapter uses
	 * the row position as the item id, the click handler in onCreate switches on these positions.
	 */
	public void generate_list(){
		ListView lv = (ListView)findViewById(R.id.listviewprox);
	    
		// Expired or free accounts get the account row and two payment rows at the top, which
		// shifts every later row down by three. Paid accounts get the same rows near the end
		// instead.
		if( expiringDate.equals("***EXPIRED**") || vpnCategory.equals("FREE") ) {
				hm = new HashMap();
				hm.put(BOOKKEY, vpnCategory +" "+ getResources().getString(R.string.account)+expiringDate);
				if(vpnCategory.equals("FREE")){
				hm.put(PRICEKEY, getResources().getString(R.string.freeexp));
				} else {				
					hm.put(PRICEKEY, getResources().getString(R.string.loadcredit));
				}
				hm.put(IMGKEY, Integer.valueOf(R.drawable.crediticon));
				myBooks.add(hm);	
				
				hm = new HashMap();
				hm.put(BOOKKEY, getResources().getString(2131296460));
				hm.put(PRICEKEY, getResources().getString(2131296476));
				hm.put(IMGKEY, Integer.valueOf(2130837512));
				myBooks.add(hm);
				
				hm = new HashMap();
				hm.put(BOOKKEY, getResources().getString(2131296461));
				hm.put(PRICEKEY,getResources().getString(2131296477));
				hm.put(IMGKEY, Integer.valueOf(2130837513));
				myBooks.add(hm);				
		}
				
		// This is the first shared row: id 0 for paid accounts and id 3 otherwise. Both ids clear
		// the proxy and open EvteVelActivity.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296601));
		hm.put(PRICEKEY, getResources().getString(2131296602));
		hm.put(IMGKEY, Integer.valueOf(2130837511));
		myBooks.add(hm);

		// This is id 1 in the paid layout (server "ip-rnd") and id 4 otherwise (server "ip-free");
		// its text depends on whether the account is FREE.
		hm = new HashMap();
		if(vpnCategory.equals("FREE")){
			hm.put(BOOKKEY, getResources().getString(2131296659));
			hm.put(PRICEKEY, getResources().getString(2131296660));
		} else {
			hm.put(BOOKKEY, getResources().getString(2131296473));
			hm.put(PRICEKEY, getResources().getString(2131296474));
		}
		hm.put(IMGKEY, Integer.valueOf(2130837549));
		myBooks.add(hm);
		
		// From here up to the support row come the server rows: ids 2 to 29 when paid and 5 to 32
		// otherwise. They follow the order of the server names in the click handler.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296605));
		hm.put(PRICEKEY, getResources().getString(2131296631));
		hm.put(IMGKEY, Integer.valueOf(2130837517));
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296604));
		hm.put(PRICEKEY, getResources().getString(2131296629));
		hm.put(IMGKEY, Integer.valueOf(2130837542));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296675));
		hm.put(PRICEKEY, getResources().getString(2131296682));
		hm.put(IMGKEY, Integer.valueOf(2130837514));
		myBooks.add(hm);
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296610));
		hm.put(PRICEKEY, getResources().getString(2131296636));
		hm.put(IMGKEY, Integer.valueOf(2130837523));
		myBooks.add(hm);
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296608));
		hm.put(PRICEKEY, getResources().getString(2131296634));
		hm.put(IMGKEY, Integer.valueOf(2130837521));
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296676));
		hm.put(PRICEKEY, getResources().getString(2131296683));
		hm.put(IMGKEY, Integer.valueOf(2130837527));
		myBooks.add(hm);		
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296612));
		hm.put(PRICEKEY, getResources().getString(2131296638));
		hm.put(IMGKEY, Integer.valueOf(2130837528));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296624));
		hm.put(PRICEKEY, getResources().getString(2131296627));
		hm.put(IMGKEY, Integer.valueOf(2130837530));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296611));
		hm.put(PRICEKEY, getResources().getString(2131296637));
		hm.put(IMGKEY, Integer.valueOf(2130837532));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296618));
		hm.put(PRICEKEY, getResources().getString(2131296643));
		hm.put(IMGKEY, Integer.valueOf(2130837539));
		myBooks.add(hm);
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296617));
		hm.put(PRICEKEY, getResources().getString(2131296642));
		hm.put(IMGKEY, Integer.valueOf(2130837537));
		myBooks.add(hm);
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296609));
		hm.put(PRICEKEY, getResources().getString(2131296635));
		hm.put(IMGKEY, Integer.valueOf(2130837518));
		myBooks.add(hm);
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296607));
		hm.put(PRICEKEY, getResources().getString(2131296633));
		hm.put(IMGKEY, Integer.valueOf(2130837541));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296677));
		hm.put(PRICEKEY, getResources().getString(2131296684));
		hm.put(IMGKEY, Integer.valueOf(2130837519));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296678));
		hm.put(PRICEKEY, getResources().getString(2131296685));
		hm.put(IMGKEY, Integer.valueOf(2130837533));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296620));
		hm.put(PRICEKEY, getResources().getString(2131296645));
		hm.put(IMGKEY, Integer.valueOf(2130837525));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296613));
		hm.put(PRICEKEY, getResources().getString(2131296639));
		hm.put(IMGKEY, Integer.valueOf(2130837526));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296622));
		hm.put(PRICEKEY, getResources().getString(2131296647));
		hm.put(IMGKEY, Integer.valueOf(2130837529));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296621));
		hm.put(PRICEKEY, getResources().getString(2131296646));
		hm.put(IMGKEY, Integer.valueOf(2130837538));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296619));
		hm.put(PRICEKEY, getResources().getString(2131296644));
		hm.put(IMGKEY, Integer.valueOf(2130837540));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296616));
		hm.put(PRICEKEY, getResources().getString(2131296641));
		hm.put(IMGKEY, Integer.valueOf(2130837522));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296606));
		hm.put(PRICEKEY, getResources().getString(2131296632));
		hm.put(IMGKEY, Integer.valueOf(2130837515));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296625));
		hm.put(PRICEKEY, getResources().getString(2131296628));
		hm.put(IMGKEY, Integer.valueOf(2130837516));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296679));
		hm.put(PRICEKEY, getResources().getString(2131296686));
		hm.put(IMGKEY, Integer.valueOf(2130837520));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296680));
		hm.put(PRICEKEY, getResources().getString(2131296687));
		hm.put(IMGKEY, Integer.valueOf(2130837524));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296681));
		hm.put(PRICEKEY, getResources().getString(2131296688));
		hm.put(IMGKEY, Integer.valueOf(2130837534));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296623));
		hm.put(PRICEKEY, getResources().getString(2131296648));
		hm.put(IMGKEY, Integer.valueOf(2130837535));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296615));
		hm.put(PRICEKEY, getResources().getString(2131296640));
		hm.put(IMGKEY, Integer.valueOf(2130837536));
		myBooks.add(hm);
		
		// This is the support-page row: id 30 when paid and 33 otherwise.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296506));
		hm.put(PRICEKEY, getResources().getString(2131296507));
		hm.put(IMGKEY, Integer.valueOf(2130837547));
		myBooks.add(hm);
		
		// This is id 31 or 34; clicking it clears the proxy and shows a toast.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296650));
		hm.put(PRICEKEY, getResources().getString(2131296651));
		hm.put(IMGKEY, Integer.valueOf(2130837546));
		myBooks.add(hm);
		
		// This is id 32 or 35, which looks up the public IP and the country.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296508));
		hm.put(PRICEKEY, getResources().getString(2131296509));
		hm.put(IMGKEY, Integer.valueOf(2130837544));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296657));
		hm.put(PRICEKEY, getResources().getString(2131296658));
		hm.put(IMGKEY, Integer.valueOf(2130837551));
		myBooks.add(hm);
		
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296561));
		hm.put(PRICEKEY, getResources().getString(2131296562));
		hm.put(IMGKEY, Integer.valueOf(2130837557));
		myBooks.add(hm);
	
		// This is id 35 or 38, which opens a dialog with the stored username.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.virtualcard));
		hm.put(PRICEKEY, getResources().getString(2131296695));
		hm.put(IMGKEY, Integer.valueOf(2130837504));
		myBooks.add(hm);
		
		// This is id 36, which starts the fastest-server search for paid accounts; as id 39 in the
		// other layout it only shows a toast.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296698));
		hm.put(PRICEKEY, getResources().getString(2131296699));
		hm.put(IMGKEY, Integer.valueOf(2130837509));
		myBooks.add(hm);
		
		// Paid accounts see their account row here as id 37; clicking it resets DATECHECKED and
		// opens a web page.
		if(!expiringDate.equals("***EXPIRED**") && !vpnCategory.equals("FREE")){
			hm = new HashMap();
			hm.put(BOOKKEY, vpnCategory +" "+ getResources().getString(R.string.account)+expiringDate);
			if(vpnCategory.equals("FREE")){
			hm.put(PRICEKEY, getResources().getString(R.string.freeexp));
			} else {				
				hm.put(PRICEKEY, getResources().getString(R.string.loadcredit));
			}
			hm.put(IMGKEY, Integer.valueOf(R.drawable.crediticon));
			myBooks.add(hm);	
		}
				
		// The next three rows are ids 38 to 40 when paid and 40 to 42 otherwise: the two social
		// pages and the email invite.
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296515));
		hm.put(PRICEKEY, getResources().getString(2131296516));
		hm.put(IMGKEY, Integer.valueOf(2130837508));
		myBooks.add(hm);
				
		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296519));
		hm.put(PRICEKEY, getResources().getString(2131296520));
		hm.put(IMGKEY, Integer.valueOf(2130837555));
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296517));
		hm.put(PRICEKEY, getResources().getString(2131296518));
		hm.put(IMGKEY, Integer.valueOf(2130837507));
		myBooks.add(hm);

		// These are the paid layout's two payment rows, ids 41 and 42, for 3 and 12 months.
		if(!expiringDate.equals("***EXPIRED**") && !vpnCategory.equals("FREE")){
			hm = new HashMap();
			hm.put(BOOKKEY, getResources().getString(2131296460));
			hm.put(PRICEKEY, getResources().getString(2131296476));
			hm.put(IMGKEY, Integer.valueOf(2130837512));
			myBooks.add(hm);

			hm = new HashMap();
			hm.put(BOOKKEY, getResources().getString(2131296461));
			hm.put(PRICEKEY, getResources().getString(2131296477));
			hm.put(IMGKEY, Integer.valueOf(2130837513));
			myBooks.add(hm);
		}
	    
		SimpleAdapter sa = new SimpleAdapter(ProxyOneClickActivity.this,
	    		                             myBooks, 
	    		                             R.layout.mylist,
	    		                             new String[] { BOOKKEY,PRICEKEY,IMGKEY}, 
	    		                             new int[] { R.id.book,R.id.price,R.id.img });
	    lv.setAdapter(sa);
	    lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

	    // A username of "EMPTY" shows a non-cancelable dialog whose only button ends the process
	    // with System.exit(0).
	    if (vpnUser.equals("EMPTY")==true){
			AlertDialog.Builder builder = new AlertDialog.Builder(ProxyOneClickActivity.this);
			builder.setTitle(getResources().getString(R.string.plseinst));
			builder.setMessage(getResources().getString(R.string.clseinst));
			builder.setCancelable(false);
			builder.setNeutralButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
					}
			});			
			AlertDialog alert = builder.create();
			alert.show();
			
		}

	    
	}
	
	/**
	 * Resolves the server name, calls its proxyauth CGI with URL-encoded credentials, and returns
	 * "reply_serverip". It returns "" when the reply has at most one character or the read fails.
	 * The call blocks and runs inside AsyncProxyAuth.doInBackground.
	 */
	public static String AuthProxy(String login, String password, String servername){
		
		HttpURLConnection urlConnection = null;
		String temp = new String("");
		String outcome = new String("");
		String serverip = proxy_serverIpAddress(servername);
		
		if(serverip!=null){
			// For example, when the lookup fails, "ip-us" comes back as "ip-us.provider.example"
			// and takes the HTTPS branch on port 3143. An answer that does not contain the domain
			// takes plain HTTP on port 3180.
			if (serverip.contains("provider.example")){
				urls_proxy_auth = new String("https://" + serverip+":3143/cgi-bin/proxyauth?login="+ProxyProfileList.encodeParam(login)+"&pwd="+ProxyProfileList.encodeParam(password));
			} else {
			urls_proxy_auth = new String("http://" + serverip+":3180/cgi-bin/proxyauth?login="+ProxyProfileList.encodeParam(login)+"&pwd="+ProxyProfileList.encodeParam(password));
			}
		}
		URL url = null;
		try {
			// Every URL in this class goes through UrlSetting.apply before a connection is opened.
			url = new URL(UrlSetting.apply(urls_proxy_auth));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			// A 10 s connect timeout and a 15 s read timeout bound how long the background task
			// waits.
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(15000);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			temp = readStream(in);
			// A one-character reply is treated the same as no reply.
			if(temp.length()>1){
				outcome = temp +"_"+serverip;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The connection is released whether the read succeeded or threw.
			urlConnection.disconnect();
		}
				
	     return outcome;
	 
	}
	//
	public static String getIpAddress(String servername){
		
		// Asks up to three lookup endpoints in turn for the address of servername and returns the
		// first non-empty body, or servername itself. No timeouts are set, so each attempt waits
		// as long as the platform defaults allow.
		HttpURLConnection urlConnection = null;
		String temp = new String("");
		String serverip = new String("");
		// This is the fallback result: "ip-de", for example, is returned unchanged when all three
		// bodies are empty.
		String outcome = new String(servername);
		String urls = new String("https://ssl.provider.example/evtevel_getipaddress.php?name="+servername);
		   URL url = null;
			try {
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

		    urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				temp = readStream(in);
               serverip = temp;
				
			} catch (IOException e) {
				e.printStackTrace();
				
			} finally {
				urlConnection.disconnect();
			}

			// The second endpoint, reached by IP address, is tried only when the first body was
			// empty or its read threw.
			if (serverip.equals("")){
				   urls = new String("http://203.0.113.10/evtevel_getipaddress.php?name="+servername);
				   try {
						url = new URL(UrlSetting.apply(urls));
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					}
				    urlConnection = null;
					try {
						urlConnection = (HttpURLConnection) url.openConnection();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						InputStream in = new BufferedInputStream(urlConnection.getInputStream());
						temp = readStream(in);
		               serverip = temp;
						
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						urlConnection.disconnect();
					}
			}

			// The third endpoint follows the same rule against the second one's result.
			if (serverip.equals("")){
				   urls = new String("http://203.0.113.20/evtevel_getipaddress.php?name="+servername);
				   try {
						url = new URL(UrlSetting.apply(urls));
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					}
				    urlConnection = null;
					try {
						urlConnection = (HttpURLConnection) url.openConnection();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						InputStream in = new BufferedInputStream(urlConnection.getInputStream());
						temp = readStream(in);
		               serverip = temp;
						
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						urlConnection.disconnect();
					}
			}
			if (!serverip.equals("")){
				outcome = serverip;
			}
			return outcome;
			
	}
	//
	public boolean isOnline() {
	    // Returns true only when the system reports an active network. Otherwise it shows a
	    // non-cancelable dialog whose button finishes this activity, and then returns false.
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    boolean hasActiveInternetConnection =false;
	    // When no network info exists, an HTTP probe runs with a 1 s connect timeout; its outcome
	    // only sets hasActiveInternetConnection.
	    if (netInfo == null) {//ETHERNET CONNECTION CASE
	    URL url=null;
		try {
			url = new URL(UrlSetting.apply("http://www.google.com"));
			HttpURLConnection urlc = (HttpURLConnection) url
			         .openConnection();
			       urlc.setConnectTimeout(1000);
			       urlc.connect();
			       if (urlc.getResponseCode() == 200) {
			            hasActiveInternetConnection=true;
			       }
		} catch (MalformedURLException e) {
			e.printStackTrace();
			hasActiveInternetConnection=true;
		} catch (IOException e) {
			e.printStackTrace();
			hasActiveInternetConnection=true;
		}
	    } else {
	    	hasActiveInternetConnection=true;
	    }
	    
	    // Both conditions are required, so a null netInfo always leads to the dialog.
	    if ((netInfo != null)&&(hasActiveInternetConnection == true)) {
	        return true;
	    } else {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(ProxyOneClickActivity.this);
			builder.setMessage(getResources().getString(R.string.neterrorcommand))  
				   .  setTitle(getResources().getString(R.string.neterrorcommand))
					.setPositiveButton(getResources().getString(R.string.gotit), new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int id) {
				    	  ProxyOneClickActivity.this.finish();
			           }
			       });
			builder.setCancelable(false);
			AlertDialog alert = builder.create();
			alert.show(); 
			return false;  
	    }
	  }

	/**
	 * Flips the protocol between L2TP and PPTP in both the static field and the preference, so any
	 * value other than "L2TP" becomes "L2TP". vocSettings must already be set, as onCreate does.
	 */
	public static void changeVpnProtocol(){
		final SharedPreferences.Editor editor = vocSettings.edit();
		if (vpnProtocol.equals("L2TP")){
		   editor.putString("vpnProtocol","PPTP");
		   vpnProtocol="PPTP";
		   } else {
		   editor.putString("vpnProtocol","L2TP");	
		   vpnProtocol="L2TP";
		   }
		 editor.commit();
	}
	
	/**
	 * Downloads the server list as a single string. readStream drops line breaks, so the entries
	 * are expected to be "#"-separated within the body. On a read failure it returns "", which the
	 * caller reports as a network error.
	 */
	public static String getFastestServersList (){
		
		HttpURLConnection urlConnection = null;
		String serverip = new String("https://sslb.provider.example/b1_getvpnserver_ipaddress.php");
		String outcome = new String("");
		URL url = null;
		String temp = null;
		 
		try {
			url = new URL(UrlSetting.apply(serverip));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
			    
	    urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
						urlConnection.setConnectTimeout(10000);
						urlConnection.setReadTimeout(15000);		
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
						InputStream in = new BufferedInputStream(urlConnection.getInputStream());
						temp = readStream(in);
						outcome = temp;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			urlConnection.disconnect();
		}
			
		return outcome;
		
	}

	/**
	 * Resolves a proxy server name through two lookup endpoints and returns the first non-empty
	 * body. If the second read throws it returns "Not Available"; if both bodies are empty it
	 * returns the name, with its suffix.
	 */
	public static String proxy_serverIpAddress(String servername){
		
		HttpURLConnection urlConnection = null;
		String temp = new String("");
		String serverip = new String("");
		// Short names such as "ip-us" become "ip-us.provider.example" before the lookup, and that
		// suffixed name is also the fallback result.
		if (servername.contains("ip-")){
			servername = servername+".provider.example";
		}
		String urls = new String("http://203.0.113.10/evtevel_getipaddressname.php?name="+servername);
		   URL url = null;
			try {
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

		    urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				// These timeouts are shorter than in the other helpers: 5 s to connect and 10 s to
				// read.
				urlConnection.setConnectTimeout(5000);
				urlConnection.setReadTimeout(10000);
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				temp = readStream(in);
               serverip = temp;
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				urlConnection.disconnect();
			}


			// The second endpoint runs only when the first body was empty or its read threw.
			if (serverip.equals("")){
				   urls = new String("http://203.0.113.20/evtevel_getipaddressname.php?name="+servername);
				   try {
						url = new URL(UrlSetting.apply(urls));
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					}
				    urlConnection = null;
					try {
						urlConnection = (HttpURLConnection) url.openConnection();
						urlConnection.setConnectTimeout(5000);
						urlConnection.setReadTimeout(10000);
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						InputStream in = new BufferedInputStream(urlConnection.getInputStream());
						temp = readStream(in);
		               serverip = temp;
						
					} catch (IOException e) {
						e.printStackTrace();
						// Only a failure on the second endpoint returns this text; a failure on
						// the first falls through to the second.
						return "Not Available";
					} finally {
						urlConnection.disconnect();
					}
			}
			// A non-empty reply replaces the name; otherwise the suffixed name is returned.
			if (!serverip.equals("")){
				servername = serverip;
			}
			return servername;
			
	}

	/**
	 * Returns the caller's country text from a web endpoint, or the localized norespond string. It
	 * blocks and sleeps for 2 s between retries, so it is only called from background tasks. The
	 * order is the HTTPS endpoint, then one retry after 2 s if that read threw, then two IP
	 * endpoints, each with the same single retry.
	 */
	public String myCountry() {
		HttpURLConnection urlConnection = null;
		String urls = new String(
				"https://ssl.provider.example/evtevel_myipaddresscountry.php");
		String temp = new String("");
		URL url = null;
		try {
			url = new URL(UrlSetting.apply(urls));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(15000);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			InputStream in = new BufferedInputStream(
					urlConnection.getInputStream());
			temp = readStream(in);

		} catch (IOException e) {
			e.printStackTrace();

			// A failed read stores the norespond text, and the retry check below compares against
			// exactly that text.
			temp = getResources().getString(R.string.norespond);
		}
		urlConnection.disconnect();

		// The retry uses the same URL and runs only when the first read threw.
		if (temp.equals(getResources().getString(R.string.norespond))) {
			// TRY AGAIN
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(15000);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			InputStream in = new BufferedInputStream(
					urlConnection.getInputStream());
			temp = readStream(in);

		} catch (IOException e) {
			e.printStackTrace();

			temp = getResources().getString(R.string.norespond);
		}
		urlConnection.disconnect();
		}

		// The fallback endpoints run only when temp is empty, meaning a read succeeded but
		// returned an empty body. If both HTTPS attempts threw, temp holds the norespond text and
		// is returned unchanged.
		if (temp.equals("")) {
			// IF FAILS TRY THROUGH IP SECOND SERVER
			urls = new String("http://203.0.113.10/evtevel_myipaddresscountry.php");
			temp = new String("");


			try {
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

			urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000);
				urlConnection.setReadTimeout(15000);
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				InputStream in = new BufferedInputStream(
						urlConnection.getInputStream());
				temp = readStream(in);

			} catch (IOException e) {
				e.printStackTrace();

				temp = getResources().getString(R.string.norespond);
			}
			urlConnection.disconnect();

			// The second endpoint gets the same one retry after 2 s when its read threw.
			if (temp.equals(getResources().getString(R.string.norespond))) {
				// IF FAILS TRY THROUGH IP AGAIN
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000);
				// This retry uses a 10 s read timeout instead of 15 s.
				urlConnection.setReadTimeout(10000);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				InputStream in = new BufferedInputStream(
						urlConnection.getInputStream());
				temp = readStream(in);

			} catch (IOException e) {
				e.printStackTrace();

				temp = getResources().getString(R.string.norespond);

			}
			urlConnection.disconnect();
			}
		}

		// The third endpoint runs only when the second one also produced an empty body.
		if (temp.equals("")) {
			// IF FAILS TRY THROUGH IP THIRD SERVER
			urls = new String("http://203.0.113.20/evtevel_myipaddresscountry.php");

			temp = new String("");

			try {
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

			urlConnection = null;

			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000);
				urlConnection.setReadTimeout(15000);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				InputStream in = new BufferedInputStream(
						urlConnection.getInputStream());
				temp = readStream(in);

			} catch (IOException e) {
				e.printStackTrace();

				temp = getResources().getString(R.string.norespond);
			}
			urlConnection.disconnect();

			if (temp.equals(getResources().getString(R.string.norespond))) {

				// THIRD TRY
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000);
				urlConnection.setReadTimeout(10000);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				InputStream in = new BufferedInputStream(
						urlConnection.getInputStream());
				temp = readStream(in);

			} catch (IOException e) {
				e.printStackTrace();

				temp = getResources().getString(R.string.norespond);

			}
			urlConnection.disconnect();
			}

		}

		// The result is one of three things: a non-empty reply, "" when every endpoint tried
		// returned an empty body, or the norespond text.
		return temp;

	}

	/**
	 * Returns the device's public IP as reported by a web endpoint, trying two IP-addressed
	 * fallbacks in order while the body is empty. It returns "" if all three give nothing, blocks,
	 * and sets no timeouts.
	 */
	public static String myIpAddress(){
		//RITORNA IL MIO IP VIA URL (IP MOBILE O ADSL)
		HttpURLConnection urlConnection = null;
		String urls = new String("https://ssl.provider.example/evtevel_myipaddress.php");
		String temp = new String("");
		URL url = null;
		try {
			url = new URL(UrlSetting.apply(urls));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

	    urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			temp = readStream(in);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			urlConnection.disconnect();
		}
		//
		if (temp.equals("")){
			   //SE FALLISCE PROVARE L'IP DUE 
			   urls = new String("http://203.0.113.10/evtevel_myipaddress.php");

			   try {
					url = new URL(UrlSetting.apply(urls));
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
			    urlConnection = null;
				try {
					urlConnection = (HttpURLConnection) url.openConnection();
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					temp = readStream(in);

				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					urlConnection.disconnect();
				}
		}
		
		if (temp.equals("")){
			   //SE FALLISCE PROVARE L'IP TRE
			   urls = new String("http://203.0.113.20/evtevel_myipaddress.php");
			   try {
					url = new URL(UrlSetting.apply(urls));
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
			    urlConnection = null;
				try {
					urlConnection = (HttpURLConnection) url.openConnection();
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					temp = readStream(in);

				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					urlConnection.disconnect();
				}
		}
		//
		  return temp;
		  
	}//
    
    /**
     * Sets up the screen in the order later code depends on. The progress bar and the static
     * account fields must be set before GetCurrentCountry runs and before generate_list reads
     * vpnCategory, expiringDate and vpnUser.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	        
    	super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.vpnone_click_proxy_list);
    	ListView lv = (ListView)findViewById(R.id.listviewprox);     
    	// A fresh list each time the activity is created means generate_list starts from zero
    	// rows.
    	myBooks = new ArrayList();
    	final String countrylong = new String("");
    	contExt = this.getApplicationContext();
		progressBar = (ProgressBar)findViewById(R.id.progressBarsrvrprox);
        progressBar.setVisibility(View.INVISIBLE);
        vocSettings = getSharedPreferences("EvteVel", Context.MODE_PRIVATE);
    	macAddr = vocSettings.getString("macAddress", "");
    	// md5destination is the hex MD5 of the stored mac string with a fixed suffix; if nothing
    	// is stored, the digest covers the suffix alone.
    	md5destination = md5(macAddr+"MD5_SALT_PLACEHOLDER");
    	vocSettings = getSharedPreferences("EvteVel", Context.MODE_PRIVATE);
		// Missing preferences fall back to "L2TP" for the protocol and "" for the other fields.
		vpnProtocol = vocSettings.getString("vpnProtocol", "L2TP");
		vpnUser = vocSettings.getString("username", "");
		vpnPassword = vocSettings.getString("password", "");
		vpnCategory = vocSettings.getString("vpnCategory", "");
		expiringDate = vocSettings.getString("expiringDate", "");
		// The country label fills in the background while the list is built.
		ProxyOneClickActivity$GetCurrentCountry process = new ProxyOneClickActivity$GetCurrentCountry(ProxyOneClickActivity.this);
        process.execute("");
    	generate_list();
	
    	myContext = this.getApplicationContext();
    	final int sdk = android.os.Build.VERSION.SDK_INT;
    	
	    // id equals the row position, and its meaning depends on which layout generate_list built,
	    // chosen by the same expiringDate and vpnCategory test as below.
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		    			final SharedPreferences.Editor editorprovider = vocSettings.edit();	    				    		
		    		    normaldisconnect  = vocSettings.getString("normaldisconnect", "");
		    		    // Every click first clears the device proxy and stores PROXYAUTH as KO,
		    		    // whatever row was picked.
		    		    ProxySettings.setProxy(getApplicationContext(), "", 0);//to remove proxy settings when disconnect vpn
		    		    firewallCounter = 0;
		    			final SharedPreferences.Editor editorfirewallstatus = vocSettings.edit();
		    			editorfirewallstatus.putString("PROXYAUTH","KO");
		    			editorfirewallstatus.commit();
		    		    // When isOnline returns false it has already shown its own dialog, and
		    		    // this toast appears as well.
		    		    if (!isOnline()) {
		    		    	new ShowToast(contExt, getResources().getString(2131296565));
		    		    } else {
			    			final VPNWrapper Wrapper = new VPNWrapper(getApplicationContext()); 
			    		    // This branch handles paid-layout ids 0 to 42; the else branch handles
			    		    // the expired or free layout.
			    		    if(!expiringDate.equals("***EXPIRED**") && !vpnCategory.equals("FREE")){// account neither expired nor free
	        		    		    int sdkInt = Build.VERSION.SDK_INT;
	        		    		    // Id 0 and the ranges below are separate if statements, and
	        		    		    // each id matches only one of them.
	        		    		    if( id == 0){
	        		    		        Boolean proxyact = ProxySettings.setProxy(getApplicationContext(), "", 0);
			        				    Toast.makeText(contExt, getResources().getString(R.string.proxyre), Toast.LENGTH_LONG).show();
			        				    Intent myIntentv2opt = new Intent(ProxyOneClickActivity.this,EvteVelActivity.class);
			        				    startActivity(myIntentv2opt);
	        		    		    }
	        		    		    if (((id >= 1) && (id <= 29)) ){
	        		    		    if (expiringDate.equals("***EXPIRED**")){
	        		    		    	new ShowToast(contExt,getResources().getString(R.string.voiptitle));
	        		    		    } else {

	        		    		    flagDisconnection = false; 
	        		    		    //
	        		    		    if (id == 1){//rnd
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-rnd","param2","param3");
	        		    		    } else if (id == 2){//ca
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-ca","param2","param3");          		    		    	
	        		    		    } else if (id == 3){//us
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-us","param2","param3");
			        				} else if (id == 4){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-as","param2","param3");
			        				} else if (id == 5){//fr
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-fr","param2","param3");
	        		    		    } else if (id == 6){//de
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-de","param2","param3");
	        		    		    } else if (id == 7){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-is","param2","param3");
	        		    		    } else if (id == 8){//it
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-it","param2","param3");
	        		    		    } else if (id == 9){//lx
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-lx","param2","param3");
	        		    		    } else if (id == 10){//nl
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-nl","param2","param3");
	        		    		    } else if (id == 11){//sp
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-sp","param2","param3");
	        		    		    } else if (id == 12){//se
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-se","param2","param3");
	        		    		    } else if (id == 13){//ch
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-ch","param2","param3");
	        		    		    } else if (id == 14){//uk
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-uk","param2","param3");
	        		    		    } else if (id == 15){//cl
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-cl","param2","param3");
			        				} else if (id == 16){//pa
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-pa","param2","param3");
	        		    		    } else if (id == 17){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-hk","param2","param3");
	        		    		    } else if (id == 18){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-in","param2","param3");
	        		    		    } else if (id == 19){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-jp","param2","param3");
	        		    		    } else if (id == 20){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-sg","param2","param3");
	        		    		    } else if (id == 21){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-tk","param2","param3");
	        		    		    } else if (id == 22){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-eg","param2","param3");
	        		    		    } else if (id == 23){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-au","param2","param3");
	        		    		    } else if (id == 24){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-bg","param2","param3");
	        		    		    } else if (id == 25){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-cz","param2","param3");
			        				} else if (id == 26){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-hg","param2","param3");
	        		    		    } else if (id == 27){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-pl","param2","param3");
	        		    		    } else if (id == 28){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-ro","param2","param3");
	        		    		    } else if (id == 29){
	        		    		    	new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-ru","param2","param3");
	        		    		    } 
	        		    		    }	
	        		    		    	
	        		    		    } else if (id == 30){
	        		    		    	
	        		    		    	Intent freeintentopt = new Intent("android.intent.action.VIEW", 
	        		    		    	Uri.parse("http://support.provider.example/app/index.php?name="+"NOT_CHANGE_"+vpnUser));
	        		    		  		startActivity(freeintentopt);
	        		    		    } else if (id == 31){
	        		    		        Intent myIntent = new Intent(ProxyOneClickActivity.this,SimpleBrowser.class);
	        		    		        Boolean proxyact = ProxySettings.setProxy(getApplicationContext(), "", 0);
	        		    		        Toast.makeText(contExt, getResources().getString(R.string.proxyre), Toast.LENGTH_LONG).show();
	        			    		} else if (id == 32){
	        		    		    	// Shows the IP and the country. In the background,
	        		    		    	// myIpAddress gets one retry after 1 s if its first reply
	        		    		    	// is empty, then myCountry runs. The results update the
	        		    		    	// toast and the label on the UI thread.
	        		    		    	progressBar.setVisibility(View.VISIBLE);
	        		    		    	new AsyncTask<Void, Void, String[]>() {
	        		    		    		protected String[] doInBackground(Void... params) {
	              		    		    String currentip = myIpAddress();
			        		    		if (currentip.length()==0){
			        		    			try {
												Thread.sleep(1000);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
					            		    currentip = myIpAddress();
			        		    		}
			        		    		// The array holds the IP at index 0 and the country at
			        		    		// index 1, which onPostExecute reads.
			        		    		return new String[] { currentip, myCountry() };
	        		    		    		}
	        		    		    		protected void onPostExecute(String[] result) {
			        		    		String mytoast = "Your ip address is: " + result[0];
			        		    		progressBar.setVisibility(View.INVISIBLE);		
			        		    		new ShowToast(contExt, mytoast);
		              		    	    TextView countrylabel = (TextView)findViewById(R.id.txtLabelCountryproxy);
		              		    	    countrylabel.setText(result[1]);
	        		    		    		}
	        		    		    	}.execute();
	        			    		} else if (id == 33){//MAIL1CLICK
		        		    		 Intent looklike = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mail1click"));
		        		    		 startActivity(looklike);
        		    		    } else if (id == 34){//VOIP1CLICK
	        		    		 Intent looklike = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.voiponeclick"));
		        		    		 startActivity(looklike);
        		    		    } else if (id == 35){
        		    		    	// custom dialog
            		    		    new AlertDialog.Builder(ProxyOneClickActivity.this)
            		    			.setMessage(getResources().getString(R.string.accountone)+" "+vocSettings.getString("username","Not Available"))		
            		    		    .setTitle(getResources().getString(R.string.virtualcard))
            		    		    .setCancelable(true)
            		    		    .setNeutralButton(android.R.string.cancel,
            		    		        new DialogInterface.OnClickListener() {
            		    		        public void onClick(DialogInterface dialog, int whichButton){}
            		    		        })
            		    		    .show();
        		    		    	
        		    		    } else if (id == 36){
        		    		        // Resets the search state first, since the ping tasks treat a
        		    		        // fastestPing of 0 as meaning no result yet.
        		    		        pingCount = 0;
        		    		        fastestPing = 0;
            		    		    ProxyOneClickActivity$getFastestServersListAsync process = new ProxyOneClickActivity$getFastestServersListAsync(ProxyOneClickActivity.this);
            		    		    process.execute();
        		    		    	
        		    		    } else if (id == 37){
        		    		    	// DATECHECKED is reset to "RESET" before leaving for the web
        		    		    	// page, as the payment rows also do.
        		    		    	SharedPreferences.Editor editordatereset1 = vocSettings.edit();
               			    	    editordatereset1.putString("DATECHECKED", "RESET");
               			    	    editordatereset1.commit();
               			    	    Intent looklike = new Intent("android.intent.action.VIEW", Uri.parse("http://203.0.113.20/android/"));
               	   		    		startActivity(looklike);
         		    		    } else if (id == 38){//FB
        		    		    	
        		    		    	Intent fblink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExamplePage"));
        		    		    	startActivity(fblink);
        		    		    } else if (id == 39){//TWIT
        		    		    	Intent fblink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExamplePage"));
        		    		    	startActivity(fblink);
        		    		    } else if (id == 40){//EMAIL
        		    		    	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        		    		    	/* Fill it with Data */
        		    		    	emailIntent.setType("plain/text");
        		    		    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Vpn One Click - "+getResources().getString(R.string.wantmorevpn)+" Vpn "+getResources().getString(R.string.inviteyours));
        		    		    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.iwithlove)+":\nhttp://www.app-site.example\n\nRegards.\n");
        		    		    	
        		    		    	/* Send it off to the Activity-Chooser */
        		    		    	startActivity(Intent.createChooser(emailIntent, "Send Email..."));
        		    		    } else if (id == 41){//3months
        		    		    	
	        		    			// The payment rows pass the username and the month count ("3"
	        		    			// or "12") to PaymentMethods.
	        		    			SharedPreferences.Editor editordatereset1 = vocSettings.edit();
	        		    		    editordatereset1.putString("DATECHECKED", "RESET");
	        		    		    editordatereset1.commit();
	        		    		    
	        		    		    Intent myIntentv2opt = new Intent(ProxyOneClickActivity.this,PaymentMethods.class);
	        		    		    myIntentv2opt.putExtra("vpnuser", vpnUser);        
	        		    		    myIntentv2opt.putExtra("months", "3");
	        		    		    startActivity(myIntentv2opt);
        		    		    	
        		    		    } else if (id == 42){//1anno
        		    		    	
	        		    		    SharedPreferences.Editor editordatereset1 = vocSettings.edit();
	              		    		    editordatereset1.putString("DATECHECKED", "RESET");
	              		    		    editordatereset1.commit();
	              		    		    
	              		    		    Intent myIntentv2opt = new Intent(ProxyOneClickActivity.this,PaymentMethods.class);
	              		    		    myIntentv2opt.putExtra("vpnuser", vpnUser);      
	              		    		    myIntentv2opt.putExtra("months", "12");
	              		    		    startActivity(myIntentv2opt);
		    		    	 }
			    		    } else {// expired or free account
			    		    	// In the expired or free layout, the three extra top rows shift
			    		    	// the shared rows down by three compared with the paid layout; id
			    		    	// 0 here is the account row.
			    		    	if (id == 0){
			    		    		SharedPreferences.Editor editordatereset = vocSettings.edit();
			    		    		editordatereset.putString("DATECHECKED", "RESET");
			    		    		editordatereset.commit();
			    		    		Intent freeintentoptvpn = new Intent("android.intent.action.VIEW", Uri.parse("http://203.0.113.30/"));
			    		    		startActivity(freeintentoptvpn);
			    		    	} else if (id == 1){
			    		    		SharedPreferences.Editor editordatereset = vocSettings.edit();
			    		    		editordatereset.putString("DATECHECKED", "RESET");
			    		    		editordatereset.commit();
			    		    		Intent myIntentv2opt = new Intent(ProxyOneClickActivity.this,PaymentMethods.class);
			    		    		myIntentv2opt.putExtra("vpnuser", vpnUser);        
			    		    		myIntentv2opt.putExtra("months", "3");
			    		    		startActivity(myIntentv2opt);
			    		    	} else if (id == 2){
			    		    		SharedPreferences.Editor editordatereset1 = vocSettings.edit();
			    		    		editordatereset1.putString("DATECHECKED", "RESET");
			    		    		editordatereset1.commit();
			    		    		Intent myIntentv2opt1 = new Intent(ProxyOneClickActivity.this,PaymentMethods.class);
			    		    		myIntentv2opt1.putExtra("vpnuser", vpnUser);        
			    		    		myIntentv2opt1.putExtra("months", "12");
			    		    		startActivity(myIntentv2opt1);
			    		    	} else if (id == 3){
			    		    		Toast.makeText(contExt, getResources().getString(R.string.proxyre), Toast.LENGTH_LONG).show();
			    		    		Intent myIntentchangeserver = new Intent(ProxyOneClickActivity.this,EvteVelActivity.class);
			    		    		startActivity(myIntentchangeserver);
			    		    	}
			    		    	int sdkInt = Build.VERSION.SDK_INT;
			    		    	// Server rows 4 to 32: expired accounts get a toast, id 4
			    		    	// authenticates on "ip-free", and any other server row on a FREE
			    		    	// account gets a toast instead.
			    		    	if ((id >= 4) && (id <= 32)){
			    		    		if (expiringDate.equals("***EXPIRED**")){
			    		    			new ShowToast(contExt,getResources().getString(R.string.voiptitle));
			    		    		} else if (id == 4){
			    		    			new ProxyOneClickActivity$AsyncProxyAuth(ProxyOneClickActivity.this).execute("ip-free","param2","param3");
			    		    		} else if ((id > 4) && (id <= 32) && vpnCategory.contentEquals("FREE")){
			    		    			new ShowToast(contExt,getResources().getString(2131296577));
			    		    		}
			    		    	} else if (id == 33){
			    		    		Intent freeintentopt = new Intent("android.intent.action.VIEW", 
			    		    		Uri.parse("http://support.provider.example/app/index.php?name="+"NOT_CHANGE_"+vpnUser));
			    		    		startActivity(freeintentopt);
			    		    	} else if (id == 34){
			    		    		Intent myIntent = new Intent(ProxyOneClickActivity.this,SimpleBrowser.class);
			    		    		Boolean proxyact = ProxySettings.setProxy(getApplicationContext(), "", 0);
			    		    		Toast.makeText(contExt, getResources().getString(R.string.proxyre), Toast.LENGTH_LONG).show();
			    		    	} else if (id == 35){
			    		    		progressBar.setVisibility(View.VISIBLE);
			    		    		new AsyncTask<Void, Void, String[]>() {
			    		    			protected String[] doInBackground(Void... params) {
			    		    				// Unlike the paid layout, this path does not retry
			    		    				// when the IP reply is empty.
			    		    				return new String[] { myIpAddress(), myCountry() };
			    		    			}
			    		    			protected void onPostExecute(String[] result) {
			    		    		String mytoast = "Your ip address is: " + result[0];
			    		    		progressBar.setVisibility(View.INVISIBLE);
			    		    		new ShowToast(contExt, mytoast);
			    		    		TextView countrylabel = (TextView)findViewById(R.id.txtLabelCountryproxy);
			    		    		countrylabel.setText(result[1]);
			    		    			}
			    		    		}.execute();
			    		    	} else if (id == 36){//MAIL1CLICK
			    		    		Intent looklike = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mail1click"));
			    		    		startActivity(looklike);
			    		    	} else if (id == 37){//VOIP1CLICK
			    		    		Intent looklike = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.voiponeclick"));
			    		    		startActivity(looklike);
			    		    	} else if (id == 38){
			    		    		new AlertDialog.Builder(ProxyOneClickActivity.this)
			    		    		.setMessage(getResources().getString(R.string.accountone)+" "+vocSettings.getString("username","Not Available"))		
			    		    		.setTitle(getResources().getString(R.string.virtualcard))
			    		    		.setCancelable(true)
			    		    		.setNeutralButton(android.R.string.cancel,
			    		    				new DialogInterface.OnClickListener() {
			    		    			public void onClick(DialogInterface dialog, int whichButton){}
			    		    		})
			    		    		.show();
			    		    	} else if (id == 39){
			    		    		// In this layout the search row only resets pingCount and
			    		    		// shows a toast; no search runs.
			    		    		pingCount = 0;
			    		    		new ShowToast(contExt,getResources().getString(2131296577));
			    		    	} else if (id == 40){//FB
			    		    		Intent fblink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExamplePage"));
			    		    		startActivity(fblink);
			    		    	} else if (id == 41){//TWIT
			    		    		Intent fblink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExamplePage"));
			    		    		startActivity(fblink);
			    		    	} else if (id == 42){//EMAIL
			    		    		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			    		    		emailIntent.setType("plain/text");
			    		    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Vpn One Click - "+getResources().getString(R.string.wantmorevpn)+" Vpn "+getResources().getString(R.string.inviteyours));
			    		    		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.iwithlove)+":\nhttp://www.app-site.example\n\nRegards.\n");
			    		    		startActivity(Intent.createChooser(emailIntent, "Send Email..."));
			    		    	}
			    		    }
		    			  }
					}//END ONCLICK EVENT
	    });//END ON SETON ITEM LISTENER ASSIGN TO THE LISTVIEW
}
    
    
    /**
     * Returns the stored "macAddress" value. If none is stored, it creates a random 14-character
     * string and saves it, so later calls return the same value.
     */
    @SuppressWarnings("deprecation")
	public String getMacAddress(){
    	String macAddress = new String("");
    	WifiManager wifiMan = null;
    	WifiInfo wifiInfo = null;
        vocSettings = getSharedPreferences("EvteVel", Context.MODE_PRIVATE);
        macAddress = vocSettings.getString("macAddress", "");
    	if (macAddress.equals("")){
    	     wifiMan = (WifiManager) this.getSystemService(
    	    		Context.WIFI_SERVICE);
    	    	wifiInfo = wifiMan.getConnectionInfo();
    	       if (macAddress.equals("")){
    				// getRandomString(14) returns 14 random characters padded with '\0' up to 31,
    				// and substring(0,14) keeps only the random part.
    				macAddress = getRandomString(14).substring(0,14);
    				
    	       }
    	       SharedPreferences.Editor editor = vocSettings.edit();
    		   editor.putString("macAddress", macAddress);
    		   editor.commit();
    	}
		
    	return macAddress;
    }
    
    		public String getRandomString(int NbCarac){
    			// The list has 31 characters: 21 letters and ten digits.
    			String CHAR_LIST ="ABCDEFGHILMNOPQRSTUVZ1234567890";
    			final int RANDOM_STRING_LENGTH = NbCarac;
    			    Random tempRand = new Random();
    			    // buffer is sized by the alphabet; unused slots stay '\0'
    			    char[] tempChars = new char[CHAR_LIST.length()];

    			    // NbCarac above 31 overruns the buffer and throws
    			    // ArrayIndexOutOfBoundsException, while NbCarac 0 gives 31 '\0' characters.
    			    for(int loop = 0; loop < RANDOM_STRING_LENGTH; ++loop)
    			    {
    			        tempChars[loop] = CHAR_LIST.charAt(tempRand.nextInt(CHAR_LIST.length()));
    			    }

    			    return new String(tempChars);
     		}

/**
 * Returns the lowercase hex MD5 of the bytes of s in the default charset, or "" if MD5 is
 * unavailable. Integer.toHexString drops leading zeros, so a byte 0x0a adds "a" rather than "0a",
 * and the result can be shorter than 32 characters.
 */
public String md5(String s) {
	    MessageDigest digest;
	    String result;
	    try {
	        digest = MessageDigest.getInstance("MD5");
	        digest.update(s.getBytes());
	        byte[] resultByte = digest.digest();
	        StringBuffer sb = new StringBuffer();
	        for (int i=0; i<resultByte.length; ++i) {
	              sb.append(Integer.toHexString(resultByte[i] & 0xFF));
	           }
	        return sb.toString();
	    } catch (NoSuchAlgorithmException ex) {
	        ex.printStackTrace();
	    }
	    result="";
	    return result;
	}

		/**
		 * Reads every line and joins the lines with no separator, so "a\nb\n" gives "ab"; the
		 * second reader argument is the buffer size. The input stream is closed before returning.
		 */
		public static String readStream(InputStream is) throws IOException {
			
			StringBuilder sb = new StringBuilder();
			BufferedReader r = new BufferedReader(new InputStreamReader(is),1000);
			for (String line = r.readLine(); line != null; line =r.readLine()){
				sb.append(line);
			}
			is.close();
			return sb.toString();
			 
		}
	/**
	 * Pings an address and returns "address_averageTime".
	 * @param address Url or Ip address
	 * @return "address_averageTime", or null when no timing could be read
	 */
		public static String ping(String address){
			// Blocks while the system ping sends 10 echo requests, reading all of its output
			// before parsing.
			String output = "";
			Process pr = null;
	        try {
	            pr = Runtime.getRuntime().exec(new String[] {"/system/bin/ping", "-c", "10", address});
	            BufferedReader in = new BufferedReader(
	                    new InputStreamReader( pr.getInputStream() ) );
	            char[] buf = new char[4096];
	            StringBuffer buffer = new StringBuffer( );
	            int c = 0;
	            while( (c = in.read( buf )) > 0) {
	                buffer.append( buf, 0, c );
	            }
	            in.close();
	            output = buffer.toString( );
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            // also closes the process's streams when reading failed
	            if (pr != null)
	                pr.destroy();
	        }

			// For example, the summary "rtt min/avg/max/mdev = 10.1/20.2/30.3/1.0 ms" splits on
			// "/" into "...rtt min", "avg", "max", "mdev = 10.1", "20.2" and so on, so index 4 is
			// the average, 20.2. Output without this line, as when exec throws or no timing is
			// printed, gives null.
			if (output.contains("rtt min/avg/max/mdev")) {
				String[] pingoutput = output.split("/");
				String parsedpingresult = pingoutput[4];
				return address+"_"+parsedpingresult;
			}
			return null;
	    }
	
	/**
	 * Reads the file at the given path and returns its content as a String
	 * @param path - The file path of the file to read
	 * @throws IOException
	 */
	public static String loadFileAsString(String path) throws IOException {
		// Reads in 1024-character chunks and, unlike readStream, keeps line breaks; a missing file
		// surfaces as an IOException to the caller.
		StringBuffer fileData = new StringBuffer(1000);
		BufferedReader reader = new BufferedReader(new FileReader(path));
		char[] buf = new char[1024];
		int numRead = 0;
		while((numRead=reader.read(buf)) != -1){
			String readData = String.valueOf(buf, 0, numRead);
			fileData.append(readData);
		}
		reader.close();
		return fileData.toString();
	}
	
	/**
	 * The fastest-server search shares this dialog: getFastestServersListAsync.onPreExecute
	 * creates it, each ping task updates its message, and the timer or the empty-list case
	 * dismisses it. It is null before the first search.
	 */
	ProgressDialog progressDialog;
}
