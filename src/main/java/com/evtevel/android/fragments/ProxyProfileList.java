/*
 * Lists the bundled VPN profiles beside a menu of account, support and purchase actions, and turns
 * row taps into proxy logins, VPN launches or lookups. VPNArrayAdapter draws each profile, sorted
 * by name, and picks its icon, text and tap action from two things: the length of the profile's
 * string form, and the EXPIRY and SUBSCRIPTION preferences. AsyncTask subclasses run the static
 * HTTP, ping and lookup helpers off the UI thread and share results through default
 * SharedPreferences and static MainActivity fields. onCreate imports the raw configs once,
 * onResume rebuilds the list and subscribes to VPN state, and onPause unsubscribes.
 */
package com.evtevel.android.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evtevel.android.LaunchVPN;
import com.evtevel.android.R;
import com.evtevel.android.VpnProfile;
import com.evtevel.android.activities.ConfigConverter;
import com.evtevel.android.activities.DisconnectVPN;
import com.evtevel.android.activities.FileSelect;
import com.evtevel.android.activities.MainActivity;
import com.evtevel.android.activities.PaymentMethods;
import com.evtevel.android.activities.SimpleBrowser;
import com.evtevel.android.activities.VPNPreferences;
import com.evtevel.android.core.CustomTabListAdapter;
import com.evtevel.android.core.ProfileManager;
import com.evtevel.android.core.VpnStatus;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Scanner;
import java.util.TreeSet;

/**
 * Implements StateListener so VPN status changes redraw the rows, and OnClickListener for the two
 * floating buttons handled in onClick. isTablet decides three things: the import set, whether the
 * side panel shows, and which row table getView uses. All three therefore agree on one device.
 */
public class ProxyProfileList extends ListFragment implements View.OnClickListener, VpnStatus.StateListener {
	/**
	 * Request codes passed to startActivityForResult. onActivityResult switches on them, so this
	 * one must stay distinct from START_VPN_CONFIG, IMPORT_PROFILE and SELECT_PROFILE below.
	 */
	private static final int FILE_PICKER_RESULT_KITKAT = 392;
	/**
	 * Menu item ids added in onCreateOptionsMenu and matched again in onOptionsItemSelected.
	 */
	private static final int MENU_ADD_PROFILE = 1;
	private static final int MENU_IMPORT_PROFILE = 2;
	/**
	 * Custom result codes that a profile editor returns. They are built on RESULT_FIRST_USER so
	 * they never equal RESULT_OK or RESULT_CANCELED, which lets onActivityResult test them before
	 * its RESULT_OK early return.
	 */
	public static final int RESULT_VPN_DELETED=Activity.RESULT_FIRST_USER;
	public static final int RESULT_VPN_DUPLICATE=Activity.RESULT_FIRST_USER+1;

	/**
	 * Created on the first setListAdapter call and reused after that, so later rebuilds only clear
	 * and refill it.
	 */
	private ArrayAdapter<VpnProfile> mArrayadapter;
	private static final int START_VPN_CONFIG = 92;

	private static final int IMPORT_PROFILE = 231;

	private static final int SELECT_PROFILE = 43;

