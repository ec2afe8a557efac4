/*
 * Main screen of a VPN client: on start it derives a device id, checks connectivity, starts
 * background tasks that load the account and the current country, and wires a list whose row
 * positions choose connect, share, account or web-page actions. Account fields, server addresses,
 * the protocol and the preferences handle are static, so click handlers, background tasks, the
 * "vpn.connectivity" receiver and the static network helpers all read and write the same values.
 * Connecting pings the servers named by a fetched list, sorts them by latency and passes the
 * fastest one's address, credentials and key to VocConnectionActivity as intent extras.
 * vocSettings is first assigned by getMacAddress in onCreate, and the static helpers that write
 * preferences depend on that call having happened.
 */
package com.evtevel.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Almost all state lives in static fields, so the background tasks, the broadcast receiver and
 * static helpers such as getUserData and changeVpnProtocol can reach it without a reference to the
 * instance; a value written by one path is seen by every other path.
 */
public class EvteVelActivity extends Activity {

	public static	ProgressDialog myPd_ring;
	public static	ProgressBar progressBar;

	/**
	 * Holds the literal "macAddr" until onCreate replaces it with the id from getMacAddress; the
	 * two plain-address fallbacks in getUserData read this field rather than the argument passed
	 * in.
	 */
	public static String macAddr="macAddr";
	public static String vpnUser="vpnUser";
	public static String vpnPassword= new String("");
	public static String expiringDate= new String ("");
	public static String vpnCategory= new String ("");
	/**
	 * Selects the ping routine in the connect tasks: exactly "L2TP" uses pingServer, and any other
	 * value, including the empty string the receiver loads when the preference is missing, uses
	 * pingServerPrivate. changeVpnProtocol toggles it, and several connect paths force it back to
	 * "L2TP".
	 */
	public static String vpnProtocol= new String ("L2TP");
	public static String country=new String (""); 
	

	/**
	 * These l2tp addresses start empty and are only read in the shown code: the connect tasks
	 * compare the fastest server's IP against them in a fixed order to choose the description,
	 * domain and preshared key, and l2tprnd is the default connect address.
	 */
	public static String l2tprnd=new String (""); 
	public static String l2tpus=new String (""); 
	public static String l2tpca=new String (""); 
	public static String l2tpuk=new String (""); 
	public static String l2tpde=new String (""); 
	public static String l2tpfr=new String (""); 
	public static String l2tprnl=new String (""); 
	public static String l2tprch=new String (""); 
	public static String l2tprit=new String (""); 
	public static String l2tprin=new String (""); 

	public static String iprnd=new String (""); 
	public static String ipus=new String (""); 
	public static String ipca=new String (""); 
	public static String ipau=new String (""); 
	public static String ipuk=new String (""); 
	public static String ipde=new String (""); 
	public static String ipfr=new String (""); 
	public static String ipnl=new String (""); 
	public static String ipch=new String (""); 
	public static String ipit=new String ("");
	public static String ipin=new String ("");

	/**
	 * Computed in onCreate from macAddr plus a fixed suffix, so it is only meaningful after
	 * getMacAddress has run; the fallback subscription requests in getUserData send it as the pwd
	 * parameter.
	 */
	public static String md5destination= new String ("");

	ProgressDialog progressDialog;
	
	public static Context context;
	
	/**
	 * Written by getUserData each time it builds a request, so after that method returns it holds
	 * the last URL it tried.
	 */
	public static String urls;
	/**
	 * Loaded from preferences by the broadcast receiver and passed unchanged to MyAccountActivity
	 * under the same key.
	 */
	public static String prevprotocol=new String ("");

	/**
	 * Both counters are reset at the start of every ping run; the shown code only writes them.
	 */
	static int serversLength = 0;
	static int pingCount = 0;

	public boolean flagConnected;

	/**
	 * One reference reused for every row; each row gets a fresh HashMap before its puts, so the
	 * rows already added to myBooks are never changed afterwards.
	 */
	HashMap hm;

	/**
	 * The "EvteVel" preferences file opened with mode 0. Static methods use it directly, so
	 * calling changeVpnProtocol, SaveServerSettings or getUserData before it is assigned fails
	 * with a NullPointerException.
	 */
	public static SharedPreferences vocSettings;

	double fastestPing = 0.0;

	/**
	 * These three keys are the column names handed to the SimpleAdapter in generate_list, binding
	 * each row map to the title, price and image views in that order.
	 */
	private static final String IMGKEY = "iconfromraw";
	private static final String DATECHECKED = "";
	private static final String BOOKKEY = "bookname";
	private static final String PRICEKEY = "bookprice";

	/**
	 * Row maps for the list. generate_list only appends, so the receiver replaces this list with
	 * an empty one before each rebuild; without that reset the rows would double and every click
	 * position would point at the wrong row.
	 */
	private ArrayList myBooks;


	/**
	 * Created only on the online path of onCreate, so it stays null when the device starts
	 * offline; onResume checks for that before registering.
	 */
	private BroadcastReceiver receiver;