	private String mLastStatusMessage;
	/**
	 * Static, so one count is shared by every GetCurrentCountry instance, including the retries
	 * each one spawns. It counts consecutive failed lookups and goes back to 0 after a success or
	 * after the last allowed retry.
	 */
	public static int countryRetryCount=0;
	/**
	 * Number of entries in the last fetched server list. The countdown in
	 * getFastestServersListAsync compares pingsCompleted against it.
	 */
	static int serversLength=0;
	/**
	 * Raised by each ping task on a pool thread under the class lock and shown in the progress
	 * message. It is reset to 1 before each search.
	 */
	static int pingCount=0;
	/**
	 * Counts ping tasks that finished or failed to start. It is only touched on the UI thread, in
	 * onPostExecute and in the launch loop, so it needs no lock.
	 */
	int pingsCompleted=0;
	int i;
	private BroadcastReceiver mReceiver;
	View v2 = getView();
	/**
	 * Set to 1 whenever a row tap is refused for subscription reasons.
	 */
	int expiry_flag=0;
	ProgressDialog progressDialog;
	/**
	 * Best average round trip seen so far, in milliseconds. A value of 0 means no ping has
	 * succeeded yet, which makes the next success the best by default.
	 */
	double fastestPing=0;
	/**
	 * Refreshed from the NEWCOUNTRY preference each time a row is bound.
	 */
	String newcountry="";
	/**
	 * Guards the automatic IP and country lookup so only the first bound row starts it.
	 * GetCurrentCountry also sets it when it completes.
	 */
	Boolean updatedIpAndCountry=false;
	/**
	 * Posts the work with runOnUiThread because adapter changes must be made on the main thread,
	 * whichever thread calls updateState. The refresh redraws the rows, and the last clean log
	 * message is kept on the fragment.
	 */
	@Override
	public void updateState(String state, String logmessage, int localizedResId, VpnStatus.ConnectionStatus level) {
		getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				mLastStatusMessage = VpnStatus.getLastCleanLogMessage(getActivity());
				mArrayadapter.notifyDataSetChanged();

			}});
	}
	/**
	 * Profiles are compared by reference, so a different VpnProfile object with the same settings
	 * starts a new connection instead of opening DisconnectVPN.
	 */
	private void startOrStopVPN(VpnProfile profile) {
		if (VpnStatus.isVPNActive() && ProfileManager.getLastConnectedVpn() == profile )
		{
			Intent disconnectVPN = new Intent(getActivity(), DisconnectVPN.class);
			startActivity(disconnectVPN);
		} else {
			startVPN(profile);
		}

	}

	/**
	 * Bundled configs are imported before the view exists: 31 raw resources on large screens and
	 * 45 on others. These counts match the highest length that each row table in getView handles.
	 * Both paths share the profileimported flag, so whichever runs first on a device blocks the
	 * other for good.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		//Check whether this is a tablet
		if (isTablet(this.getActivity()))
		{
			importProfileForTablet();//Import profile for tablets
		}
		else{
			importProfile();//import profile for smartphones
		}

		// Each broadcast starts a fresh GetCurrentCountry. That task reads the IP text view from
		// getView() when it is built, so a broadcast must only arrive after onCreateView has
		// returned.
		mReceiver =new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				intent.getStringExtra("updateipandcountry");
				new GetCurrentCountry().execute(); //refreshes the displayed ip address and country
			}
		};

	}

	/**
	 * Rebuilding here picks up profiles added or changed while another activity was on top. The
	 * listener is added after the adapter exists because updateState calls notifyDataSetChanged on
	 * it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setListAdapter();

		VpnStatus.addStateListener(this);

	}

	/**
	 * Paired with onResume so a paused fragment gets no status callbacks.
	 */
	@Override
	public void onPause() {
		super.onPause();
		VpnStatus.removeStateListener(this);
	}


	/**
	 * Builds the side menu from three parallel arrays of titles, subtitles and icons.
	 * CustomTabListAdapter pairs them by index, so the arrays must keep the same length and order,
	 * and each click handler's positions must follow that order. The layout is chosen once, when
	 * the view is created, so a subscription change only shows after the view is rebuilt.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.vpn_profile_list,container,false);

		LinearLayout left=(LinearLayout)v.findViewById(R.id.left);
		TextView adminHeading=(TextView)v.findViewById(R.id.adminHeading);
		TextView countryHeading=(TextView)v.findViewById(R.id.countryHeading);
		View horizontalRule=v.findViewById(R.id.horizontalrule);
		countryHeading.setText("Proxy Connection:");
		// On phones the left panel and its headings are hidden, leaving only the profile list.
		if(!isTablet(this.getActivity())){
			left.setVisibility(View.GONE);
			adminHeading.setVisibility(View.GONE);
			countryHeading.setVisibility(View.GONE);
			horizontalRule.setVisibility(View.GONE);
		}

		ListView list=(ListView)v.findViewById(R.id.tablist);
		// Final so the click handlers below can read MACADDRESS from it long after this method
		// returns.
		final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(ProxyProfileList.this.getActivity());
		String expirydate = preferences1.getString("EXPIRY","");
		String subscription = preferences1.getString("SUBSCRIPTION","");

		// A user counts as elite only when three tests pass: EXPIRY has more than one character,
		// EXPIRY lacks the expired marker, and SUBSCRIPTION contains ELITE. For example, an empty
		// EXPIRY fails the first test, so even an elite subscription falls to the second layout.
		if(expirydate.length()>1 && !expirydate.contains("***EXPIRED**") &&  subscription.contains("ELITE")){ //Elite Users
			// Elite order, fourteen entries in all, matching positions 0 to 13 below: server list,
			// disconnect, IP check, activation code, support, two social pages, email, two app
			// store pages, router site, the validity row, and the two purchase rows.
			String[] itemname={getResources().getString(R.string.VPNServer),getResources().getString(R.string.Disconnect),getResources().getString(R.string.myIpAddress),getResources().getString(R.string.ActivationCode),getResources().getString(R.string.Support),getResources().getString(R.string.ilikeit), 
					getResources().getString(R.string.followus),getResources().getString(R.string.sendemail),getResources().getString(R.string.voip),getResources().getString(R.string.mail1click_title),getResources().getString(R.string.b1router),subscription+" Valid Till "+expirydate.toString(),getResources().getString(R.string.Buy3Months),getResources().getString(R.string.Buy1Year),}; 
			String[] itemsubname={getResources().getString(R.string.VPNServerDetails),getResources().getString(R.string.DisconnectDetails),getResources().getString(R.string.myIpAddressDetails),getResources().getString(R.string.ActivationCodeDetails),getResources().getString(R.string.SupportDetails),getResources().getString(R.string.ilikeitdetails),
					getResources().getString(R.string.followusdetails),getResources().getString(R.string.sendemaildetails),getResources().getString(R.string.voipDetails),getResources().getString(R.string.mail1click_description),getResources().getString(R.string.b1routerDetails),getResources().getString(R.string.MoreDetailsDetailsELITE),getResources().getString(R.string.Price3Months),getResources().getString(R.string.Price1Year)
			}; 
			Integer[] imgid={R.drawable.ic_launchersmall,R.drawable.icon_stop,R.drawable.icon_ipaddress,R.drawable.activation,R.drawable.icon_support,R.drawable.facebook,R.drawable.twitter,R.drawable.email,R.drawable.voiponeclick,R.drawable.mail1click,R.drawable.b1router, R.drawable.icon_info,R.drawable.icon_buy1month,R.drawable.icon_buy1year}; 
			CustomTabListAdapter adapter=new CustomTabListAdapter(getActivity(), itemname, itemsubname,imgid);
			list.setAdapter(adapter);
			// Handlers run on the UI thread, so the IP check is handed to an AsyncTask instead of
			// doing network work here.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if  (position == 0){
						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
						// Uses add rather than replace, so the VPN profile list covers the
						// activity content while this fragment stays underneath.
						fragmentTransaction.add(android.R.id.content, Fragment.instantiate(getActivity(), VPNProfileList.class.getName()));
						fragmentTransaction.commit();
					}
					else if  (position == 1) //Disconnect
					{
						Intent intent = new Intent(getActivity(), DisconnectVPN.class);
						startActivity(intent);
					}
					else if  (position == 2){  //Check IP
						// Runs the lookup in the background and reports the result in a toast; the
						// IP text box is not touched.
						new GetCurrentCountryOnClick().execute("");
					}
					else if (position == 3){
						showActivationCode();
					}
					else if (position == 4){ //Support
						// The support page is opened with the MACADDRESS preference as its uid
						// parameter, which is empty when that preference was never stored.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.gateway.example/app/redirandroid.php?uid="+preferences1.getString("MACADDRESS", "")));
						startActivity(browserIntent);
					}
					else if (position == 5){//facebook
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleVpnPage"));
						startActivity(browserIntent);
					}
					else if (position == 6){ //twitter
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleVpnPage"));
						startActivity(browserIntent);
					}
					else if (position == 7){ //Send Email to support 
						Intent email = new Intent(Intent.ACTION_SEND);
						email.setType("plain/text");
						email.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
						email.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.email_content));
						startActivity(Intent.createChooser(email, "Send Email..."));
					}
					else if (position == 8){ //Opens BROWSER with link to voip app
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.voipapp"));
						startActivity(browserIntent);
					}
					else if (position == 9){ //Open Link to mail app
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp"));
						startActivity(browserIntent);
					}
					else if (position == 10){ //Open link to router site
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.router.example"));
						startActivity(browserIntent);
					}
					else if (position == 11){
						showValidTillDialog();
					}
					else if (position == 12){
						// commit() writes synchronously, so DATECHECKED is already notset on disk
						// when the payment screen starts.
						final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(ProxyProfileList.this.getActivity());
						final SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();
						Intent payment = new Intent(getActivity(), PaymentMethods.class);
						// The buyer is identified by the MACADDRESS preference. The months extra
						// is a string: "3" here and "12" for the yearly row.
						payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "3");
						startActivity(payment);
					}
					else if (position == 13){
						final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(ProxyProfileList.this.getActivity());
						final SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();
						Intent payment = new Intent(getActivity(), PaymentMethods.class);
						payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "12");
						startActivity(payment);
					}
				}
			});
		}
		else{
			// The non-elite order moves the validity row and the two purchase rows to the top, so
			// every other entry sits three positions lower than in the elite menu. For example,
			// Disconnect is position 1 there and position 4 here.
			String[] itemname={new StringBuilder().append(subscription).append(" Valid Till ").toString() +expirydate.toString(),getResources().getString(R.string.Buy3Months),getResources().getString(R.string.Buy1Year),getResources().getString(R.string.VPNServer),getResources().getString(R.string.Disconnect),getResources().getString(R.string.myIpAddress),getResources().getString(R.string.ActivationCode),getResources().getString(R.string.Support),getResources().getString(R.string.ilikeit),
					getResources().getString(R.string.followus),getResources().getString(R.string.sendemail),getResources().getString(R.string.voip),getResources().getString(R.string.mail1click_title),getResources().getString(R.string.b1router),}; 
			String[] itemsubname={getResources().getString(R.string.MoreDetailsDetails),getResources().getString(R.string.Price3Months),getResources().getString(R.string.Price1Year),getResources().getString(R.string.VPNServerDetails),getResources().getString(R.string.DisconnectDetails),getResources().getString(R.string.myIpAddressDetails),
					getResources().getString(R.string.ActivationCodeDetails),getResources().getString(R.string.SupportDetails),getResources().getString(R.string.ilikeitdetails),getResources().getString(R.string.followusdetails),getResources().getString(R.string.sendemaildetails), getResources().getString(R.string.voipDetails),getResources().getString(R.string.mail1click_description),getResources().getString(R.string.b1routerDetails)
			}; 
			Integer[] imgid={ R.drawable.icon_info,R.drawable.icon_buy1month,R.drawable.icon_buy1year,R.drawable.ic_launchersmall,R.drawable.icon_stop,R.drawable.icon_ipaddress,R.drawable.activation,R.drawable.icon_support,R.drawable.facebook,R.drawable.twitter,R.drawable.email,R.drawable.voiponeclick,R.drawable.mail1click,R.drawable.b1router,}; 
			CustomTabListAdapter adapter=new CustomTabListAdapter(getActivity(), itemname, itemsubname,imgid);
			list.setAdapter(adapter);

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Positions follow the non-elite arrays: 0 to 2 are the account rows, 3 opens
					// the server list, and the rest are the shared service rows shifted by three.
					if  (position == 3){
						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
						fragmentTransaction.add(android.R.id.content, Fragment.instantiate(getActivity(), VPNProfileList.class.getName()));
						fragmentTransaction.commit();
					}
					else if  (position == 0) //Valid till
					{
						showValidTillDialog();
					}
					else if  (position == 1){ //Buy 3 Months
						final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(ProxyProfileList.this.getActivity());
						final SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();
						Intent payment = new Intent(getActivity(), PaymentMethods.class);
						payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "3");
						startActivity(payment);
					}
					else if (position == 2){
						final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(ProxyProfileList.this.getActivity());
						final SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();
						Intent payment = new Intent(getActivity(), PaymentMethods.class);
						payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "12");
						startActivity(payment);
					}
					else if (position == 4){ //Disconnect
						Intent intent = new Intent(getActivity(), DisconnectVPN.class);
						startActivity(intent);
					}
					else if (position == 5){ //Check IP
						new GetCurrentCountryOnClick().execute(""); // Execute to get the IP Address
					}
					else if (position == 6){
						showActivationCode();
					}
					else if (position == 7){ //Support
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.gateway.example/app/redirandroid.php?uid="+preferences1.getString("MACADDRESS", "")));
						startActivity(browserIntent);
					}
					else if (position == 8){//facebook
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleVpnPage"));
						startActivity(browserIntent);
					}
					else if (position == 9){//twitter
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleVpnPage"));
						startActivity(browserIntent);
					}
					else if (position == 10){ //Send Email to support
						Intent email = new Intent(Intent.ACTION_SEND);
						email.setType("plain/text");
						email.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
						email.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.email_content));
						startActivity(Intent.createChooser(email, "Send Email..."));
					} 
					else if (position == 11){//voip app in the play store
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.voipapp"));
						startActivity(browserIntent);					 
					}
					else if (position == 12){//mail app in the play store
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp"));
						startActivity(browserIntent);
					}
					else if (position == 13){//router site
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.router.example"));
						startActivity(browserIntent);
					}
				}
			});
		}

		return v;
	}
	/**
	 * Fills the list here as well so it shows before the first onResume. The second call just
	 * clears and refills the same adapter.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter();
	}

	/**
	 * Rebuilds the adapter contents from ProfileManager each time, in name order.
	 */
	private void setListAdapter() {
		if(mArrayadapter==null) {
			mArrayadapter=new VPNArrayAdapter(getActivity(),R.layout.vpn_list_item,R.id.vpn_item_title);
		}

		// Sort by Name
		Collection<VpnProfile> allvpn = getPM().getProfiles();
		// A TreeSet keeps only one element for each pair the comparator rates 0. Two profiles with
		// the same name therefore collapse into whichever was added first, and profiles with a
		// null name sort ahead of all others.
		TreeSet<VpnProfile> sortedset =
				new TreeSet<VpnProfile>(new VpnProfileNameComparator());

		sortedset.addAll(allvpn);

		// Clearing first keeps repeated calls from duplicating rows.
		mArrayadapter.clear();
		mArrayadapter.addAll(sortedset);
		//END Sort by profile name
		setListAdapter(mArrayadapter);
		mArrayadapter.notifyDataSetChanged();

	}
	/**
	 * Both actions are pinned to the action bar, and their ids route back through
	 * onOptionsItemSelected.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(0, MENU_ADD_PROFILE, 0, R.string.menu_add_profile)
		.setIcon(R.drawable.ic_menu_add)
		.setAlphabeticShortcut('a')
		.setTitleCondensed(getActivity().getString(R.string.add))
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, MENU_IMPORT_PROFILE, 0, R.string.menu_import)
		.setIcon(R.drawable.ic_menu_import)
		.setAlphabeticShortcut('i')
		.setTitleCondensed(getActivity().getString(R.string.menu_import_short))
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}
	/**
	 * Add opens the naming dialog with no source profile. Import returns the picker helper's
	 * result, which is always true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case MENU_ADD_PROFILE:
			onAddOrDuplicateProfile(null);
			return true;

		case MENU_IMPORT_PROFILE:
			return startImportConfigFilePicker();


		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Handles the two floating buttons by view id; any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fab_import:
			startImportConfigFilePicker();
			break;
		case R.id.fab_add:
			onAddOrDuplicateProfile(null);
			break;

		default:
			break;
		}
	}

	/**
	 * From KitKat on it tries the system document picker first, and uses the in-app FileSelect
	 * screen only when no picker intent is available. Below KitKat it goes straight to FileSelect.
	 * It returns true in every case, so the menu event counts as handled.
	 */
	private boolean startImportConfigFilePicker() {
		boolean startOldFileDialog=true;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
			if(startFilePicker())
				startOldFileDialog=false;
		if(startOldFileDialog)
			startImportConfig();
		return true;
	}

	/**
         * Show a file picker to import files
         * */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private boolean startFilePicker() {
		// A null intent tells the caller to fall back to the legacy dialog. Otherwise the chosen
		// document comes back under FILE_PICKER_RESULT_KITKAT with its URI in getData().
		Intent i = Utils.getFilePickerIntent(getActivity(), Utils.FileType.OVPN_CONFIG);
		if(i!=null){
			startActivityForResult(i, FILE_PICKER_RESULT_KITKAT);
			return true;
		}else
			return false;

	}

	/**
	 * FileSelect answers under SELECT_PROFILE with the chosen file path in the RESULT_PATH extra,
	 * which onActivityResult turns into a file URI.
	 */
	private void startImportConfig() {

		Intent intent = new Intent(getActivity(), FileSelect.class);
		intent.putExtra("com.evtevel.android.NO_INLINE_SELECTION", true);
		intent.putExtra("WINDOW_TILE", R.string.import_configuration_file);
		startActivityForResult(intent, SELECT_PROFILE);
	}


	/**
	 * With a null argument it names a new empty profile; with a profile it offers a prefilled copy
	 * name. The OK button creates the profile only when ProfileManager has no profile of that
	 * name, then saves it and opens the editor. The neutral button drops the naming step and
	 * starts an import instead.
	 */
	private void onAddOrDuplicateProfile(VpnProfile mCopyProfile) {
		Context context =getActivity();
		// Nothing is shown when the fragment is detached, since the dialog needs an activity
		// context.
		if (context != null) {
			final EditText entry = new EditText(context);
			entry.setSingleLine();
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			if(mCopyProfile==null)
				dialog.setTitle(R.string.menu_add_profile);
			else {
				dialog.setTitle(context.getString(R.string.duplicate_profile_title,mCopyProfile.mName));
				entry.setText(getString(R.string.copy_of_profile,mCopyProfile.mName));
			}
			dialog.setMessage(R.string.add_profile_name_prompt);
			dialog.setView(entry);
			dialog.setNeutralButton(R.string.menu_import_short, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					startImportConfigFilePicker();
				}
			});
			dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					String name = entry.getText().toString();
					// The dialog has already closed when this runs, so a taken name only shows a
					// toast and the user has to start over.
					if (getPM().getProfileByName(name) == null) {
						VpnProfile profile;
						if(mCopyProfile!=null)
							profile = mCopyProfile.copy(name);
						else
							profile = new VpnProfile(name);
						// The profile is stored before the editor opens, and editVPN records it in
						// mEditProfile so a later delete result can remove its row.
						addProfile(profile);
						editVPN(profile);

					} else {
						Toast.makeText(getActivity(), R.string.duplicate_profile_name, Toast.LENGTH_LONG).show();
					}
				}
			});
			dialog.setNegativeButton(android.R.string.cancel, null);
			dialog.create().show();
		}
	}

	/**
	 * Registers the profile and persists both the profile list and the profile itself, then
	 * appends it to the adapter without re-sorting. The next setListAdapter call puts it in name
	 * order.
	 */
	private void addProfile(VpnProfile profile) {

		getPM().addProfile(profile);
		getPM().saveProfileList(getActivity());
		getPM().saveProfile(getActivity(), profile);
		mArrayadapter.add(profile);
	}

	private ProfileManager getPM() {
		return ProfileManager.getInstance(getActivity());
	}

	/**
	 * Custom result codes are handled first because the RESULT_OK check below returns early for
	 * them. After that, the switch dispatches on the request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Removes the profile last opened in editVPN. Nothing happens if no editor was opened from
		// this fragment.
		if(resultCode==ProxyProfileList.RESULT_VPN_DELETED)
			if(mArrayadapter!=null && mEditProfile!=null)
				mArrayadapter.remove(mEditProfile);
		// The duplicate result names the source profile by UUID. An unknown UUID is ignored; a
		// known one opens the naming dialog prefilled for a copy.
		if (resultCode==RESULT_VPN_DUPLICATE && data!=null) {
			String profileUUID = data.getStringExtra("com.evtevel.android.profileUUID");
			VpnProfile profile = ProfileManager.get(getActivity(), profileUUID);
			if (profile!=null)
				onAddOrDuplicateProfile(profile);

		}
		// Cancelled pickers and editors stop here, so the branches below can assume data was
		// returned.
		if(resultCode!=Activity.RESULT_OK) return;
		switch (requestCode){
		// The editor's result carries the profile UUID. The profile is saved again and the list
		// rebuilt, so a renamed profile moves to its new sorted place.
		case (START_VPN_CONFIG):
			String configuredVPN = data.getStringExtra("com.evtevel.android.profileUUID");

			VpnProfile profile = ProfileManager.get(getActivity(), configuredVPN);

			getPM().saveProfile(getActivity(), profile);
			setListAdapter();
			break;
		case SELECT_PROFILE:
			String fileData = data.getStringExtra("RESULT_PATH");
			// Turns the plain path from FileSelect into a file-scheme URI, so both picker paths
			// hand startConfigImport a URI.
			Uri uri = new Uri.Builder().path(fileData).scheme("file").build();
			startConfigImport(uri);
			break;
		case IMPORT_PROFILE:
			String profileUUID = data.getStringExtra("com.evtevel.android.profileUUID");
			// Appends the imported profile without sorting, looked up by the UUID that
			// ConfigConverter returned.
			mArrayadapter.add(ProfileManager.get(getActivity(), profileUUID));
			break;
		case FILE_PICKER_RESULT_KITKAT:
			if(data!=null) {
				// The document picker's result may carry no intent, which is why this branch
				// checks data for null first.
				uri = data.getData();
				startConfigImport(uri);
			}
			break;

		}
	}

	/**
	 * ConfigConverter receives the URI with the IMPORT_PROFILE action and reports under the
	 * IMPORT_PROFILE request code. Every import, including the startup batch, therefore ends in
	 * that onActivityResult branch.
	 */
	private void startConfigImport(Uri uri) {
		Intent startImport = new Intent(getActivity(), ConfigConverter.class);
		startImport.setAction("com.evtevel.android.IMPORT_PROFILE");
		startImport.setData(uri);
		startActivityForResult(startImport, IMPORT_PROFILE);

	}

	/**
	 * Profile last handed to the editor, kept so a RESULT_VPN_DELETED result knows which row to
	 * remove.
	 */
	protected VpnProfile mEditProfile=null;

	/**
	 * The UUID extra key is built from the package name. It matches the literal keys used
	 * elsewhere in this class only while the package is com.evtevel.android.
	 */
	private void editVPN(VpnProfile profile) {
		mEditProfile =profile;
		final Intent vprefintent = new Intent(getActivity(), VPNPreferences.class)
		.putExtra(getActivity().getPackageName() + ".profileUUID", profile.getUUID().toString());
		startActivityForResult(vprefintent, START_VPN_CONFIG);
	}

	/**
	 * Supplies drawables for img tags in Html text. Two known source names map to grey menu icons,
	 * and any other name gets null.
	 */
	class MiniImageGetter implements Html.ImageGetter {
		@SuppressWarnings("deprecation")
		@Override
		public Drawable getDrawable(String source) {
			Drawable d=null;
			if ("ic_menu_add".equals(source))
				d=getActivity().getResources().getDrawable(R.drawable.ic_menu_add_grey);
			else if ("ic_menu_archive".equals(source))
				d=getActivity().getResources().getDrawable(R.drawable.ic_menu_import_grey);

			// Html needs bounds set before a drawable can be drawn, so the icon is given its own
			// intrinsic size.
			if (d != null){
				d.setBounds(0, 0,d.getIntrinsicWidth(), d.getIntrinsicHeight());
				return d;
			}
			else
				return null;
		}
	}


	/**
	 * Saves first because LaunchVPN is handed only the UUID, not the profile object.
	 */
	private void startVPN(VpnProfile profile) {
		getPM().saveProfile(getActivity(), profile);

		Intent intent = new Intent(getActivity(),LaunchVPN.class);
		intent.putExtra("com.evtevel.android.shortcutProfileUUID", profile.getUUID().toString());
		intent.setAction(Intent.ACTION_MAIN);
		startActivity(intent);
	}

	/**
	 * Toggles on the static MainActivity.connected flag. When it is false, the method marks the
	 * connection as started and launches LaunchVPN with the profile at this list position; when it
	 * is true, it opens DisconnectVPN instead. The position indexes the name-sorted profile list,
	 * and the fastest-server flow passes 5 on tablets and 40 on phones.
	 */
	private void startVPN(int position1) {
		VpnProfile profile = (VpnProfile) getListAdapter().getItem(position1);
		if(MainActivity.connected==false){
			Toast.makeText(getActivity(), getResources().getString(R.string.connecting_wait), Toast.LENGTH_LONG).show();
			// Set before the launch, so a second call while connecting goes to the disconnect
			// screen.
			MainActivity.connected=true;
			getPM().saveProfile(getActivity(), profile);

			Intent intent = new Intent(getActivity(),LaunchVPN.class);
			intent.putExtra("com.evtevel.android.shortcutProfileUUID", profile.getUUID().toString());
			intent.setAction(Intent.ACTION_MAIN);
			startActivity(intent);
			Toast.makeText(getActivity(), getResources().getString(R.string.connecting_wait), Toast.LENGTH_LONG).show();
		}
		else {
			Intent intent = new Intent(getActivity(), DisconnectVPN.class);
			startActivity(intent);
		}
	}

	/**
	 * Row adapter for the profile list. In getView it rebinds the icon, texts and click listeners
	 * for every string length that its tables recognise.
	 */
	class VPNArrayAdapter extends ArrayAdapter<VpnProfile>{
		public VPNArrayAdapter(Context context, int resource,
				int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// ArrayAdapter inflates or recycles the row and writes the profile's string form into
			// vpn_item_title; the code below then overwrites that text.
			View v=super.getView(position, convertView, parent);
			// Found in the activity's view tree, not in the row, so every bound row sets the same
			// listener on the one shared IP box.
			final TextView txtActualIp = (TextView) getActivity().findViewById(R.id.txtActualIp); //New IP Address TextBox

			final int position1= position;
			final View vpn_list_item_left_parent = v.findViewById(R.id.vpn_list_item_left_parent);
			View settingsview =  v.findViewById(R.id.quickedit_settings);
			// position1 is captured as final so the listener reads the profile at this row's
			// position when it is tapped.
			settingsview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					VpnProfile editProfile = (VpnProfile) getListAdapter().getItem(position1);
					editVPN(editProfile);
				}
			});
			// Clicking the IP address textbox refreshes the ip address and country

			txtActualIp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new GetCurrentCountry().execute(""); // Execute to get the IP Address
				}
			});

			// Only the length of the profile's string form selects the row. Three tables follow:
			// tablets, elite phones, and other phones, and the same length can mean a different
			// row in each. The tap handler below uses the same lengths, so both must change
			// together. Lengths that no table lists leave the row's views as they were inflated or
			// recycled.
			String Country= (VpnProfile) getListAdapter().getItem(position)+"";
			final View flag =  v.findViewById(R.id.flag);
			LinearLayout parent2 = (LinearLayout) v;
			TextView t = (TextView) parent2.findViewById(R.id.vpn_item_title); //Server Name
			TextView t2 = (TextView) parent2.findViewById(R.id.vpn_item_title_desc); //Server Details
			TextView continent = (TextView) parent2.findViewById(R.id.continent); 

			v.findViewById(R.id.vpn_list_item_left_parent).setVisibility(View.VISIBLE);
			final SharedPreferences preferences_for_disp = PreferenceManager.getDefaultSharedPreferences(getContext());
			preferences_for_disp.edit();
			final String expirydate_for_disp = preferences_for_disp.getString("EXPIRY","");
			final String subscription_for_disp = preferences_for_disp.getString("SUBSCRIPTION","");
			// Tracks the stored NEWCOUNTRY value on each bind.
			newcountry = preferences_for_disp.getString("NEWCOUNTRY","");

			// Tablets use one table for every subscription: length 1 is the random server, 5 the
			// fastest server, and the rest are country proxies up to 31.
			if (isTablet(getContext()))
			{
				if(Country.length()==1){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_worldflags);
					t2.setText(getResources().getString(R.string.RandomServerProxyDetails));
					t.setText(getResources().getString(R.string.RandomProxyServer));						
					// Free subscribers see the free wording on the random row; others keep the
					// proxy wording.
					if (subscription_for_disp.contains("FREE"))
					{
						t2.setText(getResources().getString(R.string.RandomServerDetails_free));
						t.setText(getResources().getString(R.string.RandomServer_free));
					}
				}
				else if(Country.length()==2){
					continent.setText(getResources().getString(R.string.america));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagca);
					t2.setText(getResources().getString(R.string.CAServerProxyDetails));
					t.setText(getResources().getString(R.string.CAProxyServer));
				}
				else if(Country.length()==3){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagcl);
					t2.setText(getResources().getString(R.string.CLServerProxyDetails));
					t.setText(getResources().getString(R.string.CLProxyServer));
				}
				else if(Country.length()==4){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagmx);
					t2.setText(getResources().getString(R.string.MXServerProxyDetails));
					t.setText(getResources().getString(R.string.MXProxyServer));
				}
				else if(Country.length()==5){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.fastserver);
					t2.setText(getResources().getString(R.string.FastServerDetails));
					t.setText(getResources().getString(R.string.FastServer));
				}
				else if(Country.length()==6){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagpa);
					t2.setText(getResources().getString(R.string.PAServerProxyDetails));
					t.setText(getResources().getString(R.string.PAProxyServer));
				}
				else if(Country.length()==7){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagus);
					t2.setText(getResources().getString(R.string.USServerProxyDetails));
					t.setText(getResources().getString(R.string.USProxyServer));
				}
				else if(Country.length()==8){
					continent.setText(getResources().getString(R.string.europe));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagas);
					t2.setText(getResources().getString(R.string.ASServerProxyDetails));
					t.setText(getResources().getString(R.string.ASProxyServer));
				}
				else if(Country.length()==9){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagbg);	
					t2.setText(getResources().getString(R.string.BGServerProxyDetails));
					t.setText(getResources().getString(R.string.BGProxyServer));
				}
				else if(Country.length()==10){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagcz);
					t2.setText(getResources().getString(R.string.CZServerProxyDetails));
					t.setText(getResources().getString(R.string.CZProxyServer));
				}
				else if(Country.length()==11){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagfr);
					t2.setText(getResources().getString(R.string.FRServerProxyDetails));
					t.setText(getResources().getString(R.string.FRProxyServer));
				}
				else if(Country.length()==12){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagde);
					t2.setText(getResources().getString(R.string.DEServerProxyDetails));
					t.setText(getResources().getString(R.string.DEProxyServer));
				}
				else if(Country.length()==13){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaghg);
					t2.setText(getResources().getString(R.string.HGServerProxyDetails));
					t.setText(getResources().getString(R.string.HGProxyServer));
				}
				else if(Country.length()==14){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagis);
					t2.setText(getResources().getString(R.string.ISServerProxyDetails));
					t.setText(getResources().getString(R.string.ISProxyServer));
				}
				else if(Country.length()==15){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagit);
					t2.setText(getResources().getString(R.string.ITServerProxyDetails));
					t.setText(getResources().getString(R.string.ITProxyServer));
				}
				else if(Country.length()==16){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaglx);
					t2.setText(getResources().getString(R.string.LXServerProxyDetails));
					t.setText(getResources().getString(R.string.LXProxyServer));
				}
				else if(Country.length()==17){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagnl);
					t2.setText(getResources().getString(R.string.NLServerProxyDetails));
					t.setText(getResources().getString(R.string.NLProxyServer));
				}
				else if(Country.length()==18){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagpl);
					t2.setText(getResources().getString(R.string.PLServerProxyDetails));
					t.setText(getResources().getString(R.string.PLProxyServer));
				}
				else if(Country.length()==19){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagro);
					t2.setText(getResources().getString(R.string.ROServerProxyDetails));
					t.setText(getResources().getString(R.string.ROProxyServer));
				}
				else if(Country.length()==20){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagsp);
					t2.setText(getResources().getString(R.string.SPServerProxyDetails));
					t.setText(getResources().getString(R.string.SPProxyServer));
				}
				else if(Country.length()==21){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagse);
					t2.setText(getResources().getString(R.string.SEServerProxyDetails));
					t.setText(getResources().getString(R.string.SEProxyServer));
				}
				else if(Country.length()==22){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagch);
					t2.setText(getResources().getString(R.string.CHServerProxyDetails));
					t.setText(getResources().getString(R.string.CHProxyServer));
				}
				else if(Country.length()==23){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaguk);
					t2.setText(getResources().getString(R.string.UKServerProxyDetails));
					t.setText(getResources().getString(R.string.UKProxyServer));
				}
				else if(Country.length()==24){
					continent.setText(getResources().getString(R.string.asia));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flaghk);
					t2.setText(getResources().getString(R.string.HKServerProxyDetails));
					t.setText(getResources().getString(R.string.HKProxyServer));
				}
				else if(Country.length()==25){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagin);
					t2.setText(getResources().getString(R.string.INServerProxyDetails));
					t.setText(getResources().getString(R.string.INProxyServer));
				}
				else if(Country.length()==26){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagjp);
					t2.setText(getResources().getString(R.string.JPServerProxyDetails));
					t.setText(getResources().getString(R.string.JPProxyServer));
				}
				else if(Country.length()==27){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagru);
					t2.setText(getResources().getString(R.string.RUServerProxyDetails));
					t.setText(getResources().getString(R.string.RUProxyServer));
				}
				else if(Country.length()==28){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagsg);
					t2.setText(getResources().getString(R.string.SGServerProxyDetails));
					t.setText(getResources().getString(R.string.SGProxyServer));
				}
				else if(Country.length()==29){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagtk);
					t2.setText(getResources().getString(R.string.TKServerProxyDetails));
					t.setText(getResources().getString(R.string.TKProxyServer));
				}

				else if(Country.length()==30){
					continent.setText(getResources().getString(R.string.africa));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flageg);
					t2.setText(getResources().getString(R.string.EGServerProxyDetails));
					t.setText(getResources().getString(R.string.EGProxyServer));
				}
				else if(Country.length()==31){
					continent.setText(getResources().getString(R.string.australia));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagau);
					t2.setText(getResources().getString(R.string.AUServerProxyDetails));
					t.setText(getResources().getString(R.string.AUProxyServer));
				}
			}
			else if (expirydate_for_disp.length()>1 && !expirydate_for_disp.contains("***EXPIRED**") &&  subscription_for_disp.contains("ELITE")) {
				// Elite phones shift the rows. Length 1 is the VPN server entry, 2 the random
				// proxy, 3 to 31 the countries, and 32 to 45 the service, account and purchase
				// rows. For example, length 7 shows the icon_flagus row here and also on tablets,
				// while length 3 is icon_flagca here but icon_flagcl on tablets.
				if(Country.length()==1){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.ic_launchersmall);
					t2.setText(getResources().getString(R.string.VPNServerDetails));
					t.setText(getResources().getString(R.string.VPNServer));
				}

				else if(Country.length()==2){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_worldflags);
					t2.setText(getResources().getString(R.string.RandomServerProxyDetails));
					t.setText(getResources().getString(R.string.RandomProxyServer));
				}
				else if(Country.length()==3){
					continent.setText(getResources().getString(R.string.america));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagca);
					t2.setText(getResources().getString(R.string.CAServerProxyDetails));
					t.setText(getResources().getString(R.string.CAProxyServer));
				}
				else if(Country.length()==4){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagcl);
					t2.setText(getResources().getString(R.string.CLServerProxyDetails));
					t.setText(getResources().getString(R.string.CLProxyServer));
				}
				else if(Country.length()==5){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagmx);
					t2.setText(getResources().getString(R.string.MXServerProxyDetails));
					t.setText(getResources().getString(R.string.MXProxyServer));
				}
				else if(Country.length()==6){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagpa);
					t2.setText(getResources().getString(R.string.PAServerProxyDetails));
					t.setText(getResources().getString(R.string.PAProxyServer));
				}
				else if(Country.length()==7){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagus);
					t2.setText(getResources().getString(R.string.USServerProxyDetails));
					t.setText(getResources().getString(R.string.USProxyServer));
				}
				else if(Country.length()==8){
					continent.setText(getResources().getString(R.string.europe));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagas);
					t2.setText(getResources().getString(R.string.ASServerProxyDetails));
					t.setText(getResources().getString(R.string.ASProxyServer));
				}
				else if(Country.length()==9){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagbg);	
					t2.setText(getResources().getString(R.string.BGServerProxyDetails));
					t.setText(getResources().getString(R.string.BGProxyServer));
				}
				else if(Country.length()==10){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagcz);
					t2.setText(getResources().getString(R.string.CZServerProxyDetails));
					t.setText(getResources().getString(R.string.CZProxyServer));
				}
				else if(Country.length()==11){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagfr);
					t2.setText(getResources().getString(R.string.FRServerProxyDetails));
					t.setText(getResources().getString(R.string.FRProxyServer));
				}
				else if(Country.length()==12){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagde);
					t2.setText(getResources().getString(R.string.DEServerProxyDetails));
					t.setText(getResources().getString(R.string.DEProxyServer));
				}
				else if(Country.length()==13){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaghg);
					t2.setText(getResources().getString(R.string.HGServerProxyDetails));
					t.setText(getResources().getString(R.string.HGProxyServer));
				}
				else if(Country.length()==14){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagis);
					t2.setText(getResources().getString(R.string.ISServerProxyDetails));
					t.setText(getResources().getString(R.string.ISProxyServer));
				}
				else if(Country.length()==15){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagit);
					t2.setText(getResources().getString(R.string.ITServerProxyDetails));
					t.setText(getResources().getString(R.string.ITProxyServer));
				}
				else if(Country.length()==16){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaglx);
					t2.setText(getResources().getString(R.string.LXServerProxyDetails));
					t.setText(getResources().getString(R.string.LXProxyServer));
				}
				else if(Country.length()==17){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagnl);
					t2.setText(getResources().getString(R.string.NLServerProxyDetails));
					t.setText(getResources().getString(R.string.NLProxyServer));
				}
				else if(Country.length()==18){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagpl);
					t2.setText(getResources().getString(R.string.PLServerProxyDetails));
					t.setText(getResources().getString(R.string.PLProxyServer));
				}
				else if(Country.length()==19){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagro);
					t2.setText(getResources().getString(R.string.ROServerProxyDetails));
					t.setText(getResources().getString(R.string.ROProxyServer));
				}
				else if(Country.length()==20){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagsp);
					t2.setText(getResources().getString(R.string.SPServerProxyDetails));
					t.setText(getResources().getString(R.string.SPProxyServer));
				}
				else if(Country.length()==21){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagse);
					t2.setText(getResources().getString(R.string.SEServerProxyDetails));
					t.setText(getResources().getString(R.string.SEProxyServer));
				}
				else if(Country.length()==22){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagch);
					t2.setText(getResources().getString(R.string.CHServerProxyDetails));
					t.setText(getResources().getString(R.string.CHProxyServer));
				}
				else if(Country.length()==23){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaguk);
					t2.setText(getResources().getString(R.string.UKServerProxyDetails));
					t.setText(getResources().getString(R.string.UKProxyServer));
				}
				else if(Country.length()==24){
					continent.setText(getResources().getString(R.string.asia));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flaghk);
					t2.setText(getResources().getString(R.string.HKServerProxyDetails));
					t.setText(getResources().getString(R.string.HKProxyServer));
				}
				else if(Country.length()==25){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagin);
					t2.setText(getResources().getString(R.string.INServerProxyDetails));
					t.setText(getResources().getString(R.string.INProxyServer));
				}
				else if(Country.length()==26){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagjp);
					t2.setText(getResources().getString(R.string.JPServerProxyDetails));
					t.setText(getResources().getString(R.string.JPProxyServer));
				}
				else if(Country.length()==27){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagru);
					t2.setText(getResources().getString(R.string.RUServerProxyDetails));
					t.setText(getResources().getString(R.string.RUProxyServer));
				}
				else if(Country.length()==28){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagsg);
					t2.setText(getResources().getString(R.string.SGServerProxyDetails));
					t.setText(getResources().getString(R.string.SGProxyServer));
				}
				else if(Country.length()==29){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagtk);
					t2.setText(getResources().getString(R.string.TKServerProxyDetails));
					t.setText(getResources().getString(R.string.TKProxyServer));
				}

				else if(Country.length()==30){
					continent.setText(getResources().getString(R.string.africa));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flageg);
					t2.setText(getResources().getString(R.string.EGServerProxyDetails));
					t.setText(getResources().getString(R.string.EGProxyServer));
				}
				else if(Country.length()==31){
					continent.setText(getResources().getString(R.string.australia));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagau);
					t2.setText(getResources().getString(R.string.AUServerProxyDetails));
					t.setText(getResources().getString(R.string.AUProxyServer));
				}

				else if(Country.length()==32){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_support);
					t2.setText(getResources().getString(R.string.SupportDetails));
					t.setText(getResources().getString(R.string.Support));
				}
				else if(Country.length()==33){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_stop);
					t2.setText(getResources().getString(R.string.DisconnectDetails));
					t.setText(getResources().getString(R.string.Disconnect));
				}
				else if(Country.length()==34){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_ipaddress);
					t2.setText(getResources().getString(R.string.myIpAddressDetails));
					t.setText(getResources().getString(R.string.myIpAddress));
				}
				else if(Country.length()==35){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.mail1click);
					t2.setText(getResources().getString(R.string.mail1click_description));
					t.setText(getResources().getString(R.string.mail1click_title));
				}
				else if(Country.length()==36){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.voiponeclick);
					t2.setText(getResources().getString(R.string.voipDetails));
					t.setText(getResources().getString(R.string.voip));
				}
				else if(Country.length()==37){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.b1router);
					t2.setText(getResources().getString(R.string.b1routerDetails));
					t.setText(getResources().getString(R.string.b1router));
				}
				else if(Country.length()==38){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_info);

					// Reads EXPIRY and SUBSCRIPTION again to build the validity title, the same
					// text as the side menu's Valid Till row.
					final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
					String expirydate = preferences1.getString("EXPIRY","");
					String subscription = preferences1.getString("SUBSCRIPTION","");
					t.setText(subscription+" Valid Till "+expirydate.toString());
					t2.setText(getResources().getString(R.string.MoreDetailsDetailsELITE));
				}
				else if(Country.length()==39){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.activation);
					t2.setText(getResources().getString(R.string.ActivationCodeDetails));
					t.setText(getResources().getString(R.string.ActivationCode));
				}
				else if(Country.length()==40){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.fastserver);
					t2.setText(getResources().getString(R.string.FastServerDetails));
					t.setText(getResources().getString(R.string.FastServer));
				}
				else if(Country.length()==41){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.facebook);
					t2.setText(getResources().getString(R.string.ilikeitdetails));
					t.setText(getResources().getString(R.string.ilikeit));
				}
				else if(Country.length()==42){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.twitter);
					t2.setText(getResources().getString(R.string.followusdetails));
					t.setText(getResources().getString(R.string.followus));
				}
				else if(Country.length()==43){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.email);
					t2.setText(getResources().getString(R.string.sendemaildetails));
					t.setText(getResources().getString(R.string.sendemail));
				}
				else if(Country.length()==44){
					continent.setVisibility(View.GONE);
					t2.setText(getResources().getString(R.string.Price3Months));
					flag.setBackgroundResource(R.drawable.icon_buy1month);
					t.setText(getResources().getString(R.string.Buy3Months));
				} 
				else if(Country.length()==45){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_buy1year);
					t2.setText(getResources().getString(R.string.Price1Year));
					t.setText(getResources().getString(R.string.Buy1Year));
				}
			}  
			else
			{
				// Non-elite phones put the validity row and the two purchase rows at lengths 1 to
				// 3, the VPN entry at 4 and the free random row at 5. Each country therefore sits
				// three lengths later than in the elite table; for example, icon_flagca is length
				// 3 there and 6 here.
				if(Country.length()==1){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_info);

					final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
					String expirydate = preferences1.getString("EXPIRY","");
					String subscription = preferences1.getString("SUBSCRIPTION","");
					t.setText(subscription+" Valid Till "+expirydate.toString());
					t2.setText(getResources().getString(R.string.MoreDetailsDetails));
				}
				else if(Country.length()==2){
					continent.setVisibility(View.GONE);
					t2.setText(getResources().getString(R.string.Price3Months));
					flag.setBackgroundResource(R.drawable.icon_buy1month);
					t.setText(getResources().getString(R.string.Buy3Months));
				}
				else if(Country.length()==3){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_buy1year);
					t2.setText(getResources().getString(R.string.Price1Year));
					t.setText(getResources().getString(R.string.Buy1Year));
				}
				else if(Country.length()==4){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.ic_launchersmall);
					t2.setText(getResources().getString(R.string.VPNServerDetails));
					t.setText(getResources().getString(R.string.VPNServer));
				}
				else if(Country.length()==5){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_worldflags);
					t2.setText(getResources().getString(R.string.RandomServerDetails_free));
					t.setText(getResources().getString(R.string.RandomServer_free));
				}
				else if(Country.length()==6){
					continent.setText(getResources().getString(R.string.america));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagca);
					t2.setText(getResources().getString(R.string.CAServerProxyDetails));
					t.setText(getResources().getString(R.string.CAProxyServer));
				}
				else if(Country.length()==7){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagcl);
					t2.setText(getResources().getString(R.string.CLServerProxyDetails));
					t.setText(getResources().getString(R.string.CLProxyServer));
				}
				else if(Country.length()==8){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagmx);
					t2.setText(getResources().getString(R.string.MXServerProxyDetails));
					t.setText(getResources().getString(R.string.MXProxyServer));
				}
				else if(Country.length()==9){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagpa);
					t2.setText(getResources().getString(R.string.PAServerProxyDetails));
					t.setText(getResources().getString(R.string.PAProxyServer));
				}
				else if(Country.length()==10){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagus);
					t2.setText(getResources().getString(R.string.USServerProxyDetails));
					t.setText(getResources().getString(R.string.USProxyServer));
				}
				else if(Country.length()==11){
					continent.setText(getResources().getString(R.string.europe));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagas);
					t2.setText(getResources().getString(R.string.ASServerProxyDetails));
					t.setText(getResources().getString(R.string.ASProxyServer));
				}
				else if(Country.length()==12){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagbg);	
					t2.setText(getResources().getString(R.string.BGServerProxyDetails));
					t.setText(getResources().getString(R.string.BGProxyServer));
				}
				else if(Country.length()==13){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagcz);
					t2.setText(getResources().getString(R.string.CZServerProxyDetails));
					t.setText(getResources().getString(R.string.CZProxyServer));
				}
				else if(Country.length()==14){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagfr);
					t2.setText(getResources().getString(R.string.FRServerProxyDetails));
					t.setText(getResources().getString(R.string.FRProxyServer));
				}
				else if(Country.length()==15){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagde);
					t2.setText(getResources().getString(R.string.DEServerProxyDetails));
					t.setText(getResources().getString(R.string.DEProxyServer));
				}
				else if(Country.length()==16){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaghg);
					t2.setText(getResources().getString(R.string.HGServerProxyDetails));
					t.setText(getResources().getString(R.string.HGProxyServer));
				}
				else if(Country.length()==17){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagis);
					t2.setText(getResources().getString(R.string.ISServerProxyDetails));
					t.setText(getResources().getString(R.string.ISProxyServer));
				}
				else if(Country.length()==18){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagit);
					t2.setText(getResources().getString(R.string.ITServerProxyDetails));
					t.setText(getResources().getString(R.string.ITProxyServer));
				}
				else if(Country.length()==19){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaglx);
					t2.setText(getResources().getString(R.string.LXServerProxyDetails));
					t.setText(getResources().getString(R.string.LXProxyServer));
				}
				else if(Country.length()==20){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagnl);
					t2.setText(getResources().getString(R.string.NLServerProxyDetails));
					t.setText(getResources().getString(R.string.NLProxyServer));
				}
				else if(Country.length()==21){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagpl);
					t2.setText(getResources().getString(R.string.PLServerProxyDetails));
					t.setText(getResources().getString(R.string.PLProxyServer));
				}
				else if(Country.length()==22){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagro);
					t2.setText(getResources().getString(R.string.ROServerProxyDetails));
					t.setText(getResources().getString(R.string.ROProxyServer));
				}
				else if(Country.length()==23){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagsp);
					t2.setText(getResources().getString(R.string.SPServerProxyDetails));
					t.setText(getResources().getString(R.string.SPProxyServer));
				}
				else if(Country.length()==24){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagse);
					t2.setText(getResources().getString(R.string.SEServerProxyDetails));
					t.setText(getResources().getString(R.string.SEProxyServer));
				}
				else if(Country.length()==25){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagch);
					t2.setText(getResources().getString(R.string.CHServerProxyDetails));
					t.setText(getResources().getString(R.string.CHProxyServer));
				}
				else if(Country.length()==26){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flaguk);
					t2.setText(getResources().getString(R.string.UKServerProxyDetails));
					t.setText(getResources().getString(R.string.UKProxyServer));
				}
				else if(Country.length()==27){
					continent.setText(getResources().getString(R.string.asia));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flaghk);
					t2.setText(getResources().getString(R.string.HKServerProxyDetails));
					t.setText(getResources().getString(R.string.HKProxyServer));
				}
				else if(Country.length()==28){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagin);
					t2.setText(getResources().getString(R.string.INServerProxyDetails));
					t.setText(getResources().getString(R.string.INProxyServer));
				}
				else if(Country.length()==29){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagjp);
					t2.setText(getResources().getString(R.string.JPServerProxyDetails));
					t.setText(getResources().getString(R.string.JPProxyServer));
				}
				else if(Country.length()==30){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagru);
					t2.setText(getResources().getString(R.string.RUServerProxyDetails));
					t.setText(getResources().getString(R.string.RUProxyServer));
				}
				else if(Country.length()==31){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagsg);
					t2.setText(getResources().getString(R.string.SGServerProxyDetails));
					t.setText(getResources().getString(R.string.SGProxyServer));
				}
				else if(Country.length()==32){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_flagtk);
					t2.setText(getResources().getString(R.string.TKServerProxyDetails));
					t.setText(getResources().getString(R.string.TKProxyServer));
				}

				else if(Country.length()==33){
					continent.setText(getResources().getString(R.string.africa));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flageg);
					t2.setText(getResources().getString(R.string.EGServerProxyDetails));
					t.setText(getResources().getString(R.string.EGProxyServer));
				}

				else if(Country.length()==34){
					continent.setText(getResources().getString(R.string.australia));
					continent.setVisibility(View.VISIBLE);
					flag.setBackgroundResource(R.drawable.icon_flagau);
					t2.setText(getResources().getString(R.string.AUServerProxyDetails));
					t.setText(getResources().getString(R.string.AUProxyServer));
				}

				else if(Country.length()==35){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_support);
					t2.setText(getResources().getString(R.string.SupportDetails));
					t.setText(getResources().getString(R.string.Support));
				}
				else if(Country.length()==36){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_stop);
					t2.setText(getResources().getString(R.string.DisconnectDetails));
					t.setText(getResources().getString(R.string.Disconnect));
				}
				else if(Country.length()==37){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.icon_ipaddress);
					t2.setText(getResources().getString(R.string.myIpAddressDetails));
					t.setText(getResources().getString(R.string.myIpAddress));
				}
				else if(Country.length()==38){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.mail1click);
					t2.setText(getResources().getString(R.string.mail1click_description));
					t.setText(getResources().getString(R.string.mail1click_title));
				}
				else if(Country.length()==39){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.voiponeclick);
					t2.setText(getResources().getString(R.string.voipDetails));
					t.setText(getResources().getString(R.string.voip));
				}
				else if(Country.length()==40){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.b1router);
					t2.setText(getResources().getString(R.string.b1routerDetails));
					t.setText(getResources().getString(R.string.b1router));
				}
				else if(Country.length()==41){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.activation);
					t2.setText(getResources().getString(R.string.ActivationCodeDetails));
					t.setText(getResources().getString(R.string.ActivationCode));
				}
				else if(Country.length()==42){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.fastserver);
					t2.setText(getResources().getString(R.string.FastServerDetails));
					t.setText(getResources().getString(R.string.FastServer));
				}
				else if(Country.length()==43){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.facebook);
					t2.setText(getResources().getString(R.string.ilikeitdetails));
					t.setText(getResources().getString(R.string.ilikeit));
				}
				else if(Country.length()==44){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.twitter);
					t2.setText(getResources().getString(R.string.followusdetails));
					t.setText(getResources().getString(R.string.followus));
				}
				else if(Country.length()==45){
					continent.setVisibility(View.GONE);
					flag.setBackgroundResource(R.drawable.email);
					t2.setText(getResources().getString(R.string.sendemaildetails));
					t.setText(getResources().getString(R.string.sendemail));
				}
			}

			// Each tap stores the tapped profile's string form under ITEMPOS, then dispatches on
			// its length. The dispatch uses the subscription values read when the row was bound,
			// not the current preferences.
			vpn_list_item_left_parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
					final String selected_item = getListAdapter().getItem(position1).toString();
					final SharedPreferences.Editor editor1 = preferences1.edit();
					editor1.putString("ITEMPOS", selected_item+"");
					// commit() writes synchronously, so ITEMPOS is stored before any action below
					// starts.
					editor1.commit();

					// Same elite test as onCreateView and the bind step. It must agree with them,
					// or a tap would run an action from a different table than the one drawn.
					if (expirydate_for_disp.length()>1 && !expirydate_for_disp.contains("***EXPIRED**") &&  subscription_for_disp.contains("ELITE"))
					{
						//Tablets
						if (isTablet(getActivity()))
						{
							// Proxy login sends the stored USERNAME and PASSWORD, which are empty
							// strings when unset. AsyncProxyAuth takes the server prefix first and
							// the credentials after it.
							String usrname = preferences1.getString("USERNAME","");
							String password = preferences1.getString("PASSWORD","");

							//Proxy Auth in AsyncProxyAuth class is executed here. 
							if(selected_item.length()==1) { //Random
								// Each length maps to an ip- prefix, which proxy_serverIpAddress
								// completes with the gateway domain before looking up its address.
								new AsyncProxyAuth().execute("ip-rnd",usrname,password);
							}
							else if(selected_item.length()==2 ){ //CA IP
								new AsyncProxyAuth().execute("ip-ca",usrname,password);	
							}
							else if(selected_item.length()==3 ) {  //CL
								new AsyncProxyAuth().execute("ip-cl",usrname,password);
							}
							else if(selected_item.length()==4){ //MX
								new AsyncProxyAuth().execute("ip-mx",usrname,password);
							}
							else if(selected_item.length()==5){ //FASTEST
								// Length 5 starts the fastest-server search instead of a proxy
								// login, matching the fastest row drawn for that length on
								// tablets.
								new getFastestServersListAsync().execute();
							}
							else if(selected_item.length()==6 ) { //PA
								new AsyncProxyAuth().execute("ip-pa",usrname,password);
							}
							else if(selected_item.length()==7) { //US
								new AsyncProxyAuth().execute("ip-us",usrname,password);
							}
							else if(selected_item.length()==8) { //AS
								new AsyncProxyAuth().execute("ip-as",usrname,password);
							}
							else if(selected_item.length()==9) { //BG 
								new AsyncProxyAuth().execute("ip-bg",usrname,password);
							}
							else if(selected_item.length()==10) { //CZ
								new AsyncProxyAuth().execute("ip-cz",usrname,password);
							}
							else if(selected_item.length()==11) { //FR
								new AsyncProxyAuth().execute("ip-fr",usrname,password);
							}
							else if(selected_item.length()==12) { //DE
								new AsyncProxyAuth().execute("ip-de",usrname,password);
							}
							else if(selected_item.length()==13) { //HG
								new AsyncProxyAuth().execute("ip-hg",usrname,password);
							}
							else if(selected_item.length()==14) { //IS
								new AsyncProxyAuth().execute("ip-is",usrname,password);
							}
							else if(selected_item.length()==15) { //IT
								new AsyncProxyAuth().execute("ip-it",usrname,password);
							}
							else if(selected_item.length()==16) { //LX
								new AsyncProxyAuth().execute("ip-lx",usrname,password);
							}
							else if(selected_item.length()==17) { //NL
								new AsyncProxyAuth().execute("ip-nl",usrname,password);
							}
							else if(selected_item.length()==18) { //PL
								new AsyncProxyAuth().execute("ip-pl",usrname,password);
							}
							else if(selected_item.length()==19) { //RO
								new AsyncProxyAuth().execute("ip-ro",usrname,password);
							}
							else if(selected_item.length()==20) { //SP
								new AsyncProxyAuth().execute("ip-sp",usrname,password);
							}
							else if(selected_item.length()==21) { //SE
								new AsyncProxyAuth().execute("ip-se",usrname,password);
							}
							else if(selected_item.length()==22) { //CH
								new AsyncProxyAuth().execute("ip-ch",usrname,password);
							}
							else if(selected_item.length()==23) { //UK
								new AsyncProxyAuth().execute("ip-uk",usrname,password);
							}
							else if(selected_item.length()==24) { //HK
								new AsyncProxyAuth().execute("ip-hk",usrname,password);
							}
							else if(selected_item.length()==25) { //IN
								new AsyncProxyAuth().execute("ip-in",usrname,password);
							}
							else if(selected_item.length()==26) { //JP
								new AsyncProxyAuth().execute("ip-jp",usrname,password);
							}
							else if(selected_item.length()==27) { //RU
								new AsyncProxyAuth().execute("ip-ru",usrname,password);
							}
							else if(selected_item.length()==28) { //SG
								new AsyncProxyAuth().execute("ip-sg",usrname,password);
							}
							else if(selected_item.length()==29) { //TK
								new AsyncProxyAuth().execute("ip-tk",usrname,password);
							}
							else if(selected_item.length()==30) { //EG
								new AsyncProxyAuth().execute("ip-eg",usrname,password);
							}
							else if(selected_item.length()==31) { //AU
								new AsyncProxyAuth().execute("ip-au",usrname,password);
							}
						}
						else //SmartPhones
						{
							// Elite phones handle lengths 1 and 32 to 45 here and pass 2 to 31 on
							// to the proxy table. Any other length does nothing.
							if(selected_item.length()==1){  //VPN
								final Context context = getActivity();
								FragmentManager fragmentManager2 = getFragmentManager();
								FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
								fragmentTransaction2.add(android.R.id.content, Fragment.instantiate(context, VPNProfileList.class.getName()));
								fragmentTransaction2.commit();
							}
							else if (selected_item.length()==32){ //support
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.gateway.example/app/redirandroid.php?uid="+preferences1.getString("MACADDRESS", "")));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==33){ //Disconnect
								Intent intent = new Intent(getActivity(), DisconnectVPN.class);
								startActivity(intent);
							}
							else if  (selected_item.length()==34){  //Check IP
								new GetCurrentCountryOnClick().execute("");
							}
							else if (selected_item.length()==35){ //Open Link to mail app
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==36){ //opens link to voip app
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.voipapp"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==37){ //open link to router site
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.router.example"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==38){ //valid till info
								showValidTillDialog();
							}
							else if (selected_item.length()==39){ //Activation code info panel
								showActivationCode();								
							}
							else if (selected_item.length()==40){  //fastest
								new getFastestServersListAsync().execute();
							}
							else if (selected_item.length()==41){ //Facebook
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleVpnPage"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==42){ //Twitter
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleVpnPage"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==43){ //Send Email to support
								Intent email = new Intent(Intent.ACTION_SEND);
								email.setType("plain/text");
								email.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
								email.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.email_content));
								startActivity(Intent.createChooser(email, "Send Email..."));
							}
							else if (selected_item.length()==44){ //Buy 3 Months
								final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
								final SharedPreferences.Editor editor4 = preferences4.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();
								Intent payment = new Intent(getActivity(), PaymentMethods.class);
								payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
								payment.putExtra("months", "3");
								startActivity(payment);
							} 
							else if  (selected_item.length()==45){ //Buy 1 Year
								final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
								final SharedPreferences.Editor editor4 = preferences4.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();
								Intent payment = new Intent(getActivity(), PaymentMethods.class);
								payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
								payment.putExtra("months", "12");
								startActivity(payment);								
							}
							else {
								// Lengths 2 to 31 run proxy logins one step later than on tablets,
								// because length 1 here is the VPN entry. For example, length 3
								// logs into ip-ca here but ip-cl on a tablet.
								String usrname = preferences1.getString("USERNAME","");
								String password = preferences1.getString("PASSWORD","");
								if(selected_item.length()==2) { //Random
									new AsyncProxyAuth().execute("ip-rnd",usrname,password);
								}
								else if(selected_item.length()==3) { //CA IP
									new AsyncProxyAuth().execute("ip-ca",usrname,password);	
								}
								else if(selected_item.length()==4) {  //CL
									new AsyncProxyAuth().execute("ip-cl",usrname,password);
								}
								else if(selected_item.length()==5) { //MX
									new AsyncProxyAuth().execute("ip-mx",usrname,password);
								}
								else if(selected_item.length()==6) { //PA
									new AsyncProxyAuth().execute("ip-pa",usrname,password);
								}
								else if(selected_item.length()==7) { //US
									new AsyncProxyAuth().execute("ip-us",usrname,password);
								}
								else if(selected_item.length()==8) { //AS
									new AsyncProxyAuth().execute("ip-as",usrname,password);
								}
								else if(selected_item.length()==9) { //BG 
									new AsyncProxyAuth().execute("ip-bg",usrname,password);
								}
								else if(selected_item.length()==10) { //CZ
									new AsyncProxyAuth().execute("ip-cz",usrname,password);
								}
								else if(selected_item.length()==11) { //FR
									new AsyncProxyAuth().execute("ip-fr",usrname,password);
								}
								else if(selected_item.length()==12) { //DE
									new AsyncProxyAuth().execute("ip-de",usrname,password);
								}
								else if(selected_item.length()==13) { //HG
									new AsyncProxyAuth().execute("ip-hg",usrname,password);
								}
								else if(selected_item.length()==14) { //IS
									new AsyncProxyAuth().execute("ip-is",usrname,password);
								}
								else if(selected_item.length()==15) { //IT
									new AsyncProxyAuth().execute("ip-it",usrname,password);
								}
								else if(selected_item.length()==16) { //LX
									new AsyncProxyAuth().execute("ip-lx",usrname,password);
								}
								else if(selected_item.length()==17) { //NL
									new AsyncProxyAuth().execute("ip-nl",usrname,password);
								}
								else if(selected_item.length()==18) { //PL
									new AsyncProxyAuth().execute("ip-pl",usrname,password);
								}
								else if(selected_item.length()==19) { //RO
									new AsyncProxyAuth().execute("ip-ro",usrname,password);
								}
								else if(selected_item.length()==20) { //SP
									new AsyncProxyAuth().execute("ip-sp",usrname,password);
								}
								else if(selected_item.length()==21) { //SE
									new AsyncProxyAuth().execute("ip-se",usrname,password);
								}
								else if(selected_item.length()==22) { //CH
									new AsyncProxyAuth().execute("ip-ch",usrname,password);
								}
								else if(selected_item.length()==23) { //UK
									new AsyncProxyAuth().execute("ip-uk",usrname,password);
								}
								else if(selected_item.length()==24) { //HK
									new AsyncProxyAuth().execute("ip-hk",usrname,password);
								}
								else if(selected_item.length()==25) { //IN
									new AsyncProxyAuth().execute("ip-in",usrname,password);
								}
								else if(selected_item.length()==26) { //JP
									new AsyncProxyAuth().execute("ip-jp",usrname,password);
								}
								else if(selected_item.length()==27) { //RU
									new AsyncProxyAuth().execute("ip-ru",usrname,password);
								}
								else if(selected_item.length()==28) { //SG
									new AsyncProxyAuth().execute("ip-sg",usrname,password);
								}
								else if(selected_item.length()==29) { //TK
									new AsyncProxyAuth().execute("ip-tk",usrname,password);
								}
								else if(selected_item.length()==30) { //EG
									new AsyncProxyAuth().execute("ip-eg",usrname,password);
								}
								else if(selected_item.length()==31) { //AU
									new AsyncProxyAuth().execute("ip-au",usrname,password);
								}
							}
						}
					}
					else
					{
						// Non-elite taps: tablets get at most a login to the free proxy, while
						// phones get the account and service rows plus the free random row.
						if (isTablet(getActivity()))
						{
							// The checks run in order. An expired free plan and an empty
							// subscription both show the expired toast. A live free plan may use
							// only length 1. Everything else logs into ip-free, including an ELITE
							// plan whose EXPIRY carries the expired marker.
							if((expirydate_for_disp.contains("***EXPIRED**") && subscription_for_disp.contains("FREE"))) {
								Toast.makeText(getActivity(), getResources().getString(R.string.subscriptionexpired),Toast.LENGTH_LONG).show();
								expiry_flag=1;
							}
							else if(subscription_for_disp.length()<1){
								Toast.makeText(getActivity(), getResources().getString(R.string.subscriptionexpired),Toast.LENGTH_LONG).show();
								expiry_flag=1;
							} 
							else if( !expirydate_for_disp.contains("***EXPIRED**") && subscription_for_disp.contains("FREE") && Country.length()!=1){
								Toast.makeText(getActivity(), getResources().getString(R.string.can_onlybeused_withelite),Toast.LENGTH_LONG).show();
								expiry_flag=1;
							}
							else {
								// ip-free is used whatever row was tapped, so every row that
								// passes these checks reaches the same proxy.
								String usrname = preferences1.getString("USERNAME","");
								String password = preferences1.getString("PASSWORD","");
								new AsyncProxyAuth().execute("ip-free",usrname,password);
							}
						}
						else
						{
							// Phone rows for non-elite users; their lengths match the non-elite
							// table in getView.
							if (selected_item.length()==1){
								showValidTillDialog();
							}
							else if(selected_item.length()==2){  
								final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
								final SharedPreferences.Editor editor4 = preferences4.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();
								Intent payment = new Intent(getActivity(), PaymentMethods.class); 
								payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
								payment.putExtra("months", "3");
								startActivity(payment);
							}
							else if  (selected_item.length()==3){ 
								final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(getContext());
								final SharedPreferences.Editor editor4 = preferences4.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();
								Intent payment = new Intent(getActivity(), PaymentMethods.class);
								payment.putExtra("vpnuser",preferences1.getString("MACADDRESS", ""));
								payment.putExtra("months", "12");
								startActivity(payment);	
							}
							else if (selected_item.length()==4){ //VPN Authentication
								final Context context = getActivity();
								FragmentManager fragmentManager2 = getFragmentManager();
								FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
								fragmentTransaction2.add(android.R.id.content, Fragment.instantiate(context, VPNProfileList.class.getName()));
								fragmentTransaction2.commit();
							}
							else if (selected_item.length()==5){ //Random 
								// The random row is refused only for an expired free plan. Every
								// other plan reaches ip-free, including an expired elite one.
								if((expirydate_for_disp.contains("***EXPIRED**") && subscription_for_disp.contains("FREE"))) {
									Toast.makeText(getActivity(), getResources().getString(R.string.subscriptionexpired),Toast.LENGTH_LONG).show();
								}
								else {
									String usrname = preferences1.getString("USERNAME","");
									String password = preferences1.getString("PASSWORD","");
									new AsyncProxyAuth().execute("ip-free",usrname,password);
								}
							}
							else if (selected_item.length()==35){ //support
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.gateway.example/app/redirandroid.php?uid="+preferences1.getString("MACADDRESS", "")));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==36){ //Disconnect
								Intent intent = new Intent(getActivity(), DisconnectVPN.class);
								startActivity(intent);
							}
							else if  (selected_item.length()==37){  //Check IP
								new GetCurrentCountryOnClick().execute("");
							}
							else if (selected_item.length()==38){ 
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==39){ 
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.voipapp"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==40){ 
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.router.example"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==41){  
								showActivationCode();
							}
							else if  (selected_item.length()==43){ //Facebook
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleVpnPage"));
								startActivity(browserIntent);
							}
							else if  (selected_item.length()==44){ //Twitter
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleVpnPage"));
								startActivity(browserIntent);
							}
							else if (selected_item.length()==45){ //Send Email 
								Intent email = new Intent(Intent.ACTION_SEND);
								email.setType("plain/text");
								email.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
								email.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.email_content));
								startActivity(Intent.createChooser(email, "Send Email..."));
							}
							else  {
								// Any length without a branch above lands here and gets the
								// elite-only toast. That covers the country rows 6 to 34 and the
								// fast-server row 42.
								Toast.makeText(getActivity(), getResources().getString(R.string.can_onlybeused_withelite),Toast.LENGTH_LONG).show();
								expiry_flag=1;
							}
						}
					}
				}
			});
			// Only the first bind after the fragment is created starts the lookup. Later binds
			// skip it even if that lookup fails, and retries are left to GetCurrentCountry itself.
			if (updatedIpAndCountry==false) {
				new GetCurrentCountry().execute("");
				updatedIpAndCountry=true;
			}
			return v;
		}
	}

	/**
	 * Offers two choices: a subscription recheck or an external info page. The recheck resets
	 * DATECHECKED, then asks the user to confirm that the whole process will exit.
	 */
	public void showValidTillDialog(){//Valid Till info panel
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.selectoption);
		dialog.setMessage(R.string.selectoption);
		dialog.setPositiveButton(R.string.rechecksubscription, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// commit() is synchronous, so the reset value is on disk before System.exit ends
				// the process.
				final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(getActivity());
				final SharedPreferences.Editor editor4 = preferences4.edit();
				editor4.putString("DATECHECKED", "notset");
				editor4.commit();
				AlertDialog.Builder dialog2 = new AlertDialog.Builder(getActivity());
				dialog2.setMessage(R.string.willexit);
				dialog2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Ends the process at once, with no further lifecycle callbacks for this
						// fragment or its activity.
						System.exit(0);	
					}});
				dialog2.create().show();										
			}});
		dialog.setNegativeButton(R.string.gotodescription, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The description button only opens an external page and changes no preference.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.20/"));
				startActivity(browserIntent);
			}});
		dialog.create().show();
	}

	/**
	 * Shows the stored USERNAME as the activation code. The negative button copies that value to
	 * the clipboard, and the positive button just closes the dialog.
	 */
	public void showActivationCode(){//Activation code information panel
		final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getActivity());
		new AlertDialog.Builder(getActivity()).setMessage(getResources().getString(R.string.activation_code_popup) + " " + preferences1.getString("USERNAME",""))
		.setTitle(getResources().getString(R.string.activation_code_heading))
		.setCancelable(true)
		.setPositiveButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) { }
		})
		.setNegativeButton("Copy to clipboard",
				new DialogInterface.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int which) {
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the raw preference value, which is empty if USERNAME was never stored.
				ClipData clip = ClipData.newPlainText("Activation Code", preferences1.getString("USERNAME",""));
				clipboard.setPrimaryClip(clip); 
			}
		}).show();															

	}

	/**
	 * Does nothing once profileimported is true. Otherwise it walks i from 45 down to 1, looks up
	 * the raw resource named e plus i, and starts one ConfigConverter import per resource. Each
	 * finished import reaches onActivityResult under IMPORT_PROFILE and is appended to the list.
	 */
	public void importProfile() //import profiles 
	{

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
		boolean ImpornotSaved = prefs.getBoolean("profileimported", false);
		if (ImpornotSaved == false){
			for(int i=45;i>=1;i--)
			{				
				Context context = getActivity();
				// getIdentifier returns 0 when no resource of that name exists, and that 0 still
				// goes into the URI built next.
				int resId = getResources().getIdentifier("e"+i, "raw", context.getPackageName());							 
				Uri uri = Uri.parse("android.resource://com.evtevel.android/" + resId);
				startConfigImport(uri);		
				// The flag is written once the last launch is issued, not after the imports
				// finish. Imports that are cancelled or fail are therefore not started again on
				// later launches.
				if(i==1){  
					prefs.edit().putBoolean("profileimported", true).commit();
				}
			}
		}
	}

	/**
	 * Same flow as importProfile, over e31 down to e1, sharing the same profileimported flag.
	 */
	public void importProfileForTablet() //import profiles on startup
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
		boolean ImpornotSaved = prefs.getBoolean("profileimported", false);

		if (ImpornotSaved == false){
			for(int i=31;i>=1;i--)
			{				

				Context context = getActivity();
				int resId = getResources().getIdentifier("e"+i, "raw", context.getPackageName());							 
				Uri uri = Uri.parse("android.resource://com.evtevel.android/" + resId);
				startConfigImport(uri);		
				if(i==1){  
					prefs.edit().putBoolean("profileimported", true).commit();
				}
			}
		}
	}

	/**
	 * Fetches the server list with a single GET, waiting up to 10 s to connect and 15 s to read.
	 * It returns the body with line breaks removed, or an empty string when reading fails.
	 * getFastestServersListAsync splits the result on #.
	 */
	public static  String getFastestServersList(){//Get Fast Servers List
		String urlip = new String("https://sslb.gateway.example/getvpnserver_ipaddress.php");

		String httpAnswer = new String("");
		URL url=null;
		try {
			url = new URL(urlip);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
			urlConnection.setReadTimeout(15000);

		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			// readStream joins lines without separators, so servers in the list must be separated
			// by # rather than newlines.
			httpAnswer = readStream(in);
		} catch (IOException e) {
			e.printStackTrace();    
		} finally {
			urlConnection.disconnect();
		}
		return httpAnswer;
	}

	/**
	 * Runs the device ping binary once against ip. It returns ip, an underscore, then the average
	 * round trip in ms. It returns null when the output has no rtt summary, as happens when the
	 * host does not answer.
	 */
	public static String ping(String ip){//Perform Ping
		String str="";
		try {
			Process process = Runtime.getRuntime().exec(
					"/system/bin/ping -c 1 " + ip);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			int i;
			char[] buffer = new char[4096];
			StringBuffer output = new StringBuffer();
			// Reads until end of stream, which comes when ping exits, so the call blocks for the
			// whole ping.
			while ((i = reader.read(buffer)) > 0)
				output.append(buffer, 0, i);
			reader.close();
			str = output.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(str.contains("rtt min/avg/max/mdev")){
			// Suppose the summary is 12.1/12.5/13.0/0.4 and the output has no earlier slash.
			// Splitting on / then gives "...rtt min", "avg", "max", "mdev = 12.1", "12.5", "13.0",
			// "0.4 ms", so index 4 is the average and host h yields "h_12.5".
			str = str.split("/")[4];
			return ip+"_"+str;}
		else return null;
	}

	/**
	 * Concatenates all lines with their line terminators dropped, so "a\nb" becomes "ab", and
	 * closes the stream when done.
	 */
	public static String readStream(InputStream in) throws IOException {//Perform read stream
		StringBuilder sb = new StringBuilder();
		BufferedReader r = new BufferedReader(new InputStreamReader(in),1000);
		for (String line = r.readLine(); line != null; line =r.readLine()){
			sb.append(line);
		}
		in.close();
		return sb.toString();
	}

	/**
	 * Asks the primary lookup service for the caller's address and country, falling back to a
	 * backup service when the primary fails. The raw answer, possibly empty, is stored under
	 * COUNTRY. If the answer is empty, or both services fail, the method returns "Not Available.
	 * Click To Refresh", the exact text GetCurrentCountry compares to decide on a retry.
	 */
	public static String myCountry(Context context) { //Fetches the current IP address and country and stores it in COUNTRY
		final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(context); 
		preferences1.getString("COUNTRY","");
		preferences1.getString("NEWCOUNTRY",""); 
		String country;
		String urlip = new String("http://203.0.113.10/myipaddresscountry.php");
		String httpAnswer = new String("");
		URL url=null;
		try {
			url = new URL(urlip);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		HttpURLConnection urlConnection = null;
		// setFollowRedirects is static, so this turns off redirects for every HttpURLConnection
		// created later in the process, not only this one.
		HttpURLConnection.setFollowRedirects(false);

		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
			urlConnection.setReadTimeout(10000);

		} catch (SocketTimeoutException  k ) {
			// openConnection does not connect, so connect and read timeouts show up at
			// getInputStream below, where the second fallback handles them.
			k.printStackTrace();
			/*If the primary server fails, we will try the secondary server*/
			String urlip1 = new String("https://apissl.backup.example/myipaddresscountry.php");
			httpAnswer = new String("");
			URL url1=null;
			try {
				url1 = new URL(urlip1);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			HttpURLConnection.setFollowRedirects(false);
			try {
				urlConnection = (HttpURLConnection) url1.openConnection();
				urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
				urlConnection.setReadTimeout(10000);

			} catch (IOException e2) {
				e2.printStackTrace();
			}

		}catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// urlConnection belongs to the primary service or, after the first fallback, to the
			// backup.
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			httpAnswer = readStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			urlConnection.disconnect();
			/*If the primary server does not answer, we will try the secondary server*/
			try {
				// Reads the backup service directly. If that also fails, the method returns the
				// not-available text without writing COUNTRY.
				urlConnection = (HttpURLConnection) new URL("https://apissl.backup.example/myipaddresscountry.php").openConnection();
				urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
				urlConnection.setReadTimeout(10000);
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				httpAnswer = readStream(in);
			} catch (IOException e2) {
				e2.printStackTrace();
				return "Not Available. Click To Refresh";
			}

		}finally {
			urlConnection.disconnect();
		}
		// Stores whatever was read, so COUNTRY is blank after a reply with no body.
		SharedPreferences.Editor editor1 = preferences1.edit();
		editor1.putString("COUNTRY", httpAnswer);
		editor1.commit();
		urlConnection.disconnect();
		if(httpAnswer.length()>0) 
		{country = httpAnswer;}
		else{country = "Not Available. Click To Refresh";}
		return country;
	}

	/**
	 * Keeps only the size bits of screenLayout; large and extra-large screens count as tablets.
	 * For example, a normal phone reports SCREENLAYOUT_SIZE_NORMAL, which is below LARGE, so the
	 * result is false.
	 */
	public static boolean isTablet(Context context)
	{
		int screenSize = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)) ;
		return screenSize>=Configuration.SCREENLAYOUT_SIZE_LARGE; 
	}

	/**
	 * Resolves MainActivity.globalServerName to a server address and writes it back to that static
	 * field. The fastest name is replaced by the FASTESTSERVER preference stored by the ping
	 * search. Any other name is posted to a resolver, after the random name is first narrowed by
	 * subscription. On success the last response line replaces the field; after three failed posts
	 * the field keeps its name. Network calls make this an off-UI-thread method, as
	 * GetServerIpAddressAsync uses it.
	 */
	public void findServerIpAddress(String serverName)// this method retrieves the server ipaddress w.r.t serverName. If server connection fails , 
	//retry two times.
	{
		MainActivity.globalServerName = serverName;
		SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getActivity());

		if (!MainActivity.globalServerName.equalsIgnoreCase("ip-fastest.servers.example"))
		{
			// An ELIT subscription with daysLeft of 0 or more keeps the random name. Any FREE
			// subscription, or an ELIT one with negative days, is sent to the free server. A
			// subscription with neither word is left as it is.
			if(MainActivity.globalServerName.equalsIgnoreCase("ip-rnd.servers.example")){  //Random Server 
				//check if the user is on trial or expired, limit the scope to ip-free for these users
				String subscription = preferences1.getString("SUBSCRIPTION","");
				String expirydate = preferences1.getString("EXPIRY","");
				// findDaysToExpire throws on an EXPIRY that is not empty, not the expired marker,
				// and not year-month-day numbers, and nothing here catches that exception.
				int daysLeft = findDaysToExpire(expirydate); //Days to expire
				if ((daysLeft < 0 && subscription.contains("FREE")) || 
						((daysLeft >= 0 && subscription.contains("FREE"))) ||
						((daysLeft < 0 && subscription.contains("ELIT")) ||
								((daysLeft >= 0 && subscription.contains("ELIT")))))
				{
					if (daysLeft < 0 && subscription.contains("FREE"))
					{
						MainActivity.globalServerName = "ip-free.servers.example";
					}
					else if (daysLeft >= 0 && subscription.contains("FREE"))
					{
						MainActivity.globalServerName = "ip-free.servers.example";
					}
					else if (daysLeft < 0 && subscription.contains("ELIT"))
					{
						MainActivity.globalServerName = "ip-free.servers.example";
					}
					else if (daysLeft >= 0 && subscription.contains("ELIT"))
					{
						MainActivity.globalServerName = "ip-rnd.servers.example";
					}
				}
			}

			try
			{
				String param = "name=" + URLEncoder.encode(MainActivity.globalServerName, "UTF-8");


				URL url = new URL("https://sslb.gateway.example/getipaddress.php");

				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000); //set timeout to 5 seconds  
				conn.setReadTimeout(10000);
				conn.setRequestMethod("POST");
				// URL-encoded text is ASCII, so getBytes().length equals the number of characters
				// sent under the fixed streaming length.
				conn.setFixedLengthStreamingMode(param.getBytes().length);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); //(key, value)

				//send the param string
				PrintWriter out = new PrintWriter(conn.getOutputStream());
				out.print(param);
				out.close();

				Scanner inStream = new Scanner(conn.getInputStream());
				String response=null;

				//process the response, keeping the last line
				while(inStream.hasNextLine()){
					response= inStream.nextLine();
				}
				inStream.close();
				conn.disconnect();
				// Only the last line survives: a reply of "x" then "y" sets the name to y, and an
				// empty reply leaves the name unchanged.
				if(response!=null){
					MainActivity.globalServerName = response.toString();
				} 

			}catch(IOException e) {
				e.printStackTrace();

				//if it fails, try second time
				try
				{
					// The first attempt left the name unchanged, so the same name is posted to the
					// backup resolver.
					String param = "name=" + URLEncoder.encode(MainActivity.globalServerName, "UTF-8");


					URL url = new URL("http://203.0.113.10/getipaddress.php");

					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000); //set timeout to 5 seconds  
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setFixedLengthStreamingMode(param.getBytes().length);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); //(key, value)

					//send the param string
					PrintWriter out = new PrintWriter(conn.getOutputStream());
					out.print(param);
					out.close();

					Scanner inStream = new Scanner(conn.getInputStream());
					String response=null;

					//process the response, keeping the last line
					while(inStream.hasNextLine()){
						response= inStream.nextLine();
					}
					inStream.close();
					conn.disconnect();
					if(response!=null){
						MainActivity.globalServerName = response.toString();
					} 

				}catch(IOException e1) {
					e1.printStackTrace();
					System.err.println("Server connection time out for second time ");

					//if it fails, try third time
					try
					{
						// Third attempt, against the same backup resolver. A failure here only
						// logs and leaves the name as it was.
						String param = "name=" + URLEncoder.encode(MainActivity.globalServerName, "UTF-8");


						URL url = new URL("http://203.0.113.10/getipaddress.php");

						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						conn.setConnectTimeout(5000); //set timeout to 5 seconds  
						conn.setReadTimeout(10000);
						conn.setRequestMethod("POST");
						conn.setFixedLengthStreamingMode(param.getBytes().length);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); //(key, value)

						//send the param string
						PrintWriter out = new PrintWriter(conn.getOutputStream());
						out.print(param);
						out.close();

						Scanner inStream = new Scanner(conn.getInputStream());
						String response=null;

						//process the response, keeping the last line
						while(inStream.hasNextLine()){
							response= inStream.nextLine();
						}
						inStream.close();
						conn.disconnect();
						if(response!=null){
							MainActivity.globalServerName = response.toString();
						} 

					}catch(IOException e2) {
						e2.printStackTrace();
						System.err.println("Server connection time out for third time ");
					}

				}

			}

		} 
		else {	
			// Empty when no ping search has stored a result yet.
			MainActivity.globalServerName = preferences1.getString("FASTESTSERVER", "");
		} // END FASTEST SERVER CONDITION //END GETTING IP ADDRESS
	}

	/**
	 * Returns whole days from now until 23:59 local time on the EXPIRY date, truncated toward
	 * zero. For example, 13 hours left gives 0 and 30 hours left gives 1, while 13 hours past also
	 * gives 0. Both the expired marker and an empty string give 0, since they measure from the
	 * current time.
	 */
	public static  int findDaysToExpire(String expiryDate){ //Finds number of days remaining for subscription to expire.
		Date d1;
		String input = expiryDate;
		String[] dates = input.split("-");
		if(dates[0].equalsIgnoreCase("***EXPIRED**") || dates[0].equalsIgnoreCase("")){ 
			d1 = new Date();} 
		else{ 
			// Calendar months start at 0, hence the minus one. All three parts must be numeric, or
			// Integer.valueOf throws NumberFormatException; fewer than three parts throws
			// ArrayIndexOutOfBoundsException.
			d1 = new GregorianCalendar(Integer.valueOf(dates[0]), Integer.valueOf(dates[1])-1, Integer.valueOf(dates[2]), 23, 59).getTime();
		}

		Date today = new Date();

		// 86400000 is the number of milliseconds in a day.
		int days_left = (int) ((d1.getTime() - today.getTime())/86400000L);

		return days_left;

	}

	/**
	 * Authenticates the user at the proxy server with the given name.
	 * Returns "KO" if the server address is not available, otherwise the
	 * server's answer and the server address joined by "_".
	 */
	public static String AuthProxy(String Username, String Password,String Server) {
		String urls="";
		String vpnAuth = new String("");
		// The lookup returns the literal Not Available text when its fallback fails, and this
		// contains test catches it.
		String serverip = proxy_serverIpAddress(Server);
		if(serverip.contains("Not Available")){
			return "KO";
		}else{
			// credentials are encoded so that special characters stay inside their query parameter
			if(serverip.contains("gateway.example")){
				// Hosts in the gateway domain are reached over HTTPS on port 3143; any other
				// address is reached over plain HTTP on port 3180.
				urls = "https://" + serverip + ":3143/cgi-bin/proxyauth?login=" + Uri.encode(Username) + "&pwd=" + Uri.encode(Password);
			}else{
				urls = "http://" + serverip + ":3180/cgi-bin/proxyauth?login=" + Uri.encode(Username) + "&pwd=" + Uri.encode(Password);
			}
		}

		URL url=null;
		try {
			url = new URL(urls);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
			urlConnection.setReadTimeout(15000);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			String httpAnswer = readStream(in);
			// Replies of one character or less count as no answer. vpnAuth then stays empty, so
			// the result starts with the underscore.
			if(httpAnswer.length()>1){vpnAuth = httpAnswer;}

		}catch (IOException e)
		{
			Log.e("URL: Exception", "AuthProxy() unknown host exception");
		}

		finally {
			urlConnection.disconnect();
		}

		// With reply OK and address A this returns "OK_A"; an empty reply gives "_A".
		return  vpnAuth +"_"+serverip;
	}


	/**
	 * Turns a server prefix such as ip-us into a hostname in the gateway domain and asks a lookup
	 * service for its address. It tries the HTTPS lookup first, then the HTTP one up to twice
	 * while the answers stay empty. An exception during a fallback returns "Not Available". A
	 * non-empty answer is returned as the address; otherwise the hostname itself comes back.
	 */
	public static String proxy_serverIpAddress(String proxy_server_name){

		// Only names containing ip- are expanded; any other name is queried as given.
		if(proxy_server_name.contains("ip-")){
			proxy_server_name = proxy_server_name + ".gateway.example";
		}
		String urlip = new String("https://apissl.backup.example/getipaddressname.php?name="+proxy_server_name); 

		String httpAnswer = new String("");
		URL url=null;
		try {
			url = new URL(urlip);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		HttpURLConnection urlConnection = null;

		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
			urlConnection.setReadTimeout(15000);

		} catch (IOException e) {
			e.printStackTrace();
		}


		try {

			InputStream in= new BufferedInputStream(urlConnection.getInputStream());
			httpAnswer = readStream(in);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			urlConnection.disconnect();
		}



		// An empty answer triggers the next attempt, whether it came from a failed request or an
		// empty body.
		if(httpAnswer.equals("")){
			urlip = new String("http://203.0.113.10/getipaddressname.php?name="+proxy_server_name);

			url=null;
			try {
				url = new URL(urlip); 
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			urlConnection = null;

			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
				urlConnection.setReadTimeout(15000);

			} catch (IOException e) {
				e.printStackTrace();
			}


			try {

				InputStream in= new BufferedInputStream(urlConnection.getInputStream());
				httpAnswer = readStream(in);

			} catch (IOException e) {
				e.printStackTrace();
				return proxy_server_name = "Not Available";
			} finally {
				urlConnection.disconnect();
			}

		}

		// Same request as the previous fallback, run once more if that one produced an empty body.
		if(httpAnswer.equals("")){
			urlip = new String ("http://203.0.113.10/getipaddressname.php?name="+proxy_server_name);

			url=null;
			try {
				url = new URL(urlip); 
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			urlConnection = null;

			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000); //WAITING FOR 10 secs
				urlConnection.setReadTimeout(15000);

			} catch (IOException e) {
				e.printStackTrace();
			}


			try {

				InputStream in= new BufferedInputStream(urlConnection.getInputStream());
				httpAnswer = readStream(in);

			} catch (IOException e) {
				e.printStackTrace();
				return proxy_server_name = "Not Available";
			} finally {
				urlConnection.disconnect();
			}

		}


		// When every answer was empty and nothing threw, the expanded hostname is returned, so
		// AuthProxy then connects by name.
		if(!httpAnswer.equals("")){
			proxy_server_name = httpAnswer;
		}


		return proxy_server_name;

	}

	/**
	 * Logs in at a proxy in the background and, on success, opens SimpleBrowser pointed at the
	 * proxy's address. Its parameters are the server prefix, the user name and the password, in
	 * that order.
	 */
	private class AsyncProxyAuth extends AsyncTask<String,String,String>{
		/**
		 * Shown when the task object is built on the UI thread, before execute is called.
		 * onPreExecute then only makes it cancelable.
		 */
		final ProgressDialog myPd_ring  = ProgressDialog.show(getActivity(), getResources().getString(R.string.Auth_Proxy), getResources().getString(R.string.Auth_Proxy), true);

		@Override
		protected  String doInBackground(String... params) {
			// Reorders the parameters for AuthProxy and appends the prefix. A success reads
			// "OK_address_ip-us" and a lookup failure "KO_ip-us".
			String result = AuthProxy(params[1], params[2], params[0]);
			return result +"_"+params[0];
		}
		@Override
		protected void onPostExecute (String result) {
			myPd_ring.dismiss();
			String delimiter = "_"; 
			// Splitting on _ gives the reply, the address and the prefix. The reply counts as
			// success if it contains OK anywhere, so "KO" fails.
			String[] temp_result = result.split(delimiter);

			if(!temp_result[0].contains("OK")){
				Toast.makeText(getActivity(), getResources().getString(R.string.NoAuth_Proxy),Toast.LENGTH_LONG).show();
			}
			else if(temp_result[0].contains("OK")) {//Authentication was successful, open internal browser
				Intent myIntent  = new Intent(getActivity(), SimpleBrowser.class);
				// temp_result[1] is the address that AuthProxy resolved.
				myIntent.putExtra("server", ""+temp_result[1]);
				startActivity(myIntent);
			}	
			else
			{
				Toast.makeText(getActivity(), "Internal Error: Cannot Authenticate Proxy", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			myPd_ring.setCancelable(true);
		}

	}

	/**
	 * Resolves the current MainActivity.globalServerName in the background, then starts or stops
	 * the VPN for the list position passed in as a string.
	 */
	private class GetServerIpAddressAsync extends AsyncTask<String,Void,String>{

		@Override
		protected String doInBackground(String... params) {
			findServerIpAddress(MainActivity.globalServerName);

			return params[0];
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread, where startVPN can show toasts and start activities. The
			// parameter must be a decimal index into the profile list.
			startVPN(Integer.parseInt(result));
		}

		@Override
		protected void onPreExecute() {
			// Shown on the UI thread before the blocking resolution starts.
			Toast.makeText(getActivity(), getResources().getString(R.string.obtaining_ip_wait), Toast.LENGTH_LONG).show();
		} 

	}
	private class GetCurrentCountryOnClick extends AsyncTask<String,Void,String>{ //gets the current country and shows it in a toast
		//used when the check ip entry is pressed
		@Override
		protected String doInBackground(String... params) {
			// Runs off the UI thread, where myCountry's blocking HTTP calls are allowed.
			final Context context = getActivity();
			SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor1 = preferences1.edit();

			// myCountry also writes COUNTRY. This task adds NEWCOUNTRY, which getView reads on
			// each bind.
			String myip =  myCountry(context);


			editor1.putString("NEWCOUNTRY", myip);
			editor1.commit();

			return myip; 
		}

		@Override
		protected void onPostExecute(String result) {
			// Shows checkip_label followed by either the lookup answer or the not-available text.
			Toast.makeText(getActivity(), getResources().getString(R.string.checkip_label)+result, Toast.LENGTH_LONG).show();

		}

		@Override
		protected void onPreExecute() {
			Toast.makeText(getActivity(), getResources().getString(R.string.updating_ip), Toast.LENGTH_SHORT).show();
		} 

	}
	/**
	 * Same lookup as GetCurrentCountryOnClick, but the result goes into the IP text box and
	 * failures are retried. The text view is fetched when the task is built, so the task must be
	 * created after onCreateView has returned.
	 */
	public class GetCurrentCountry extends AsyncTask<String,Void,String>{ //gets current country and shows it in the ip address textbox

		TextView txtActualIp = (TextView) getView().findViewById(R.id.txtActualIp);
		@Override
		protected String doInBackground(String... params) {
			final Context context = getActivity();
			SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor1 = preferences1.edit();

			String myip =  myCountry(context);	
			editor1.putString("NEWCOUNTRY", myip);
			editor1.commit();
			return myip; 
		}

		@Override
		protected void onPostExecute(String result) {
			txtActualIp.setText(result);
			updatedIpAndCountry=true;

			// Retries only on the exact not-available text. Traced: the first failure raises the
			// count to 1, then to 2 and 3. The fourth failure sees 3, which is not below 3, and
			// resets the count, so one call makes at most four attempts.
			if  ( result.equalsIgnoreCase("Not Available. Click To Refresh") && countryRetryCount<3) {

				countryRetryCount++;
				new GetCurrentCountry().execute("");//retries up to 3 times
			}
			else { countryRetryCount=0;}
		}

		@Override
		protected void onPreExecute() {  // <- called in GUI process

			// Runs on the UI thread before doInBackground, so the placeholder text shows while the
			// lookup runs.
			txtActualIp.setText(getResources().getString(R.string.updating_ip));
		} 
	}

	/**
	 * Pings one server and folds its result into the running minimum kept in fastestPing and
	 * FASTESTSERVER.
	 */
	private class pingFastestServerAsync extends AsyncTask<String,Void,String>{ //Pings one server

		@Override
		protected String doInBackground(String... params) {
			// Several ping tasks run at once on THREAD_POOL_EXECUTOR, so the shared static counter
			// is updated under the class lock.
			synchronized (ProxyProfileList.class) { pingCount++; }
			String avgPingTime = ping(params[0]);
			// Returns index_ip_avg, for example "3_h_12.5" for server h at list index 3, or null
			// when the ping failed.
			return avgPingTime != null ? params[1] + "_" + avgPingTime : null;
		}

		@Override
		protected void onPostExecute(String result) {
			// result is null or INDEX_IP_PING
			pingsCompleted++;
			SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getActivity());
			SharedPreferences.Editor editor1 = preferences1.edit();

			// pingsCompleted was raised above, before this null check, so failed pings still let
			// the countdown finish. Only successful results can change the best server.
			if(result!=null){
				String[] serverResult = result.split("_");
				// The first success becomes the best by default. serverResult[1] is the address
				// and serverResult[2] the average in ms.
				if(fastestPing==0){
					fastestPing = Float.parseFloat(serverResult[2]);
					editor1.putString("FASTESTSERVER", ""+serverResult[1]);
					editor1.commit();
				}

				// The progress message shows the pings started over the list size, plus the best
				// average so far.
				progressDialog.setMessage(getResources().getString(R.string.fastest_server_conn1)+" "+pingCount+"/"+serversLength+getResources().getString(R.string.fastest_server_conn2)+" "+(float)fastestPing +"ms");

				// A later, faster reply replaces both values. With averages 30.5, 12.0 and 45.0
				// arriving in that order, fastestPing ends at 12.0 and FASTESTSERVER holds that
				// server's address.
				if(Float.parseFloat(serverResult[2])<fastestPing){
					fastestPing=Float.parseFloat(serverResult[2]);
					editor1.putString("FASTESTSERVER", ""+serverResult[1]);
					editor1.commit();
				}
			}
		}

		@Override
		protected void onPreExecute() {
		} 

	}

	/**
	 * Fetches the server list, pings every server in parallel, and waits for all the pings. It
	 * then resolves the fastest server and starts the VPN for the fastest-server profile position.
	 * onPreExecute resets the counters and shows the progress dialog that the later steps update
	 * and dismiss.
	 */
	private class getFastestServersListAsync extends AsyncTask<String,Void,String>{ //Perform Asynctask to fetch fastest servers
		int position1=0;
		@Override
		protected String doInBackground(String... params) {
			String fastestServersListRaw = getFastestServersList();
			return fastestServersListRaw;
		}

		@Override
		protected void onPostExecute(String result) {  //Should only execute once
			// An empty body, which is how getFastestServersList reports failure, ends the search
			// here.
			if (result.length() == 0) {
				progressDialog.dismiss();
				Toast.makeText(getActivity(), "Internal Error: Cannot Get Server List", Toast.LENGTH_LONG).show();
				return;
			}
			// Entries are separated by #, so "h1#h2#h3" yields three servers. split drops trailing
			// empty entries, but a leading # would add an empty first entry.
			String[] servers = result.split("#");
			serversLength = servers.length;

			String[] ss = new String[(servers.length)];

			//CountDownTimer is used to dismiss the progress dialog after all the server pings are complete
			CountDownTimer cT = new CountDownTimer((servers.length)*250, 1000L) {
				// The window is 250 ms per server, with a one-second tick that does nothing. For
				// 20 servers the first window is 5 s.
				@Override
				public void onTick(long millisUntilFinished) {
				}
				@Override
				public void onFinish() {
					// If some pings are still running, the same window starts again, so the search
					// waits in steps until pingsCompleted reaches serversLength.
					if (pingsCompleted < serversLength) {
						start();
						return;
					}
					//Do this after all the server pings are complete
					progressDialog.dismiss();

					//Select fastest server and create connection
					pingFastestServerAsync pfs = new pingFastestServerAsync();
					pfs.execute("",""); 

					Toast.makeText(getActivity(), getResources().getString(R.string.fastest_server_conn),Toast.LENGTH_SHORT).show();

					final SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getActivity());

					// Positions index the name-sorted profile list: 5 on tablets and 40 on phones.
					// These are the same numbers the row tables use for the fastest-server row.
					// The position is also stored under ITEMPOS, as a row tap would do.
					if (isTablet(getActivity())) {
						position1=5; }
					else {position1 = 40; }
					final SharedPreferences.Editor editor1 = preferences1.edit();
					editor1.putString("ITEMPOS", position1 + "");
					editor1.commit();

					String selected_item = "" + position1;

					// Resets the MainActivity state so startVPN launches instead of disconnecting.
					// It also sets the fastest name, which findServerIpAddress replaces with
					// FASTESTSERVER.
					MainActivity.connattempts = 1;
					MainActivity.connected = false;
					MainActivity.globalServerName = "ip-fastest.servers.example";

					// Resolution and the VPN start happen in the new task; this timer callback
					// does no network work.
					new GetServerIpAddressAsync().execute(position1 + "");
				}
			};
			cT.start();

			for(int i=0;i<serversLength;i++) //Iterate through the servers lists and ping each one
			{
				// Each server gets its own task on the thread pool, so pings overlap instead of
				// queuing on AsyncTask's default serial executor.
				pingFastestServerAsync pfs = new pingFastestServerAsync();
				try{
					// The list index travels as the second parameter. A task that fails to start
					// is counted as completed so the countdown can still end.
					pfs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, servers[i],""+i); //added the counter index 
				} catch (Exception e) {pingsCompleted++;}
			}
		}

		@Override
		protected void onPreExecute() {
			// Counters restart for each search. The dialog is cancelable, but cancelling it only
			// hides it and does not stop the pings already queued.
			pingCount = 1;
			pingsCompleted = 0;
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setIndeterminate(true); 
			progressDialog.setCancelable(true);	
			progressDialog.setMessage(getResources().getString(R.string.serverlist));
			progressDialog.show();

		} 
	}

	/**
	 * Orders profiles for the TreeSet in setListAdapter: null profiles first, then profiles with
	 * null names, then by String.compareTo on the names.
	 */
	static class VpnProfileNameComparator implements Comparator<VpnProfile> {
		@Override
		public int compare(VpnProfile lhs, VpnProfile rhs) {
			// Same-reference pairs, including two nulls, compare equal before any field is read.
			if(lhs==rhs)
				return 0;
			if(lhs==null)
				return -1;
			if(rhs==null)
				return 1;
			if(lhs.mName==null)
				return -1;
			if(rhs.mName==null)
				return 1;
			// compareTo is case-sensitive, so "Zulu" sorts before "alpha". Equal names compare as
			// 0, and the TreeSet keeps only one of them.
			return lhs.mName.compareTo(rhs.mName);
		}
	}
}