	// The account details dialog shown at start; getUserData fills in the fetched name and password.
	AlertDialog detailsDialog;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.main);

		ProxySettings.setProxy(getApplicationContext(), "", 0);


		ListView lst = (ListView) findViewById(R.id.listView1);
		myBooks = new ArrayList();

		context=getApplicationContext();

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.INVISIBLE);

		// Order matters: macAddr must hold the device id before md5destination is computed from
		// it, and getMacAddress is also where vocSettings is first assigned.
		macAddr=getMacAddress();
		md5destination=md5(macAddr+"SALT_PLACEHOLDER");

		// isOnline shows its own dialog and toast and returns false when offline; in that case
		// this method also skips the account tasks, the click listener, the receiver and the
		// rating call.
		if (!isOnline()){
			new ShowToast(context,getResources().getString(R.string.checksettings));
		}
		else{
			// Both tasks are asynchronous, so the code below runs before they finish and cannot
			// rely on the values they fetch.
			EvteVelActivity$getUserData getUserData = new EvteVelActivity$getUserData(EvteVelActivity.this);
			getUserData.execute();

			EvteVelActivity$GetCurrentCountry currentCountry = new EvteVelActivity$GetCurrentCountry(EvteVelActivity.this);
			currentCountry.execute("");
		
			// The details dialog is built only on API level 11 and above; on older devices
			// detailsDialog stays null.
			if ( android.os.Build.VERSION.SDK_INT >= 11){		

				AlertDialog.Builder builder = new AlertDialog.Builder(EvteVelActivity.this);  		 
				builder.setTitle(getResources().getString(R.string.yourdetails));



				// The message is assembled from vpnUser and vpnPassword as they stand at this
				// instant, when the account task has only just been started.
				builder.setMessage(getResources().getString(R.string.yourdetailsin)+"\nUser Name: "+vpnUser+"\nPassword: "+vpnPassword+"\n"+getResources().getString(R.string.yourdetailsin2)+" \"OK\" "+getResources().getString(R.string.yourdetailsin3));

				// With cancel disabled, Back cannot dismiss the dialog; the empty neutral button
				// still closes it because dialog buttons dismiss on click.
				builder.setCancelable(false);
				builder.setNeutralButton("Ok", new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});


				AlertDialog alert = builder.create();
				alert.show();	
				detailsDialog = alert;

			}



			// Positions index the rows that generate_list builds. In the expired or FREE state the
			// account row is at position 0; in the paid state position 0 is the first common row
			// and the account row moves down to position 37, so the action a position triggers
			// depends on the account state.
			lst.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

					if (position==0){
						// The restricted branch covers an expired account, or a FREE account when
						// id is 0 or 2: expired shows the purchase prompt, id 0 shows the trailer
						// message, id 2 starts a connection to the default address, and any other
						// case shows the not-allowed message.
						if (expiringDate.equals("***EXPIRED**") || (vpnCategory.equals("FREE") && (id==0  || id==2))){
							AlertDialog.Builder builder = new AlertDialog.Builder(EvteVelActivity.this);  		 
							builder.setTitle("VPN "+"SampleNet");

							
							vocSettings = getSharedPreferences("EvteVel" ,0);
							SharedPreferences.Editor editor=vocSettings.edit();

							if (expiringDate.equals("***EXPIRED**")){				

								builder.setMessage(getResources().getString(R.string.vpnbuysubscription));
								// Records "yes" under normaldisconnect when the expired prompt is
								// shown; generate_list writes "YES" under the same key on every
								// rebuild.
								editor.putString("normaldisconnect","yes");
								editor.commit();


								builder.setCancelable(true);
								builder.setPositiveButton(getResources().getString(R.string.message_ok), new AlertDialog.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {

									}
								});	
							}  
							else if (id==0){

								builder.setMessage(getResources().getString(R.string.yttrailerstring));

								builder.setCancelable(true);
								builder.setPositiveButton(getResources().getString(R.string.message_ok), new AlertDialog.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {

									}
								});	
							}

							else if (id==2){ 


								String description= new String(getResources().getString(R.string.spana));
								// Connects straight to the default address with the default
								// preshared key, with no ping run; the title-only dialog built
								// above is still shown afterwards.
								String connectip= new String (l2tprnd);
								vpnProtocol= new String ("L2TP");

								editor.commit();

								Intent intent = new Intent(EvteVelActivity.this, VocConnectionActivity.class);

								intent.putExtra("servername", description);
								intent.putExtra("ipaddress", connectip);
								intent.putExtra("vpnuser", vpnUser);
								intent.putExtra("vpnpassword", vpnPassword);
								intent.putExtra("presharedkey", "PSK_PLACEHOLDER_DEFAULT");
								intent.putExtra("domain", "");


								startActivity(intent);

							}


							else{
								builder.setMessage(getResources().getString(R.string.freeaccountnotallowed));
								builder.setCancelable(true);
								builder.setPositiveButton(getResources().getString(R.string.message_ok), new AlertDialog.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {


									}
								});	

							}
							AlertDialog alert = builder.create();
							alert.show();
						}
						else{

								// Paid accounts find the fastest server in the background. FREE
								// accounts skip the ping run and go directly to the default
								// address.
								if (!vpnCategory.equals("FREE")){
								
								vocSettings = getSharedPreferences("EvteVel" ,0); 
		
											
								// doInBackground runs on a worker thread and does the network
								// fetch and the pings. onPreExecute and onPostExecute run on the
								// UI thread, which is why only they touch progressBar and dialogs.
								AsyncTask<String,Void,ArrayList<ServerStatus>> aTask = new AsyncTask<String,Void,ArrayList<ServerStatus>>(){
									           

									@Override
									protected ArrayList<ServerStatus> doInBackground(String... params) {
										// getFastestServersList returns "" on failure, and
										// "".split("#") gives a one-element array, so the loop
										// still runs once. Example: "RND<br>#US#CA" becomes
										// "RND#US#CA" and then ["RND","US","CA"], which map to
										// "one", "two" and "thre".
										String result = getFastestServersList();	
										result=result.replace("<br>","");
										String[] serversList = result.split("#");							
										ArrayList<ServerStatus> pingList = new ArrayList<ServerStatus>();
										serversLength=serversList.length;		
										pingCount=0;
										ServerStatus serverStatus=new ServerStatus();
										String number="";
										if (vpnProtocol.equals("L2TP")){
										
										// The code tests are checked in order, so an entry
										// containing "RND" is mapped to "one" before the later
										// "ND" test can match. An entry that matches no code keeps
										// the previous entry's word, or "" for the first entry.
										for (int i=0; i <serversList.length;i++){
											if (serversList[i].contains("RND")){
												number="one";
											}
											else if (serversList[i].contains("US")){
												number="two";
											}
											else if (serversList[i].contains("CA")){
												number="thre";
											}
											else if (serversList[i].contains("AU")){
												number="four";
											}
											else if (serversList[i].contains("UK")){
												number="five";
											}
											else if (serversList[i].contains("DE")){
												number="six";
											}
											else if (serversList[i].contains("FR")){
												number="seven";
											}
											else if (serversList[i].contains("ND")){
												number="eight";
											}
											else if (serversList[i].contains("CH")){
												number="nine";
											}
											else if (serversList[i].contains("IT")){
												number="ten";
											}
											else if (serversList[i].contains("IN")){
												number="eleven";
											}
											// Only reachable results are kept, so an unreachable
											// server never becomes the fastest.
											serverStatus=ServerStatus.pingServer(number);
												if(serverStatus.isReachable())
													pingList.add(serverStatus);
										}
									}
										else{
											for (int i=0; i <serversList.length;i++){
												if (serversList[i].contains("RND")){
													number="one";
												}
												else if (serversList[i].contains("US")){
													number="two";
												}
												else if (serversList[i].contains("CA")){
													number="thre";
												}
												else if (serversList[i].contains("AU")){
													number="four";
												}
												else if (serversList[i].contains("UK")){
													number="five";
												}
												else if (serversList[i].contains("DE")){
													number="six";
												}
												else if (serversList[i].contains("FR")){
													number="seven";
												}
												else if (serversList[i].contains("ND")){
													number="eight";
												}
												else if (serversList[i].contains("CH")){
													number="nine";
												}
												else if (serversList[i].contains("IT")){
													number="ten";
												}
												else if (serversList[i].contains("IN")){
													number="eleven";
												}												
												serverStatus=ServerStatus.pingServerPrivate(number);
													if(serverStatus.isReachable())
														pingList.add(serverStatus);
											}
										}

										// Sorts by ascending getPingMS so index 0 is the quickest
										// server. The difference is cast to int, and because
										// Collections.sort is stable, entries that compare equal
										// keep their ping order.
										Collections.sort(pingList, new Comparator<ServerStatus>() {
											@Override
											public int compare(ServerStatus server1, ServerStatus server2) {
												return (int)(server1.getPingMS() - server2.getPingMS());
											}
										});
										return pingList;
									}

									protected void onPreExecute(){
										progressBar.setVisibility(View.VISIBLE);
									}

									@Override
									protected void onPostExecute(ArrayList<ServerStatus> params){
										progressBar.setVisibility(View.INVISIBLE);

										// Defaults apply when the fastest IP matches none of the
										// l2tp fields: the default address, the spana description,
										// the default key and an empty domain.
										String connectip,description,loginname,password,presharedkey,domain;
										connectip=l2tprnd;
										description=getResources().getString(R.string.spana);
										loginname=vpnUser;
										password=vpnPassword;
										presharedkey="PSK_PLACEHOLDER_DEFAULT";
										domain="";
										
									

											String ls1,ls2;
											// With a null or empty result nothing else happens,
											// because the dialog and the connection are both
											// inside this check; the user only sees the progress
											// bar disappear.
											if (params!=null && !params.isEmpty()){
												ls1 = params.get(0).getServerName();
												if(ls1!=null){
													ls2 = params.get(0).getPingMS()+"";
													// Logs the fastest server's lowercased name as the
													// tag and its ping value as the message.
													if(params.get(0).isReachable())
														Log.i(ls1.toLowerCase(Locale.ENGLISH), ls2);
													
												}
                                                // The first field equal to the fastest IP decides
                                                // the description, domain and key. The order differs
                                                // from the second connect task (fr and rnl, rin and
                                                // rit are swapped), which matters only when two
                                                // fields hold the same address.
                                                if(params.get(0).getServerIP().equals(l2tpca)){
                                                	domain="ca";
                                                	description=getResources().getString(R.string.canadatoronto);
                                                	connectip=l2tpca;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_CA";
												}
                                                else if(params.get(0).getServerIP().equals(l2tpuk)){
                                                	domain="uk";
                                                	description =getResources().getString(R.string.ukbharat);
                                                	connectip=l2tpuk;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_UK";
												}												
                                                else if(params.get(0).getServerIP().equals(l2tpus)){
                                                	domain="ny";
                                                	description=getResources().getString(R.string.usnewyork);
                                                	connectip=l2tpus;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_US";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tpde)){
                                                	domain="de";
                                                	description=getResources().getString(R.string.germanymunchen);
                                                	connectip=l2tpde;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_CH";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tprch)){
                                                	domain="ch";
                                                	description =getResources().getString(R.string.switzerlandzurich);
                                                	connectip=l2tprch;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_CH";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tpfr)){
                                                	domain="rs";
                                                	description=getResources().getString(R.string.parisfrance);
                                                	connectip=l2tpfr;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_FR";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tprnl)){
                                                	domain="ne";
                                                	description =getResources().getString(R.string.rijswijkneverland);
                                                	connectip=l2tprnl;
    												loginname=vpnUser;
    												password=vpnPassword;
    												presharedkey="PSK_PLACEHOLDER_NE";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tprnd)){
                                                	domain="ld";
                                                	description =getResources().getString(R.string.ukbharatlondon2);
                                                	connectip=l2tprnd;
    												loginname=vpnUser;
    												password=vpnPassword;
													presharedkey="PSK_PLACEHOLDER_UK";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tprin)){
                                                	domain="bl";
                                                	description =getResources().getString(R.string.india);
                                                	connectip=l2tprin;
    												loginname=vpnUser;
    												password=vpnPassword;
													presharedkey="PSK_PLACEHOLDER_IN";
												}	
                                                else if(params.get(0).getServerIP().equals(l2tprit)){
                                                	domain="mi";
                                                	description =getResources().getString(R.string.italiamilan);
                                                	connectip=l2tprit;
    												loginname=vpnUser;
    												password=vpnPassword;
													presharedkey="PSK_PLACEHOLDER_IT";
												}	

                                                // The anonymous click listener can only capture
                                                // final locals, so the values chosen above are
                                                // copied into final variables here.
                                                final String finalDescription=description;
                                                final String finalConnectip=connectip;
                                                final String finalLoginname=loginname;
                                                final String finalPassword=password;
                                                final String finalPresharedkey=presharedkey;
                                                final String finalDomain=domain;
                                                
                                                AlertDialog.Builder alert = new AlertDialog.Builder(EvteVelActivity.this); 
                          											
    											alert.setTitle(description);
    											alert.setMessage(getResources().getString(R.string.yourdetailsin4)+" "+connectip);
    											alert.setIcon(R.drawable.ic_launcher);
    											alert.setPositiveButton("OK", new DialogInterface.OnClickListener() 
    											{
    												public void onClick(DialogInterface dialog, int whichButton) {

    													Intent intent = new Intent(EvteVelActivity.this, VocConnectionActivity.class);
    													intent.putExtra("servername", finalDescription);
    													intent.putExtra("ipaddress", finalConnectip);
    													intent.putExtra("vpnuser", finalLoginname);
    													intent.putExtra("vpnpassword", finalPassword);
    													intent.putExtra("presharedkey", finalPresharedkey);
    													// VocConnectionActivity receives the connection
    													// through these six extra keys; every path that
    													// opens it sets the same keys.
    													intent.putExtra("domain", finalDomain);
    													

    													startActivity(intent);
  									
    												}
    											});
    					
    											
    											alert.show();
    					
    										

											}



									}
								};
								aTask.execute();
							} 
							else {

								// The FREE path always uses L2TP and overwrites the shared
								// protocol field, so a later ping run also uses pingServer.
								vpnProtocol= new String ("L2TP");

								String description=getResources().getString(R.string.spana);
								String connectip=l2tprnd;
	
								String loginname=vpnUser;									
								String password=vpnPassword;
								String presharedkey="PSK_PLACEHOLDER_DEFAULT";
								
															
								// When no default address has been set, the spana string is used
								// as the connect address and the description switches to the New
								// York string.
								if(connectip.equals("")){
									
									connectip=description;
									description=getResources().getString(R.string.usnewyork);
								}
									
								Intent intent1 = new Intent(EvteVelActivity.this, VocConnectionActivity.class);
								intent1.putExtra("servername", description);
								intent1.putExtra("ipaddress", connectip);
								intent1.putExtra("vpnuser", loginname);
								intent1.putExtra("vpnpassword", password);
								intent1.putExtra("presharedkey", presharedkey);
								intent1.putExtra("domain", "");
									
								
								startActivity(intent1);								

							}

						}
					}

					else if (position==1){

						// The built text is put in EXTRA_SUBJECT while EXTRA_TEXT is empty; the
						// chooser lets the user pick the sending app.
						String sharedtext=getString(R.string.websitestring)+"\n\n"+getResources().getString(R.string.sharetext2)+"\n"+"http://play.google.com/store/apps/details?id=com.evtevel.android&hl=en";
						Intent sharingintent = new Intent(android.content.Intent.ACTION_SEND);
						sharingintent.setType("text/plain");
						sharingintent.putExtra(android.content.Intent.EXTRA_TEXT, "");
						sharingintent.putExtra(android.content.Intent.EXTRA_SUBJECT, sharedtext);
						startActivity(Intent.createChooser(sharingintent, getResources().getString(R.string.sharetext)));

					}

					else if (position==2){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://app-site.example")));
					}

					else if (position==3){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://app-site.example/password/")));
					}
					else if (position==4){
						// myIpAddress does network I/O, so it runs in doInBackground; the dialog
						// is shown from onPostExecute on the UI thread, and it shows an empty
						// message when all three endpoints returned nothing.
						new AsyncTask<Void,Void,String>(){
						@Override
						protected String doInBackground(Void... params) {
							return myIpAddress();
						}
						@Override
						protected void onPostExecute(String ip){

						AlertDialog.Builder alert = new AlertDialog.Builder(EvteVelActivity.this); 

						alert.setTitle(getResources().getString(R.string.youripaddress));
						alert.setMessage(ip);
						alert.setIcon(R.drawable.ic_launcher);
						alert.setPositiveButton("OK", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						});
						alert.show();
						}
						}.execute();

					}

					else if (position==5){
						Intent intent = new Intent(EvteVelActivity.this, MyAccountActivity.class);
			
						
						// This rewrites the shared static value, not a copy: "YYYY-MM-DD" becomes
						// "YYYY_MM_DD", and every later reader of expiringDate sees the rewritten
						// form.
						expiringDate=expiringDate.replace(" ", "");
						expiringDate=expiringDate.replace("-", "_");												
						intent.putExtra("expiringDate", expiringDate);
						intent.putExtra("vpnCategory", vpnCategory);
						intent.putExtra("prevprotocol", prevprotocol);
						// MyAccountActivity is started only for FREE accounts; for other
						// categories the intent is built and then dropped.
						if (vpnCategory.equals("FREE")){
							startActivity(intent);						
						}

						else{

						String checkaccountType=vpnCategory;
						
						checkaccountType=checkaccountType.toLowerCase(Locale.ENGLISH);
						// Categories containing "vps", compared in lowercase, connect directly to
						// the default address with the default key; all other paid categories run
						// the same ping-and-pick flow as position 0.
						if (checkaccountType.contains("vps")){

							String desc,connectip,username,password,presharedkey,domain;
						
						
							desc=getResources().getString(R.string.spana);
							connectip=l2tprnd;
							username=vpnUser;
							password=vpnPassword;
							vpnProtocol= new String ("L2TP");
							presharedkey="PSK_PLACEHOLDER_DEFAULT";
							domain="";
							
							vocSettings = getSharedPreferences("EvteVel" ,0); 
						
							
							Intent intent1 = new Intent(EvteVelActivity.this, VocConnectionActivity.class);
							intent1.putExtra("servername", desc);
							intent1.putExtra("ipaddress", connectip);
							intent1.putExtra("vpnuser", username);
							intent1.putExtra("vpnpassword", password);
							intent1.putExtra("presharedkey", presharedkey);
							intent1.putExtra("domain", domain);
							
							startActivity(intent1);								
						
						}

						else{
							
							
							// Same ping-and-sort flow as the position 0 task, kept as a separate
							// copy; a change to one copy has to be repeated in the other.
							AsyncTask<String,Void,ArrayList<ServerStatus>> aTask = new AsyncTask<String,Void,ArrayList<ServerStatus>>(){
								
								
								@Override
								protected ArrayList<ServerStatus> doInBackground(String... params) {
									String result = getFastestServersList();										
									result=result.replace("<br>","");
									String[] serversList = result.split("#");
																		
									ArrayList<ServerStatus> pingList = new ArrayList<ServerStatus>();
									serversLength=serversList.length;		
									pingCount=0;
									ServerStatus serverStatus=new ServerStatus();
									String number="";
									if (vpnProtocol.equals("L2TP")){

									for (int i=0; i <serversList.length;i++){
										if (serversList[i].contains("RND")){
											number="one";
										}
										else if (serversList[i].contains("US")){
											number="two";
										}
										else if (serversList[i].contains("CA")){
											number="thre";
										}
										else if (serversList[i].contains("AU")){
											number="four";
										}
										else if (serversList[i].contains("UK")){
											number="five";
										}
										else if (serversList[i].contains("DE")){
											number="six";
										}
										else if (serversList[i].contains("FR")){
											number="seven";
										}
										else if (serversList[i].contains("ND")){
											number="eight";
										}
										else if (serversList[i].contains("CH")){
											number="nine";
										}
										else if (serversList[i].contains("IT")){
											number="ten";
										}										
										else if (serversList[i].contains("IN")){
											number="eleven";
										}	
										serverStatus=ServerStatus.pingServer(number);										
											if(serverStatus.isReachable())
												pingList.add(serverStatus);
									}
									}
									else{
										for (int i=0; i <serversList.length;i++){
											if (serversList[i].contains("RND")){
												number="one";
											}
											else if (serversList[i].contains("US")){
												number="two";
											}
											else if (serversList[i].contains("CA")){
												number="thre";
											}
											else if (serversList[i].contains("AU")){
												number="four";
											}
											else if (serversList[i].contains("UK")){
												number="five";
											}
											else if (serversList[i].contains("DE")){
												number="six";
											}
											else if (serversList[i].contains("FR")){
												number="seven";
											}
											else if (serversList[i].contains("ND")){
												number="eight";
											}
											else if (serversList[i].contains("CH")){
												number="nine";
											}
											else if (serversList[i].contains("IT")){
												number="ten";
											}
											else if (serversList[i].contains("IN")){
												number="eleven";
											}											
											serverStatus=ServerStatus.pingServerPrivate(number);										
												if(serverStatus.isReachable())
													pingList.add(serverStatus);
										}
									}
									
				
									Collections.sort(pingList, new Comparator<ServerStatus>() {
										@Override
										public int compare(ServerStatus server1, ServerStatus server2) {
											return (int)(server1.getPingMS() - server2.getPingMS());
										}
									});
									return pingList;
								}
				
								protected void onPreExecute(){
									progressBar.setVisibility(View.VISIBLE);
								}
				
								@Override
								protected void onPostExecute(ArrayList<ServerStatus> params){
									progressBar.setVisibility(View.INVISIBLE);
			
									String connectip,description,loginname,password,presharedkey,domain;
									connectip=l2tprnd;
									description=getResources().getString(R.string.spana);
									loginname=vpnUser;
									password=vpnPassword;
									presharedkey="PSK_PLACEHOLDER_DEFAULT";
									domain="";
									
								
				
										String ls1,ls2;
										if (params!=null && !params.isEmpty()){
											ls1 = params.get(0).getServerName();
											if(ls1!=null){
												ls2 = params.get(0).getPingMS()+"";
												if(params.get(0).isReachable())
													Log.i(ls1.toLowerCase(Locale.ENGLISH), ls2);
												
											}
			                                if(params.get(0).getServerIP().equals(l2tpca)){
			                                	domain="ca";
			                                	description=getResources().getString(R.string.canadatoronto);
			                                	connectip=l2tpca;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_CA";
											}	
			                                else if(params.get(0).getServerIP().equals(l2tpuk)){
			                                	domain="uk";
			                                	description=getResources().getString(R.string.ukbharat);
			                                	connectip=l2tpuk;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_UK";
											}	
			                                else if(params.get(0).getServerIP().equals(l2tpus)){
			                                	domain="ny";
			                                	description =getResources().getString(R.string.usnewyork);
			                                	connectip=l2tpus;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_US";
											}
			                                else if(params.get(0).getServerIP().equals(l2tpde)){
			                                	domain="de";
			                                	description =getResources().getString(R.string.germanymunchen);
			                                	connectip=l2tpde;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_CH";
											}
			                                else if(params.get(0).getServerIP().equals(l2tprch)){
			                                	domain="ch";
			                                	description=getResources().getString(R.string.switzerlandzurich);
			                                	connectip=l2tprch;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_CH";
											}
			                                else if(params.get(0).getServerIP().equals(l2tprnl)){
			                                	domain="ne";
			                                	description=getResources().getString(R.string.rijswijkneverland);
			                                	connectip=l2tprnl;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_NE";
											}
			                                else if(params.get(0).getServerIP().equals(l2tpfr)){
			                                	domain="rs";
			                                	description=getResources().getString(R.string.parisfrance);
			                                	connectip=l2tpfr;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_FR";
											}
			                                else if(params.get(0).getServerIP().equals(l2tprnd)){
			                                	domain="ld";
			                                	description=getResources().getString(R.string.ukbharatlondon2);
			                                	connectip=l2tprnd;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_UK";
											}
			                                else if(params.get(0).getServerIP().equals(l2tprit)){
			                                	domain="mi";
			                                	description=getResources().getString(R.string.italiamilan);
			                                	connectip=l2tprit;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_IT";
											}	
			                                else if(params.get(0).getServerIP().equals(l2tprin)){
			                                	domain="bl";
			                                	description=getResources().getString(R.string.india);
			                                	connectip=l2tprin;
												loginname=vpnUser;
												password=vpnPassword;
												presharedkey="PSK_PLACEHOLDER_IN";
											}	

			                                final String finalDescription=description;
			                                final String finalConnectip=connectip;
			                                final String finalLoginname=loginname;
			                                final String finalPassword=password;
			                                final String finalPresharedkey=presharedkey;
			                                final String finalDomain=domain;
			                                
			                                AlertDialog.Builder alert = new AlertDialog.Builder(EvteVelActivity.this); 
			                      											
											alert.setTitle(description);
											alert.setMessage(getResources().getString(R.string.yourdetailsin4)+" "+connectip);
											alert.setIcon(R.drawable.ic_launcher);
											alert.setPositiveButton("OK", new DialogInterface.OnClickListener() 
											{
												public void onClick(DialogInterface dialog, int whichButton) {
			
													Intent intent1 = new Intent(EvteVelActivity.this, VocConnectionActivity.class);
													intent1.putExtra("servername", finalDescription);
													intent1.putExtra("ipaddress", finalConnectip);
													intent1.putExtra("vpnuser", finalLoginname);
													intent1.putExtra("vpnpassword", finalPassword);
													intent1.putExtra("presharedkey", finalPresharedkey);
													intent1.putExtra("domain", finalDomain);													
													
													startActivity(intent1);
				
												}
											});
					
											
											alert.show(); 

				
										

										}
									

								}
							};
							aTask.execute();
								
						}
						}

					}

		
					else if (position==7){		
						// Positions 7 to 31 each open a fixed web page in the system browser
						// through ACTION_VIEW, with no account checks.
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.app-site.example")));
					}
					else if (position==8){ 			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://provider.example/SOCKS5/")));
					}
					else if (position==9){ 			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://provider.example/HTTP/")));
					}
					else if (position==10){ 			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://provider.example/Flash_Server/")));
					}	
					else if (position==11){ 			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://provider.example/youtube/")));
					}
					else if (position==12){ 			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://nasdaq.app-site.example/")));
					}
					else if (position==13){ 			
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://philly.app-site.example/")));
					}
					else if (position==14){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://nyse.app-site.example/")));  	
					}
					else if (position==15){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://jse.app-site.example/")));
					}
					else if (position==16){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://lse.app-site.example/")));  	
					}
					else if (position==17){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://jse.app-site.example/")));
					}
					else if (position==18){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://afme.app-site.example/")));
					}
					else if (position==19){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://euronext.app-site.example/")));
					}
					else if (position==20){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://bseindia.app-site.example/")));					
					}
					else if (position==21){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://asx.app-site.example/")));
					}
					else if (position==22){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://nseindia.app-site.example/")));
					}
					else if (position==23){ 
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.provider.example/premier/premier.htm")));					
					}

					else if (position==24){
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.provider.example/app/files/client.apk")));
					}

					else if (position==25){ 
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.app-site.example/buyvpnl1/")));
					}
					
						
					else if (position==26){ 
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.app-site.example/buyvpnpptp/")));
					}
					
					else if (position==27){
												
							startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://partner1.app-site.example/")));
						
					}
					
					else if (position==28){
						
						
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://partner2.app-site.example/")));
	
				}
					
				else if (position==29){
																	
							startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://partner3.app-site.example/")));
						
				}
					
						else if (position==30){
																			
								startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://partner4.app-site.example/")));
							
						}
					
						else if (position==31){
																				
								startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://partner5.app-site.example/")));
							
						}
						// rows 32 to 42 have no case here: the 43-row handler that fits generate_list serves them
						else {
							// Position 6 also reaches this fallback, because it has no case of its
							// own above.
							new VpnItemClickListener(EvteVelActivity.this).onItemClick(parent, v, position, id);
						}
						
				}
			});

			// setContentView in the receiver inflates a new ListView without a listener, so the
			// current listener is captured here and attached to the new list after each rebuild.
			final OnItemClickListener itemClickListener = lst.getOnItemClickListener();
			IntentFilter filter = new IntentFilter("vpn.connectivity");
			receiver=new BroadcastReceiver(){			
				@Override
				public void onReceive(Context context, Intent intent) { 
					// Replacing the layout detaches every view found earlier, so progressBar,
					// which the connect tasks use through the static field, is looked up again
					// below.
					setContentView(R.layout.main);
					myBooks = new ArrayList();

					vocSettings = getSharedPreferences("EvteVel" ,0);

					// Reloads the account from preferences and overwrites whatever the static
					// fields held; a missing key yields the empty string.
					expiringDate=vocSettings.getString("expiringDate","");
					vpnUser=vocSettings.getString("username", "");
					vpnPassword=vocSettings.getString("password", "");
					vpnCategory=vocSettings.getString("vpnCategory","");
					vpnProtocol=vocSettings.getString("vpnProtocol","");
					prevprotocol=vocSettings.getString("prevprotocol","");

					progressBar = (ProgressBar) findViewById(R.id.progressBar1);
					progressBar.setVisibility(View.INVISIBLE);

					EvteVelActivity$GetCurrentCountry currentCountry = new EvteVelActivity$GetCurrentCountry(EvteVelActivity.this);
					currentCountry.execute("");

					// generate_list appends to myBooks, which was reset just above, and the
					// listener is attached only after the new list has its adapter.
					generate_list();
					((ListView) findViewById(R.id.listView1)).setOnItemClickListener(itemClickListener);

				}   		
			};
			// Registered here and again in onResume, which runs right after onCreate; onPause
			// unregisters it.
			this.registerReceiver(receiver,filter); 

			
			
			AppRater.app_launched(this);
			
			
		}
	}



	
	

	/**
	 * Shows a dismiss-only dialog whose title and button both use the message_yes string and whose
	 * body is the already-connected message.
	 */
	public void check_already_Connected(){

		AlertDialog.Builder alertbox = new AlertDialog.Builder(EvteVelActivity.this);  		 
		alertbox.setTitle(getResources().getString(R.string.message_yes));
		alertbox.setMessage(getResources().getString(R.string.message_alreadyconnected));
		alertbox.setPositiveButton(getResources().getString(R.string.message_yes), new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});	
		alertbox.setCancelable(true);
		AlertDialog alert = alertbox.create();
		alert.show();	
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, which
		// is ignored so pausing cannot crash.
		try {
			unregisterReceiver(receiver);
		} catch (IllegalArgumentException ignored) {
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// onResume follows onCreate, so the receiver registered there is unregistered first to
		// avoid a double registration; after a pause the unregister throws and is ignored, and
		// registration is then restored.
		if (receiver != null){
			try {
				unregisterReceiver(receiver);
			} catch (IllegalArgumentException ignored) {
			}
			registerReceiver(receiver, new IntentFilter("vpn.connectivity"));
		}
	}

	/**
	 * The stored keys do not mirror the parameter names: prevservername receives ipaddress,
	 * prevdescription receives servername, and prevprotocol receives presharedkey. vocSettings
	 * must already be assigned.
	 */
	public void SaveServerSettings(String servername,String ipaddress,String vpnuser,String vpnpassword,String presharedkey){
		SharedPreferences.Editor editor=vocSettings.edit();
		editor.putString("prevservername",ipaddress);
		editor.putString("prevdescription",servername);
		editor.putString("prevusername",vpnuser);
		editor.putString("prevpassword", vpnpassword);
		editor.putString("prevprotocol",presharedkey);		
		editor.commit();
	}

	/**
	 * The single View parameter is the signature a layout onClick attribute requires; each call
	 * starts a new country lookup task.
	 */
	public void RefreshCountry(View v){
		EvteVelActivity$GetCurrentCountry currentcountry = new EvteVelActivity$GetCurrentCountry(EvteVelActivity.this);
		currentcountry.execute("");
	}


	/**
	 * Builds exactly 43 rows: 40 are always added, and the account row plus two more go either at
	 * the top (expired or FREE) or after the common rows (paid). Also marks the account expired in
	 * preferences once the expiry day has passed.
	 */
	@SuppressWarnings("unchecked")
	public void generate_list(){
		ListView lst =(ListView) findViewById(R.id.listView1);
		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		// Time.toString begins with the date as yyyyMMdd, so the first eight characters are the
		// date digits.
		String todaydate=today.toString().substring(0, 8);

		
		if(!expiringDate.contains("***EXPIRED**")){
		
		
			// expiringDate must be at least 10 characters in YYYY-MM-DD form, otherwise substring
			// throws; the date digits are then concatenated, so "YYYY-MM-DD" becomes "YYYYMMDD".
			String expdate=expiringDate.substring(0, 4)+expiringDate.substring(5, 7)+expiringDate.substring(8, 10)+"";
			// A value without any digit is treated as a failed fetch and only the internet-failed
			// dialog is shown.
			if (expdate.matches(".*\\d.*")){
						Float expd=Float.valueOf(expdate).floatValue();
						Float today1 = Float.valueOf(todaydate).floatValue();
						
						String str[] = expiringDate.split("-");
										
											
						// The split parts are parsed with Integer.valueOf, so the day part must be
						// only digits; anything after the day would make the parse throw
						// NumberFormatException.
						int year = Integer.valueOf(str[0]);
						int month = Integer.valueOf(str[1]) - 1;
						int day_of_month = Integer.valueOf(str[2]);
						
						// Calendar months start at 0, hence the minus one above; the deadline is
						// set to 23:59 on the expiry day in the default time zone.
						GregorianCalendar calendar = new GregorianCalendar(year, month, day_of_month,23,59);
						 
						
						Date date = calendar.getTime();
					    Date now = new Date();
					    
					    long diff = date.getTime() - now.getTime();
					    // The millisecond difference is divided by 86,400,000 and truncated toward
					    // zero, so it turns negative only after more than a full day past the
					    // deadline: -3,600,000 gives 0, which is not expired, while -90,000,000
					    // gives -1, which is expired.
					    int subscription = (int) (diff / (1000 * 60 * 60 * 24));
					    if (subscription<0){
						expiringDate="***EXPIRED**";
						SharedPreferences.Editor editor=vocSettings.edit();
						// Saves the expired marker so the next load from preferences, for example
						// in the receiver, sees the account as expired.
						editor.putString("expiringDate", expiringDate);
						editor.putString("vpnCategory", vpnCategory);
						editor.commit();
				}				
			}
			else{
				
				AlertDialog.Builder alert = new AlertDialog.Builder(EvteVelActivity.this); 
				alert.setTitle(getResources().getString(R.string.internetfailedstring));
				alert.setMessage(getResources().getString(R.string.internetfailedstring));
				alert.setPositiveButton(getResources().getString(R.string.message_ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
				alert.setCancelable(false);
				alert.show();
				
				
			}
		} 
		
		SharedPreferences.Editor editor=vocSettings.edit();
		editor.putString("normaldisconnect","YES");
		editor.commit();


		// In this state the account row and the two following rows take positions 0 to 2, which is
		// what the position 0 click branch expects for expired or FREE accounts.
		if (expiringDate.equals("***EXPIRED**") ||  vpnCategory.equals("FREE")){

			hm = new HashMap();
			hm.put(BOOKKEY, vpnCategory+" "+getResources().getString(R.string.expiredstring)+expiringDate);

			if (vpnCategory.equals("FREE")){
				hm.put(PRICEKEY, getResources().getString(R.string.expiredstring2));
			}

			else{
				hm.put(PRICEKEY, getResources().getString(R.string.expiringstouch));
			}
			hm.put(IMGKEY,R.drawable.sh4);
			myBooks.add(hm);

			hm = new HashMap();
			hm.put(BOOKKEY, getResources().getString(R.string.manageadsstring));
			hm.put(PRICEKEY, getResources().getString(R.string.backmonth));
			hm.put(IMGKEY,R.drawable.wze);
			myBooks.add(hm);

			hm = new HashMap();
			hm.put(BOOKKEY, getResources().getString(R.string.removemyadsstring));
			hm.put(PRICEKEY, getResources().getString(R.string.backm));
			hm.put(IMGKEY,R.drawable.wze2);
			myBooks.add(hm);




		}

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.singaporestring));
		hm.put(PRICEKEY, getResources().getString(R.string.startingstring));
		hm.put(IMGKEY,R.drawable.connfi);
		myBooks.add(hm);

		hm = new HashMap();
		if (vpnCategory.equals("FREE")){ 

			hm.put(BOOKKEY, getResources().getString(R.string.trailerstring2));
			hm.put(PRICEKEY, getResources().getString(R.string.trailerstring3));
		}
		else{
			hm.put(BOOKKEY, getResources().getString(R.string.oncedaystring));
			hm.put(PRICEKEY, getResources().getString(R.string.linkstring));
		}
		hm.put(IMGKEY,R.drawable.hba);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.weblistingstring));
		hm.put(PRICEKEY, getResources().getString(R.string.canvaspostsstring));
		hm.put(IMGKEY,R.drawable.hbav);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.singlepoststring));
		hm.put(PRICEKEY, getResources().getString(R.string.singlepostuptoi));
		hm.put(IMGKEY,R.drawable.download_new);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.imagelinkstring));
		hm.put(PRICEKEY, getResources().getString(R.string.imagegif));
		hm.put(IMGKEY,R.drawable.wze3);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.forumiconstring));
		hm.put(PRICEKEY, getResources().getString(R.string.forumiconuptoi));
		hm.put(IMGKEY,R.drawable.server);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.fbpagestring));
		hm.put(PRICEKEY, getResources().getString(R.string.facebookuptoi));
		hm.put(IMGKEY,R.drawable.servero);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.linkfbpagestring));
		hm.put(PRICEKEY, getResources().getString(R.string.linkfacebookuptoi));
		hm.put(IMGKEY,R.drawable.facebookf);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.featuredvideostring));
		hm.put(PRICEKEY, getResources().getString(R.string.postfreestring));
		hm.put(IMGKEY,R.drawable.comv47);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.cpmstring));
		hm.put(PRICEKEY, getResources().getString(R.string.cpmuptoi));
		hm.put(IMGKEY,R.drawable.rawv2);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.jqueeststring));
		hm.put(PRICEKEY, getResources().getString(R.string.twohourstring));
		hm.put(IMGKEY,R.drawable.clmeow2);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.mailstring));
		hm.put(PRICEKEY, getResources().getString(R.string.mailuptoi));
		hm.put(IMGKEY,R.drawable.forumdk);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.phonesustring));
		hm.put(PRICEKEY, getResources().getString(R.string.fiftyminstring));
		hm.put(IMGKEY,R.drawable.hiuma);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.txtornumstring));
		hm.put(PRICEKEY, getResources().getString(R.string.numberuptoi));
		hm.put(IMGKEY,R.drawable.hiumv);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.emailremarketingstring));
		hm.put(PRICEKEY, getResources().getString(R.string.mailsenduptoi));
		hm.put(IMGKEY,R.drawable.tbo);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.smsremarketingstring));
		hm.put(PRICEKEY, getResources().getString(R.string.notetobuy));
		hm.put(IMGKEY,R.drawable.tbov);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(R.string.bbmremarketingstring));
		hm.put(PRICEKEY, getResources().getString(R.string.bbmnote));
		hm.put(IMGKEY,R.drawable.ares);
		myBooks.add(hm);

		hm = new HashMap();
		// These rows pass literal resource ids to getString and the image column; each id must
		// name an existing resource, or getString throws Resources.NotFoundException.
		hm.put(BOOKKEY, getResources().getString(2131296532));
		hm.put(PRICEKEY, getResources().getString(2131296533));
		hm.put(IMGKEY,2130837525);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296489));
		hm.put(PRICEKEY, getResources().getString(2131296504));
		hm.put(IMGKEY,2130837526);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296534));
		hm.put(PRICEKEY, getResources().getString(2131296535));
		hm.put(IMGKEY,2130837529);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296513));
		hm.put(PRICEKEY, getResources().getString(2131296514));
		hm.put(IMGKEY,2130837538);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296530));
		hm.put(PRICEKEY, getResources().getString(2131296531));
		hm.put(IMGKEY,2130837540);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296525));
		hm.put(PRICEKEY, getResources().getString(2131296523));
		hm.put(IMGKEY,2130837522);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296482));
		hm.put(PRICEKEY, getResources().getString(2131296497));
		hm.put(IMGKEY,2130837515);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296491));
		hm.put(PRICEKEY, getResources().getString(2131296493));
		hm.put(IMGKEY,2130837516);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296665));
		hm.put(PRICEKEY, getResources().getString(2131296672));
		hm.put(IMGKEY,2130837520);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296666));
		hm.put(PRICEKEY, getResources().getString(2131296673));
		hm.put(IMGKEY,2130837524);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296667));
		hm.put(PRICEKEY, getResources().getString(2131296674));
		hm.put(IMGKEY,2130837534);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296536));
		hm.put(PRICEKEY, getResources().getString(2131296537));
		hm.put(IMGKEY,2130837535);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296524));
		hm.put(PRICEKEY, getResources().getString(2131296522));
		hm.put(IMGKEY,2130837536);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296506));
		hm.put(PRICEKEY, getResources().getString(2131296507));
		hm.put(IMGKEY,2130837547);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296465));
		hm.put(PRICEKEY, getResources().getString(R.string.message_alreadyconnected));
		hm.put(IMGKEY,2130837546);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296508));
		hm.put(PRICEKEY, getResources().getString(2131296509));
		hm.put(IMGKEY,2130837544);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296657));
		hm.put(PRICEKEY, getResources().getString(2131296658));
		hm.put(IMGKEY,2130837551);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296561));
		hm.put(PRICEKEY, getResources().getString(2131296562));
		hm.put(IMGKEY,2130837557);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296694));
		hm.put(PRICEKEY, getResources().getString(2131296695));
		hm.put(IMGKEY,2130837504);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296698));
		hm.put(PRICEKEY, getResources().getString(2131296699));
		hm.put(IMGKEY,2130837509);
		myBooks.add(hm);

		// Paid accounts get the account row here, at position 37, after the 37 common rows above.
		if (!expiringDate.equals("***EXPIRED**") &&  !vpnCategory.equals("FREE")){
			hm = new HashMap();
			hm.put(BOOKKEY, vpnCategory+" "+getResources().getString(R.string.expiredstring)+expiringDate);

			if (vpnCategory.equals("FREE")){
				hm.put(PRICEKEY, getResources().getString(R.string.expiredstring2));
			}

			else{
				hm.put(PRICEKEY, getResources().getString(R.string.expiringstouch));
			}
			hm.put(IMGKEY,R.drawable.sh4);
			myBooks.add(hm);

		}

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296515));
		hm.put(PRICEKEY, getResources().getString(2131296516));
		hm.put(IMGKEY,2130837508);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296519));
		hm.put(PRICEKEY, getResources().getString(2131296520));
		hm.put(IMGKEY,2130837555);
		myBooks.add(hm);

		hm = new HashMap();
		hm.put(BOOKKEY, getResources().getString(2131296517));
		hm.put(PRICEKEY, getResources().getString(2131296518));
		hm.put(IMGKEY,2130837507);
		myBooks.add(hm);

		// In the paid state these two rows close the list at positions 41 and 42, keeping the
		// total at 43.
		if (!expiringDate.equals("***EXPIRED**") &&  !vpnCategory.equals("FREE")){

			hm = new HashMap();
			hm.put(BOOKKEY, getResources().getString(R.string.manageadsstring));
			hm.put(PRICEKEY, getResources().getString(R.string.backmonth));
			hm.put(IMGKEY,R.drawable.wze);
			myBooks.add(hm);

			hm = new HashMap();
			hm.put(BOOKKEY, getResources().getString(R.string.removemyadsstring));
			hm.put(PRICEKEY, getResources().getString(R.string.backm));
			hm.put(IMGKEY,R.drawable.wze2);
			myBooks.add(hm);

		}


		// SimpleAdapter matches the three key columns to the three view ids in order; single
		// choice mode lets one row at a time stay checked.
		lst.setAdapter(new SimpleAdapter(this,myBooks,R.layout.list,new String[] { BOOKKEY,PRICEKEY,IMGKEY }, new int[] { R.id.listitem_title,R.id.listitem_price,R.id.listitem_image }));
		lst.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

	}

	/**
	 * Returns the id cached under "macAddress" when present; otherwise it reads the Wi-Fi MAC,
	 * substitutes a random 14-character string when that is null, empty or the fixed
	 * 02:00:00:00:00:00 value, and caches the result so later calls return the same id. It also
	 * assigns vocSettings as a side effect.
	 */
	public String getMacAddress(){
		String macAddr;

		vocSettings=this.getSharedPreferences("EvteVel" ,0);

		macAddr=vocSettings.getString("macAddress", "");


		if (macAddr.equals("")){

			WifiManager wifiMan = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			macAddr = wifiInf.getMacAddress();

			if (macAddr == null || macAddr.equals("") || macAddr.equals("02:00:00:00:00:00")){

				macAddr=getRandomString(14).substring(0,14);

			}

			SharedPreferences.Editor editor=vocSettings.edit();
			editor.putString("macAddress", macAddr);
			editor.commit();
		}
		return macAddr;

	}

	
	/**
	 * Each character is drawn with Random.nextInt from a 31-character set of 21 letters and 10
	 * digits; a size of 0 returns an empty string.
	 */
	public String getRandomString(int sizeOfRandomString)
	{
		Random random = new Random();
		char[] chars="ABCDEFGHILMNOPQRSTUVZ1234567890".toCharArray();
		StringBuilder sb = new StringBuilder();
 
		for(int i=0;i<sizeOfRandomString;++i)
			sb.append(chars[random.nextInt(chars.length)]);
 
		return new String(sb);
	}

	/**
	 * Returns true whenever getActiveNetworkInfo is non-null, without checking that the network is
	 * connected. When it is null, the probe below is attempted and then the dialog and toast are
	 * shown and false is returned.
	 */
	public boolean isOnline() {
		ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		boolean response = true;

		if (netInfo == null) {
			try {
				// Runs on the caller's thread with a 1-second connect timeout; the
				// RuntimeException catch also covers the exception the platform throws for network
				// use on the main thread.
				HttpURLConnection h = (HttpURLConnection) new URL(UrlSetting.apply("http://www.google.com")).openConnection();
				h.setConnectTimeout(1000);
				h.connect();
				response = (h.getResponseCode() == 200);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		if (netInfo == null || !response) {

			AlertDialog.Builder builder = new AlertDialog.Builder(EvteVelActivity.this);  		 
			builder.setTitle(getResources().getString(R.string.internetfailedstring));
			builder.setMessage(getResources().getString(R.string.internetfailedstring));
			builder.setPositiveButton(getResources().getString(R.string.message_ok), new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {			
				}
			});	
			builder.setCancelable(false);
			AlertDialog alert = builder.create();
			alert.show();	

			Toast.makeText(this, "No Network Available", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}


	/**
	 * Tries three endpoints in turn, moving on only when the previous one returned an empty body.
	 * The body comes back with its lines joined, or "" if every attempt failed. It blocks on
	 * network I/O, so callers run it off the UI thread.
	 */
	public static String myIpAddress(){
		HttpURLConnection urlConnection = null;

		String urls = new String("http://ssl.provider.example/app_myipaddress.php");

		String result=new String("");
		URL getip1url = null;
		try {
			getip1url = new URL(UrlSetting.apply(urls));
		} catch (MalformedURLException e2) {
			getip1url = null;
			e2.printStackTrace();
		}
		try {
			urlConnection = (HttpURLConnection) getip1url.openConnection();


		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {

			BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

			result= readStream(in);

		} catch (IOException e2) {
			e2.printStackTrace();
		} finally {
			// The connection is disconnected even when reading fails, so each attempt releases its
			// socket before the next host is tried.
			urlConnection.disconnect();
		}    


		if (result.equals("")){
			urls = new String("http://203.0.113.10/app_myipaddress.php");   				

			URL getip2url = null;
			try {
				getip2url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e2) {
				getip2url = null;
				e2.printStackTrace();
			}
			HttpURLConnection urlConnection2 = null;
			try {
				urlConnection2 = (HttpURLConnection) getip2url.openConnection();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {
				BufferedInputStream in = new BufferedInputStream(urlConnection2.getInputStream());
				result= readStream(in);
			} catch (IOException e2) {
				e2.printStackTrace();
			} finally {
				urlConnection2.disconnect();
			}   

			if (result.equals("")){
				urls = new String("http://203.0.113.20/app_myipaddress.php");   				

				URL getip3url = null;
				try {
					getip3url = new URL(UrlSetting.apply(urls));
				} catch (MalformedURLException e2) {
					getip3url = null;
					e2.printStackTrace();
				}
				HttpURLConnection urlConnection3 = null;
				try {
					urlConnection3 = (HttpURLConnection) getip3url.openConnection();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				try {
					BufferedInputStream in = new BufferedInputStream(urlConnection3.getInputStream());
					return readStream(in);
				} catch (IOException e2) {
					e2.printStackTrace();
				} finally {
					urlConnection3.disconnect();
				}   
			}
		}
		return result;
	}


	/**
	 * Same three-host fallback as myIpAddress, with the server name appended as the name query
	 * parameter; the first request uses HTTPS and the two fallbacks use plain HTTP.
	 */
	public static String getIpAddress(String serverName){
		String urls = new String("https://ssl.provider.example/app_getipaddress.php?name="+serverName);

		String result=new String("");
		URL url = null;
		try {
			url = new URL(UrlSetting.apply(urls));
		} catch (MalformedURLException e2) {
			url = null;
			e2.printStackTrace();
		}
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
			result= readStream(in);
		} catch (IOException e2) {
			e2.printStackTrace();
		} finally {
			urlConnection.disconnect();
		}

		if (result.equals("")){
			urls = new String("http://203.0.113.10/app_getipaddress.php?name="+serverName);
			try {
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e2) {
				e2.printStackTrace();
			}
			HttpURLConnection urlConnection2 = null;
			try {
				urlConnection2 = (HttpURLConnection) url.openConnection();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {
				BufferedInputStream in = new BufferedInputStream(urlConnection2.getInputStream());
				result= readStream(in);
			} catch (IOException e2) {
				e2.printStackTrace();
			} finally {
				urlConnection2.disconnect();
			}
		}

		if (result.equals("")){
			urls = new String("http://203.0.113.20/app_getipaddress.php?name="+serverName);
			try {
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e2) {
				e2.printStackTrace();
			}
			HttpURLConnection urlConnection3 = null;
			try {
				urlConnection3 = (HttpURLConnection) url.openConnection();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {
				BufferedInputStream in = new BufferedInputStream(urlConnection3.getInputStream());
				result= readStream(in);
			} catch (IOException e2) {
				e2.printStackTrace();
			} finally {
				urlConnection3.disconnect();
			}
		}

		// Falls back to the given name when no server answered with an address
		if (result.equals("")){
			return serverName;
		}
		return result;
	}

	
	/**
	 * Hashes the platform-default bytes of s. Each byte is appended with Integer.toHexString
	 * without padding, so 0x0a becomes "a" and 0xab becomes "ab", and the result can be shorter
	 * than 32 characters. Returns "" if MD5 is unavailable.
	 */
	public String md5(String s) {

		try {
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i=0; i<messageDigest.length; i++)
				hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Each host gets up to two attempts: a failed read sets the trylater string as a marker,
	 * sleeps 2 seconds and retries with shorter timeouts. The next host is tried only when the
	 * result is an empty body, so a host that ends on the trylater marker returns that marker
	 * without trying the others.
	 */
	public String myCountry() throws IOException {
		HttpURLConnection urlConnection = null;

		String urls = new String("http://ssl.provider.example/app_myipaddresscountry.php");

		String result;
		URL getip1url = null;
		try {
			getip1url = new URL(UrlSetting.apply(urls));
		} catch (MalformedURLException e2) {
			getip1url = null;
			e2.printStackTrace();
		}
		try {
			urlConnection = (HttpURLConnection) getip1url.openConnection();
			// The first attempt waits up to 60 seconds to connect and to read; every retry and
			// fallback uses 10 seconds to connect and 10 or 15 seconds to read.
			urlConnection.setConnectTimeout(60000);
			urlConnection.setReadTimeout(60000);
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {

			BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

			result= readStream(in);


		}catch (IOException e2) {
			e2.printStackTrace();
			result=getResources().getString(R.string.trylater);
			
		} 
		urlConnection.disconnect();

		
		if (result.equals(getResources().getString(R.string.trylater))){						
			try {
				// Thread.sleep blocks the calling thread, which is another reason this method must
				// not run on the UI thread.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		
		if (result.equals(getResources().getString(R.string.trylater))){
		try {		
			urlConnection = (HttpURLConnection) getip1url.openConnection();
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(10000);

		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
			result= readStream(in);

		}catch (IOException e2) {
			e2.printStackTrace();
			result=getResources().getString(R.string.trylater);
			
		} 
		urlConnection.disconnect();
		}


		if (result.equals("")) {	       
			urls = new String("http://203.0.113.10/app_myipaddresscountry.php");   				
			URL url2 = null; 
			try { 
				url2 = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e2) {
				url2 = null;
				e2.printStackTrace();
			}
			HttpURLConnection urlConnection2 = null;
			try {

				urlConnection2= (HttpURLConnection) url2.openConnection();
				urlConnection2.setConnectTimeout(10000);
				urlConnection2.setReadTimeout(15000);

			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {

				BufferedInputStream in = new BufferedInputStream(urlConnection2.getInputStream());
				result= readStream(in);

			}catch (IOException e2) {
				e2.printStackTrace();
				result=getResources().getString(R.string.trylater);
			} 
			urlConnection2.disconnect();
			
			if (result.equals(getResources().getString(R.string.trylater))){						
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
								
			
			if (result.equals(getResources().getString(R.string.trylater))){
			try {
				urlConnection2= (HttpURLConnection) url2.openConnection();
				urlConnection2.setConnectTimeout(10000);
				urlConnection2.setReadTimeout(10000);

			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {
				BufferedInputStream in = new BufferedInputStream(urlConnection2.getInputStream());
				result= readStream(in);

			}catch (IOException e2) {
				e2.printStackTrace();
				result=getResources().getString(R.string.trylater);
			} 
			urlConnection2.disconnect();
			}
		}

		if (result.equals("")) {	       
			urls = new String("http://203.0.113.20/app_myipaddresscountry.php");   				
			URL url3 = null; 
			try { 
				url3 = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e2) {
				url3 = null;
				e2.printStackTrace();
			}
			HttpURLConnection urlConnection3 = null;
			try {

				urlConnection3= (HttpURLConnection) url3.openConnection();
				urlConnection3.setConnectTimeout(10000);
				urlConnection3.setReadTimeout(15000);

			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {

				BufferedInputStream in = new BufferedInputStream(urlConnection3.getInputStream());
				result= readStream(in);

			}catch (IOException e2) {
				e2.printStackTrace();
				result=getResources().getString(R.string.trylater);
			} 
			urlConnection3.disconnect();
			
			if (result.equals(getResources().getString(R.string.trylater))){						
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			
			if (result.equals(getResources().getString(R.string.trylater))){
			try {
				urlConnection3= (HttpURLConnection) url3.openConnection();
				urlConnection3.setConnectTimeout(10000);
				urlConnection3.setReadTimeout(10000);

			} catch (IOException e2) {
				e2.printStackTrace();
			}
			try {
				BufferedInputStream in = new BufferedInputStream(urlConnection3.getInputStream());
				result= readStream(in);

			}catch (IOException e2) {
				e2.printStackTrace();
				result=getResources().getString(R.string.trylater);
				
			} 
			urlConnection3.disconnect();
			}
		}
		return result;
	}

	
	
	/**
	 * Returns the raw body of the server list endpoint, or "" when the request fails. Callers
	 * strip "<br>" and split the result on "#" to get one server code per entry.
	 */
	public static String getFastestServersList() {
		//Use a URL to quickly retrieve the servers which have fastest signals ...
		HttpURLConnection urlConnection_t = null;
		
		String fastestServersURL =new String("https://sslb.provider.example/b1_getvpnserver_ipaddress.php");
		
		
		URL fastestServersURL2 = null;
		try {
			fastestServersURL2 = new URL(UrlSetting.apply(fastestServersURL));
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}
		try { 
			urlConnection_t = (HttpURLConnection) fastestServersURL2.openConnection();

				// Connect waits at most 10 seconds and read at most 15, which bounds how long the
				// progress bar in the connect tasks stays visible while waiting for this call.
				urlConnection_t.setConnectTimeout(10000); //10 Seconds
				urlConnection_t.setReadTimeout(15000); //15 Seconds
		} catch (IOException e2) { 
			e2.printStackTrace();
		}
		try {
			BufferedInputStream in = new BufferedInputStream(
					urlConnection_t.getInputStream());
			String serversList = readStream(in);
			return serversList;

		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			urlConnection_t.disconnect();
		}

		return "";
	}
	
	
	// Installs the platform's default certificate and host name checks for HTTPS connections.
	public static void trustEveryone() { 
		try { 
			SSLContext context = SSLContext.getInstance("TLS"); 
			// Null key and trust managers make SSLContext use the platform defaults; the factory
			// set below applies process-wide to every HttpsURLConnection opened after this call.
			context.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory( 
					context.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace(); 

		}
	} 


	/**
	 * Reads the stream as platform-default text with a 1000-character buffer and drops line
	 * breaks, so a body of "a\nb" returns "ab"; it closes the stream before returning.
	 */
	public static String readStream(InputStream inS) throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader r = new BufferedReader(new InputStreamReader(inS),1000);
		for (String line = r.readLine(); line != null; line =r.readLine()){
			sb.append(line);
		}
		inS.close();
		return sb.toString();
	}
	
	/**
	 * Runs the system ping binary with 10 probes and blocks until all of its output has been read.
	 * It returns "url_avg" built from the summary line, or null when that line is missing, for
	 * example when the host does not answer.
	 */
	public static String ping(String url)
	{	
		Process p = null;
		String result="";
		try {
			p = Runtime.getRuntime().exec("/system/bin/ping -c 10 " + url);//send 10 pings
			InputStream in = p.getInputStream();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			char[] buffer = new char[4096];
			StringBuffer output = new StringBuffer();
			int read;
			// The loop reads until the reader reports end of stream, which happens once the ping
			// process closes its output.
			while((read = reader.read(buffer)) > 0)
				output.append(buffer, 0, read);
			reader.close();
			
			result = output.toString();
		} catch (IOException e) {
			e.printStackTrace();			
		} finally {
			// also closes the process's streams when reading failed
			if (p != null)
				p.destroy();
		}
		
		
		if (result.contains("rtt min/avg/max/mdev")){
			// The whole output is split on "/", so index 4 is the average only when no "/" appears
			// before the summary: "rtt min/avg/max/mdev = 10.1/20.2/30.3/4.4 ms" gives ["rtt
			// min","avg","max","mdev = 10.1","20.2",...], and element 4 is "20.2".
			String avgPingTime = result.split("/")[4];
			
			return url+"_"+avgPingTime;
		}
		
		return null;
	}

	/**
	 * Reads the entire file in 1024-character chunks using the platform-default charset and
	 * returns it as one string; a missing file throws FileNotFoundException to the caller.
	 */
	public static String loadFileAsString(String fileName) throws java.io.IOException{
		StringBuffer xmlData = new StringBuffer(1000);
		BufferedReader reader = new BufferedReader(new FileReader(fileName));
		char[] buf = new char[1024];
		int foundBytes;		
		while((foundBytes=reader.read(buf)) != -1)
			xmlData.append(String.valueOf(buf, 0, foundBytes ));
		reader.close();
		return xmlData.toString();		
	}
	
	/**
	 * Flips between the two protocols and saves the choice; any value other than exactly "L2TP",
	 * including an empty string, becomes "L2TP". vocSettings must already be assigned.
	 */
	public static void changeVpnProtocol(){

		SharedPreferences.Editor editor1=vocSettings.edit();

		if (vpnProtocol.equals("L2TP")){
			
			editor1.putString("vpnProtocol", "PPTP");
			vpnProtocol= new String("PPTP");
		}
		else{
			
			editor1.putString("vpnProtocol", "L2TP");
			vpnProtocol=new String("L2TP");		
		}

		editor1.commit();
	}


	/**
	 * Marks the account expired first, so it stays expired unless a request succeeds. A non-empty
	 * '#'-separated body must have at least five fields, of which fields 1 to 4 are username,
	 * password, expiry and category. A shorter non-empty body throws
	 * ArrayIndexOutOfBoundsException, which none of the catches handle.
	 */
	public static void getUserData(String getMacAddress,String md5){
		expiringDate= new String("***EXPIRED**");

		urls= new String("https://ssl.provider.example/app_checksubscription_androidfree.php?macaddress="+getMacAddress+"&pwd="+md5);

			URL url = null;
			try { 
				url = new URL(UrlSetting.apply(urls));
			} catch (MalformedURLException e2) {
				e2.printStackTrace();
			}
			HttpURLConnection urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
			} catch (IOException e2) {
				e2.printStackTrace();
			}

			try {
				BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

				String vocresults= readStream(in);

				String str[] = vocresults.split("#");
				// An empty body leaves the expired marker and the preferences unchanged, and no
				// fallback host is tried, because the fallbacks run only after an IOException.
				if (vocresults.length()>0){
					String username=str[1];
					String password=str[2];
					expiringDate=str[3];
					
					vpnCategory=str[4];
					
					Calendar c = Calendar.getInstance();
					// The date is written without zero padding: Calendar.MONTH index 4 is written
					// as 5, so single-digit months and days have one digit.
					String today=c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH);

					SharedPreferences.Editor editor=vocSettings.edit();
					editor.putString("DATECHECKED", today);
					editor.putString("username",username);
					editor.putString("password",password);
					editor.putString("expiringDate", expiringDate);
					editor.putString("vpnCategory", vpnCategory);
					editor.commit();	
				}
			}  
			
			catch (IOException e) {
				e.printStackTrace();


				// On an IOException the same HTTPS URL is retried once after resetting the default
				// socket factory, before the plain-address hosts are tried.
				trustEveryone();

				urls= new String("https://ssl.provider.example/app_checksubscription_androidfree.php?macaddress="+getMacAddress+"&pwd="+md5);



				URL url1 = null;
				try { 
					url1 = new URL(UrlSetting.apply(urls));
				} catch (MalformedURLException e2) {
					e2.printStackTrace();
				}
				HttpURLConnection urlConnection1 = null;
				try {
					urlConnection1 = (HttpURLConnection) url1.openConnection();
				} catch (IOException e2) {
					e.printStackTrace();
				}

				try {
					BufferedInputStream in = new BufferedInputStream(urlConnection1.getInputStream());

					String vocresults= readStream(in);

					String str[] = vocresults.split("#");
					if (vocresults.length()>0){
						String username=str[1];
						String password=str[2];
						expiringDate=str[3];

						vpnCategory=str[4];

						Calendar c = Calendar.getInstance();
						String today=c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH);

						SharedPreferences.Editor editor=vocSettings.edit();
						editor.putString("DATECHECKED", today);
						editor.putString("username",username);
						editor.putString("password",password);
						editor.putString("expiringDate", expiringDate);
						editor.putString("vpnCategory", vpnCategory);
						editor.commit();						
					}
				} 

				catch (IOException e2) {
					e.printStackTrace();

					// The plain-address fallbacks build their query from the static macAddr and
					// md5destination, not from this method's arguments, so they only work after
					// onCreate has set both fields.
					urls= new String("http://203.0.113.10/app_checksubscription_androidfree.php?macaddress="+macAddr+"&pwd="+md5destination);

					URL url2 = null;
					try { 
						url2 = new URL(UrlSetting.apply(urls));
					} catch (MalformedURLException e3) {
						e3.printStackTrace();
					}
			
					HttpURLConnection urlConnection2 = null;
					try {
						urlConnection2 = (HttpURLConnection) url2.openConnection();
					} catch (IOException e3) {
						e.printStackTrace();
					}

					try {
						BufferedInputStream in = new BufferedInputStream(urlConnection2.getInputStream());

						String vocresults= readStream(in);

						String str[] = vocresults.split("#");
						if (vocresults.length()>0){
							String username=str[1];
							String password=str[2];
							expiringDate=str[3];
							
							vpnCategory=str[4];
							
							
							Calendar c = Calendar.getInstance();
							String today=c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH);

							SharedPreferences.Editor editor=vocSettings.edit();
							editor.putString("DATECHECKED", today);
							editor.putString("username",username);
							editor.putString("password",password);
							editor.putString("expiringDate", expiringDate);
							editor.putString("vpnCategory", vpnCategory);
							editor.commit();						
						}
					}

					catch (IOException e3) {
						e.printStackTrace();

						urls= new String("http://203.0.113.20/app_checksubscription_androidfree.php?macaddress="+macAddr+"&pwd="+md5destination);

						URL url3 = null;
						try { 
							url3 = new URL(UrlSetting.apply(urls));
						} catch (MalformedURLException e4) {
							e4.printStackTrace();
						}
						HttpURLConnection urlConnection3 = null;
						
						try {
							urlConnection3 = (HttpURLConnection) url3.openConnection();
						} catch (IOException e4) {
							e.printStackTrace();
						}

						try {
							BufferedInputStream in = new BufferedInputStream(urlConnection3.getInputStream());

							String vocresults= readStream(in);

							String str[] = vocresults.split("#");
							if (vocresults.length()>0){
								String username=str[1];
								String password=str[2];
								expiringDate=str[3];
								
								vpnCategory=str[4];
								
								Calendar c = Calendar.getInstance();
								String today=c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH);

								SharedPreferences.Editor editor=vocSettings.edit();
								editor.putString("DATECHECKED", today);
								editor.putString("username",username);
								editor.putString("password",password);
								editor.putString("expiringDate", expiringDate);
								editor.putString("vpnCategory", vpnCategory);
								editor.commit();						
							}
						}

						catch (IOException e4) {
							e.printStackTrace();
						}

						finally {
							urlConnection3.disconnect();
						}    
					}

					finally {
						urlConnection2.disconnect();
					}    
				}

				finally {
					urlConnection1.disconnect();
				}   
			} 
			
			finally {
				// The finally blocks are nested, so each connection is disconnected as the call
				// unwinds, from the innermost fallback out to the first request.
				urlConnection.disconnect();
			}

	}


 

}
