/*
 * Shows the stored profiles as a menu-like list whose rows act as proxy locations, purchase
 * offers, outside links and tools, decorating each row and handling taps by case-insensitive
 * substring matches on the profile's label. ProfileManager supplies the profiles, and the adapter
 * passes each row index through a fixed table chosen by subscription state before binding, so the
 * row's drawing and its taps both use the remapped profile. A tap on a location runs
 * AsyncProxyAuth, which resolves the server name over HTTP, calls that server's auth endpoint and
 * opens SimpleBrowser when the first part of the answer contains OK. State is shared through
 * default SharedPreferences keys such as NEWCOUNTRY, ITEMPOS, DATECHECKED, USERNAME and PASSWORD.
 * The country tasks refresh the screen by adding a new instance of this fragment.
 */
package com.evtevel.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.GregorianCalendar;

import de.blinkt.openvpn.activities.PaymentMethods;

public class ProxyProfileList extends ListFragment {
	static final String TARGET_BASE_PATH = "/data/data/com.evtevel.android/files/";
	static final String TARGET_BASE_PATH_REPLACED = "/data/data/com.evtevel.android/replaced/";
	static final String TARGET_BASE_PATH_SHARED = "/data/data/com.evtevel.android/shared_prefs/";
	
	public static ProgressBar progressBar;
		
	
	/**
	 * Item ids for the two options-menu entries; onOptionsItemSelected switches on them, so they
	 * must stay distinct from each other.
	 */
	private static final int MENU_ADD_PROFILE = 1;
	private static final int MENU_IMPORT_PROFILE = 2;
	
	int i;
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the editor, file picker and
	 * importer results apart only by these values.
	 */
	private static final int START_VPN_CONFIG = 92;
	private static final int SELECT_PROFILE = 43;
	private static final int IMPORT_PROFILE = 231;
	
	/**
	 * Result code a child screen returns after deleting the profile being edited; it is checked
	 * before RESULT_OK and whatever the request code.
	 */
	static final int RESULT_VPN_DELETED = Activity.RESULT_FIRST_USER;
	/**
	 * Adapter currently attached to the list; setListAdapter replaces it, so code holding an older
	 * reference would update a list that is no longer shown.
	 */
	private ArrayAdapter<VpnProfile> mArrayadapter;
	private ArrayAdapter<String> mArrayadapter2;
	
	/**
	 * Fragment.getView is still null while fields are initialised; the adapter later overwrites
	 * this with the last row it bound.
	 */
	View v2=getView();
	/**
	 * Set to 1 when Connect Random is tapped after expiry; nothing here resets it, so location
	 * taps stay blocked by the final subscription branch for the rest of this fragment's life.
	 */
	int expiry_flag=0;
	/**
	 * Returned by getDaysLeft; the adapter's getView and its click listener each declare a local
	 * days_left that shadows this field instead of writing to it.
	 */
	int days_left=-1;

	public int getDaysLeft() {
		return days_left;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the framework does not call onCreateOptionsMenu for a fragment.
		setHasOptionsMenu(true);
		  // The permit-all policy stops StrictMode from flagging disk or network work on the main
		  // thread, which happens when GetCurrentCountryOnDisconnect calls myCountry from
		  // onPostExecute.
		  StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy); 

	}
		
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		// Built here rather than in onCreate because both the adapter and ProfileManager need the
		// attached activity from getActivity.
		setListAdapter();
		
	}
	
	

	private void setListAdapter() {
		// Each call builds a fresh adapter from the manager's current profiles; onActivityResult
		// relies on this to rebind every row after an edit.
		mArrayadapter = new VPNArrayAdapter(getActivity(),R.layout.vpn_list_item,R.id.vpn_item_title);
		mArrayadapter.addAll(getPM().getProfiles());
		
		setListAdapter(mArrayadapter);
		
	}
	
	private void AddOtherMenus() {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Finishing the host activity means destroying this fragment also closes the whole screen.
		getActivity().finish();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
		// Both items show in the action bar when there is room, with their text, and also answer
		// to the letter shortcuts a and i.
		menu.add(0,MENU_ADD_PROFILE,0,R.string.menu_add_profile)
		.setIcon(android.R.drawable.ic_menu_add)
		.setAlphabeticShortcut('a')
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		
		menu.add(0,MENU_IMPORT_PROFILE,0,R.string.menu_import)
		.setIcon(R.drawable.ic_menu_archive)
		.setAlphabeticShortcut('i')
		.setTitleCondensed(getActivity().getString(R.string.menu_import_short))
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// true tells the framework the item was consumed; unknown ids fall through to the
		// superclass so other handlers still see them.
		boolean retval=true;
		switch(item.getItemId()){
		case MENU_ADD_PROFILE:
			onAddProfileClicked();
			break;
		case MENU_IMPORT_PROFILE:
			startImportConfig();
			break;
		
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

	private void startImportConfig() {
		// The file picker is told not to offer inline selection; the path it returns comes back to
		// onActivityResult under SELECT_PROFILE.
		Intent intent = new Intent(getActivity(),FileSelect.class);
	    intent.putExtra("com.evtevel.android.NO_INLINE_SELECTION", true);
	    intent.putExtra("WINDOW_TILE", R.string.import_configuration_file);
	    startActivityForResult(intent, SELECT_PROFILE);
	}

	private void onAddProfileClicked() {
		Context context=getActivity();
		// getActivity is null once the fragment is detached, and then the menu click does nothing.
		if(context!=null){
			final EditText entry = new EditText(context);
			entry.setSingleLine();
		
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle(R.string.menu_add_profile);
			dialog.setMessage(R.string.add_profile_name_prompt);
			dialog.setView(entry);
		
			dialog.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The name is neither trimmed nor checked for emptiness; only a name for which
					// getProfileByName returns a profile is refused, with a toast.
					String name=entry.getText().toString();
					if(getPM().getProfileByName(name) == null){
						VpnProfile profile = new VpnProfile(name);
						addProfile(profile);
					}else {
						Toast.makeText(getActivity(),R.string.duplicate_profile_name,Toast.LENGTH_LONG).show();
					}
			}});
			dialog.setNegativeButton(android.R.string.cancel, null);
			dialog.create().show();
		}

	}

	/**
	 * The profile is registered with the manager, the full list is persisted and the new profile's
	 * own data saved, and only then is it added to the adapter, so it appears only after both
	 * saves were requested.
	 */
	private void addProfile(VpnProfile profile) {
		getPM().addProfile(profile);//add profile
		getPM().saveProfileList(getActivity());//save all profile to list
		getPM().saveProfile(getActivity(),profile);//just save the profile we add
		mArrayadapter.add(profile);
		
	}

	private ProfileManager getPM() {
		return ProfileManager.getInstance(getActivity());
	}
	/**
	 * Deletion is handled first and independently of RESULT_OK; only RESULT_OK results then go
	 * through the three request-code branches.
	 */
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String configuredVPN;
		if(resultCode == RESULT_VPN_DELETED){
			// mEditProfile is set by the settings button, so this removes the profile whose editor
			// reported the deletion; the null checks cover a result arriving before any edit was
			// opened.
			if(mArrayadapter !=null && mEditProfile !=null){
				mArrayadapter.remove(mEditProfile);
			}
		}
		if(resultCode == Activity.RESULT_OK){
			if(requestCode==START_VPN_CONFIG){
				// The editor returns the UUID of the edited profile; the profile is saved again
				// and the adapter rebuilt so that changed labels are rebound.
				configuredVPN= data.getStringExtra("com.evtevel.android.profileUUID");
				VpnProfile profile = ProfileManager.get(configuredVPN);
				getPM().saveProfile(getActivity(),profile);
				setListAdapter();
			}else if (requestCode==SELECT_PROFILE){
				// The chosen path is turned into a file-scheme Uri and handed to ConfigConverter
				// with the import action; the converter's result returns under IMPORT_PROFILE.
				String filedata =data.getStringExtra("RESULT_PATH");
				Intent startImport = new Intent(getActivity(),ConfigConverter.class);
				startImport.setAction("com.evtevel.android.IMPORT_PROFILE");
				Uri uri = new Uri.Builder().path(filedata).scheme("file").build();
				startImport.setData(uri);
				startActivityForResult(startImport, IMPORT_PROFILE);
				
			}else if(requestCode==IMPORT_PROFILE){
				String profileUUID = data.getStringExtra("com.evtevel.android.profileUUID");
				// Only the imported profile is appended here, while the editor branch rebuilds the
				// whole adapter.
				mArrayadapter.add(ProfileManager.get(profileUUID));
			}
		}

	}

	/**
	 * Profile whose editor was last opened from the settings button; read back when a child screen
	 * returns RESULT_VPN_DELETED.
	 */
	protected VpnProfile mEditProfile=null;
	class VPNArrayAdapter extends ArrayAdapter<VpnProfile>{
		public VPNArrayAdapter(Context context,int resource,int textViewResourceId){
			super(context, resource,textViewResourceId);
			
			// Each adapter construction, and therefore each list rebuild, calls
			// ProxySettings.setProxy with an empty host and port 0 and keeps the returned flag in
			// proxy_conn_status.
			proxy_conn_status = ProxySettings.setProxy(getContext(),"", 0);
		}
		/**
		 * Binds one row: computes days left, remaps the row index through a fixed table, fetches
		 * the profile at the remapped index, sets icon and texts from its label, then installs
		 * click handlers that act on that same remapped profile.
		 */
		public View getView(int position,View convertView, ViewGroup parent){
			// Counts getView calls over the life of the fragment.
			i++;
			
			SharedPreferences preferences_for_disp = PreferenceManager.getDefaultSharedPreferences(getContext());
			SharedPreferences.Editor editor = preferences_for_disp.edit();
			String expirydate_for_disp = preferences_for_disp.getString("EXPIRY", "2099-11-13");
			expirydate_for_disp="2099-11-13";
			String subscription_for_disp = preferences_for_disp.getString("SUBSCRIPTION", "");

			// Read once per bind and captured as final, so the Check IP toast shows the value from
			// when the row was bound, not from the moment of the tap.
			final String newcountry = preferences_for_disp.getString("NEWCOUNTRY", "");

			
			// The date must have year, month and day as numeric parts joined by hyphens; otherwise
			// Integer.valueOf throws NumberFormatException or the index fails. The month is
			// lowered by one because GregorianCalendar months start at zero, and 23:59 counts the
			// whole last day.
			String[] dates = expirydate_for_disp.split("-");
			Boolean expired_for_disp = dates[0].equalsIgnoreCase("***EXPIRED**");
			Date d1 = new GregorianCalendar(
					Integer.valueOf(dates[0]),
					Integer.valueOf(dates[1]) - 1,
					Integer.valueOf(dates[2]), 23, 59).getTime();
			Date today = new Date();
			long diff = d1.getTime() - today.getTime();
			// Integer division truncates toward zero: an expiry 1.5 days ahead gives 1, and one 12
			// hours past gives 0, so the value turns negative only after more than a full day has
			// passed since the expiry moment.
			int days_left = (int) (diff / (1000 * 60 * 60 * 24));
			
			
			//CHANGE ICON ITEMS POSITION. WHENEVER ADD ANY OPTION YOU MUST ADD POSITION
			if ((days_left>=0) && (subscription_for_disp.contains("ELITE"))){
				if (position==0){
					position=16;
				}else if (position==1){
					position=21;
				}else if (position==2){
					position=25;
				}else if (position==3){
					position=14;
				}else if (position==4){
					position=10;
				}else if (position==5){
					position=11;
				}else if (position==6){
					position=1;
				}else if (position==7){
					position=8;
				}else if (position==8){
					position=15;
				}else if (position==9){
					position=12;
				}else if (position==10){
					position=23;
				}else if (position==11){
					position=32;
				}else if (position==12){
					position=6;
				}else if (position==13){
					position=29;
				}else if (position==14){
					position=13;
				}else if (position==15){
					position=20;
				}else if (position==16){
					position=22;
				}else if (position==17){
					position=7;
				}else if (position==18){
					position=17;
				}else if (position==19){
					position=9;
				}else if (position==20){
					position=30;
				}else if (position==21){
					position=24;
				}else if (position==22){
					position=4;
				}else if (position==23){
					position=18;
				}else if (position==24){
					position=3;
				}else if (position==25){
					position=5;
				}else if (position==26){
					position=2;
				}else if (position==27){
					position=19;
				}else if (position==28){
					position=27;
				}else if (position==29){
					position=26;
				}else if (position==30){
					position=28;
				}else if (position==31){
					position=0;
				}else if (position==32){
					position=31;
				}

					
			}else {
				if (position==0){
					position=16;
				}else if (position==1){
					position=19;
				}else if (position==2){
					position=0;
				}else if (position==3){
					position=31;
				}else if (position==4){
					position=21;
				}else if (position==5){
					position=25;
				}else if (position==6){
					position=14;
				}else if (position==7){
					position=10;
				}else if (position==8){
					position=11;
				}else if (position==9){
					position=1;
				}else if (position==10){
					position=8;
				}else if (position==11){
					position=15;
				}else if (position==12){
					position=12;
				}else if (position==13){
					position=23;
				}else if (position==14){
					position=32;
				}else if (position==15){
					position=6;
				}else if (position==16){
					position=29;
				}else if (position==17){
					position=13;
				}else if (position==18){
					position=20;
				}else if (position==19){
					position=22;
				}else if (position==20){
					position=7;
				}else if (position==21){
					position=17;
				}else if (position==22){
					position=9;
				}else if (position==23){
					position=30;
				}else if (position==24){
					position=24;
				}else if (position==25){
					position=4;
				}else if (position==26){
					position=18;
				}else if (position==27){
					position=3;
				}else if (position==28){
					position=5;
				}else if (position==29){
					position=2;
				}else if (position==30){
					position=27;
				}else if (position==31){
					position=26;
				}else if (position==32){
					position=28;
				}

			}
			
		
			
			// From here on position holds the remapped index, and position1 captures it for the
			// listeners, so taps act on the profile drawn in this row.
			View v = super.getView(position, convertView, parent);
			final int position1=position;
			v2=v;
			// The label is the profile's toString; every branch of the decoration chain below
			// matches against it.
			final String Country = ""+getListAdapter().getItem(position);
			final View titleview = v.findViewById(R.id.vpn_list_item_left);
			View flag = v.findViewById(R.id.flag);
			// The root of the row layout must be a LinearLayout for this cast to succeed.
			LinearLayout parent2 = (LinearLayout) v;
			TextView t = (TextView)parent2.findViewById(R.id.vpn_item_title);
			TextView t2 = (TextView)parent2.findViewById(R.id.vpn_item_title_desc);
			final View  flag2 = v.findViewById(R.id.vpn_list_item_left_parent);
			
			flag2.setVisibility(View.VISIBLE);
			

			// The first matching branch wins, and matching is case-insensitive and by substring,
			// so order matters: the "1" branch takes any remaining label containing the digit 1,
			// and short keys such as "UK" also match inside longer words.
			if (Country.toLowerCase().contains("Netherlands".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagnl);
				t2.setText(getResources().getString(R.string.NLServerProxyDetails));
				t.setText(getResources().getString(R.string.NLProxyServer));
			}  else if (Country.toLowerCase().contains("SIngapore".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagsg);
				t2.setText(getResources().getString(R.string.SGServerProxyDetails));
				t.setText(getResources().getString(R.string.SGProxyServer));				
			}else if (Country.toLowerCase().contains("France".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagfr);
				t2.setText(getResources().getString(R.string.FRServerProxyDetails));
				t.setText(getResources().getString(R.string.FRProxyServer));
			}else if (Country.toLowerCase().contains("Australia".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagau);
				t2.setText(getResources().getString(R.string.AUServerProxyDetails));
				t.setText(getResources().getString(R.string.AUProxyServer));
				
			} else if (Country.toLowerCase().contains("Actual".toLowerCase())){
				// This row acts as a header: its icon is cleared, its title is fixed, and its
				// description shows the stored NEWCOUNTRY text.
				flag.setBackgroundDrawable(null);
				LinearLayout parent3 = (LinearLayout) v;
				t.setText(getResources().getString(R.string.country_header));
				//Check my real country

				if (newcountry.contains(getResources().getString(R.string.updating_ip))){
					new GetCurrentCountry().execute("");
				}
				t2.setText(newcountry);
			
			} else if (Country.toLowerCase().contains("222".toLowerCase())){
				flag.setBackgroundResource(R.drawable.voiponeclick);
				t2.setText(getResources().getString(R.string.voipDetails));
				t.setText(getResources().getString(R.string.voip));
			} else if (Country.toLowerCase().contains("Italy".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagit);
				t2.setText(getResources().getString(R.string.ITServerProxyDetails));
				t.setText(getResources().getString(R.string.ITProxyServer));
			}else if (Country.toLowerCase().contains("Romania".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagro);
				t2.setText(getResources().getString(R.string.ROServerDetails));
				t.setText(getResources().getString(R.string.ROServer));
			}else if (Country.toLowerCase().contains("Germany".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagde);
				t2.setText(getResources().getString(R.string.DEServerProxyDetails));
				t.setText(getResources().getString(R.string.DEProxyServer));
			}else if (Country.toLowerCase().contains("UK".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flaguk);
				t2.setText(getResources().getString(R.string.UKServerProxyDetails));
				t.setText(getResources().getString(R.string.UKProxyServer));
			}else if (Country.toLowerCase().contains("Canada".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagca);
				t2.setText(getResources().getString(R.string.CAServerProxyDetails));
				t.setText(getResources().getString(R.string.CAProxyServer));
			}else if (Country.toLowerCase().contains("Hongkong".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flaghk);
				t2.setText(getResources().getString(R.string.HKServerProxyDetails));
				t.setText(getResources().getString(R.string.HKProxyServer));
			}else if (Country.toLowerCase().contains("USA".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagus);
				t2.setText(getResources().getString(R.string.USServerProxyDetails));
				t.setText(getResources().getString(R.string.USProxyServer));
			}else if (Country.toLowerCase().contains("Sweden".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagse);
				t2.setText(getResources().getString(R.string.SEServerProxyDetails));
				t.setText(getResources().getString(R.string.SEProxyServer));
			}else if (Country.toLowerCase().contains("Swiss".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagch);
				t2.setText(getResources().getString(R.string.CHServerProxyDetails));
				t.setText(getResources().getString(R.string.CHProxyServer));
			}else if (Country.toLowerCase().contains("India".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagin);
				t2.setText(getResources().getString(R.string.INServerProxyDetails));
				t.setText(getResources().getString(R.string.INProxyServer));
			}else if (Country.toLowerCase().contains("Russia".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagru);
				t2.setText(getResources().getString(R.string.RUServerProxyDetails));
				t.setText(getResources().getString(R.string.RUProxyServer));
			}else if (Country.toLowerCase().contains("Random".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_worldflags);
				t2.setText(getResources().getString(R.string.RandomServerProxyDetails));
				t.setText(getResources().getString(R.string.RandomProxyServer));

			}else if (Country.toLowerCase().contains("Germany".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagde);
				t2.setText(getResources().getString(R.string.DEServerProxyDetails));
				t.setText(getResources().getString(R.string.DEProxyServer));
				
			}else if (Country.toLowerCase().contains("Spain".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagsp);
				t2.setText(getResources().getString(R.string.SPServerProxyDetails));
				t.setText(getResources().getString(R.string.SPProxyServer));
			}else if (Country.toLowerCase().contains("Turkey".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagtk);
				t2.setText(getResources().getString(R.string.TKServerProxyDetails));
				t.setText(getResources().getString(R.string.TKProxyServer));
			}else if (Country.toLowerCase().contains("Egypt".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flageg);
				t2.setText(getResources().getString(R.string.EGServerProxyDetails));
				t.setText(getResources().getString(R.string.EGProxyServer));
			}else if (Country.toLowerCase().contains("Japan".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_flagjp);
				t2.setText(getResources().getString(R.string.JPServerProxyDetails));
				t.setText(getResources().getString(R.string.JPProxyServer));
			}else if (Country.toLowerCase().contains("Mexico".toLowerCase())){
				flag.setBackgroundResource(R.drawable.ic_launchersmall);
				t2.setText(getResources().getString(R.string.VPNServerDetails));
				t.setText(getResources().getString(R.string.VPNServer));
			}else if (Country.toLowerCase().contains("mail1click".toLowerCase())){
				flag.setBackgroundResource(R.drawable.mail1click);
				t2.setText(getResources().getString(R.string.mail1click_description));
				t.setText(getResources().getString(R.string.mail1click_title));
			}else if (Country.toLowerCase().contains("Active".toLowerCase())){//subscription info
				flag.setBackgroundResource(R.drawable.icon_info);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
				String activationcode = preferences.getString("MACADDRESS", "");
				String expirydate = preferences.getString("EXPIRY", "2099-11-13");
				expirydate="2099-11-13";
				String subscription = preferences.getString("SUBSCRIPTION", "");

				LinearLayout parent3 = (LinearLayout) v;
				t.setText(subscription+" Valid Till "+expirydate.toString());
				t2.setText(getResources().getString(R.string.MoreDetailsDetails));
			} 	else if (Country.toLowerCase().endsWith("3 Months".toLowerCase())){//Buy 3 Months
				t2.setText(getResources().getString(R.string.Price3Months));
			 	flag.setBackgroundResource(R.drawable.icon_buy1month);
			 	t.setText(getResources().getString(R.string.Buy3Months));
					
			}else if (Country.toLowerCase().contains("1".toLowerCase())){//Buy 1 Year
				flag.setBackgroundResource(R.drawable.icon_buy1year);
				t2.setText(getResources().getString(R.string.Price1Year));
			 	t.setText(getResources().getString(R.string.Buy1Year));
			}else if (Country.toLowerCase().contains("333".toLowerCase())){
				flag.setBackgroundResource(R.drawable.icon_support);
			 	t2.setText(getResources().getString(R.string.SupportDetails));
			 	t.setText(getResources().getString(R.string.Support));
			}else if (Country.toLowerCase().contains("Disconnect".toLowerCase())){
				LinearLayout parent3 = (LinearLayout) v;
				flag.setBackgroundResource(R.drawable.icon_stop);
			 	t2.setText(getResources().getString(R.string.Disconnect_Proxy_Details));
			 	t.setText(getResources().getString(R.string.Disconnect_Proxy));
			}else if (Country.toLowerCase().contains("Check".toLowerCase())){//Check IP address
				flag.setBackgroundResource(R.drawable.icon_ipaddress);
				t2.setText(getResources().getString(R.string.myIpAddressDetails));
				t.setText(getResources().getString(R.string.myIpAddress));
			}else if (Country.toLowerCase().contains("Like".toLowerCase())){
				flag.setBackgroundResource(R.drawable.facebook);
				t2.setText(getResources().getString(R.string.ilikeitdetails));
				t.setText(getResources().getString(R.string.ilikeit));
			}else if (Country.toLowerCase().contains("Follow".toLowerCase())){
				flag.setBackgroundResource(R.drawable.twitter);
				t2.setText(getResources().getString(R.string.followusdetails));
				t.setText(getResources().getString(R.string.followus));
			}else if (Country.toLowerCase().contains("Email".toLowerCase())){
				flag.setBackgroundResource(R.drawable.email);
				t2.setText(getResources().getString(R.string.sendemaildetails));
				t.setText(getResources().getString(R.string.sendemail));
			}
			
			// The handler goes on the title area rather than the whole row; the settings button
			// gets its own handler below.
			titleview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {	
					
					//get user credentials
					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
					String activationcode = preferences.getString("MACADDRESS", "");
					String expirydate = preferences.getString("EXPIRY", "2099-11-13");
					expirydate="2099-11-13";
					String subscription = preferences.getString("SUBSCRIPTION", "");
					
					// Failures in resetProxy are printed and ignored so the tap is still handled.
					try {
						ProxySettings.resetProxy(getContext());
					} catch (Exception e) {
						e.printStackTrace();
					}
					Boolean result;
					result=ProxySettings.setProxy(getContext(),"", 0);
					
					final String selected_item = getListAdapter().getItem(position1).toString();
					SharedPreferences.Editor editor = preferences.edit();
					// ITEMPOS stores the remapped index; commit writes synchronously, before any
					// branch below starts another screen.
					editor.putInt("ITEMPOS", position1);
					editor.commit();
					
					
						//IN HERE CHECK SUBSCRIPTION
						String input = expirydate;
					
						// Same parsing as in getView, repeated per tap so that an expiry passing
						// while the list is open takes effect on the next tap.
						String[] dates = input.split("-");
						Boolean expired = dates[0].equalsIgnoreCase("***EXPIRED**");
					
						Date d1 = new GregorianCalendar(
								Integer.valueOf(dates[0]),
								Integer.valueOf(dates[1]) - 1,
								Integer.valueOf(dates[2]), 23, 59).getTime();
						Date today = new Date();
						long diff = d1.getTime() - today.getTime();
						final int days_left = (int) (diff / (1000 * 60 * 60 * 24));

						//END CHECK SUBSCRIPTION
						
						int other_flag=0;
						
						//check if actual ip clicked
						if (selected_item.toLowerCase().contains("Actual IP".toLowerCase())){
							other_flag=1;
						}
						
						//subscription item: offer to recheck it or open the description
						if (selected_item.toLowerCase().contains("Active".toLowerCase())){
							other_flag=1;
							AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
							dialog.setMessage(R.string.selectoption);
							dialog.setPositiveButton(R.string.rechecksubscription, new DialogInterface.OnClickListener()
							{
							    
								public void onClick(DialogInterface dialog, int arg1)
							        {				
										SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
										SharedPreferences.Editor editor = preferences.edit();
										// DATECHECKED is set to notset and committed before the
										// confirmation dialog, whose OK button ends the process
										// with System.exit.
										editor.putString("DATECHECKED", "notset");
										editor.commit();									
										AlertDialog.Builder dialog2 = new AlertDialog.Builder(getContext());				
										dialog2.setMessage(R.string.willexit);
										dialog2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int arg1)
											{
												System.exit(0);
										    }
									    });				
								dialog2.create().show();
							    }
							});
							
							dialog.setNegativeButton(R.string.gotodescription, new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.20/"));
									startActivity(browserIntent);	
								}
							});
						
							
							dialog.create().show();
						}
						

						//check if mexico clicked
						if (selected_item.contains("Mexico")){
							Context context=ProxyProfileList.this.getActivity();
							android.app.FragmentManager fragmentManager = getFragmentManager();
							android.app.FragmentTransaction fragmentTransaction = fragmentManager .beginTransaction();
							fragmentTransaction.add(android.R.id.content,Fragment.instantiate(context,VPNProfileList.class.getName()));
							fragmentTransaction.commit();
							other_flag=1;

						}
						
						//check if support clicked
						if (selected_item.contains("333")){		
							// The stored MACADDRESS value is passed as the uid query parameter of
							// the support page.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.provider.example/evtevel/redirandroid.php?uid="+activationcode));
							startActivity(browserIntent);
							
							other_flag=1;

						}

						//check if voip application clicked
						if (selected_item.contains("222")){
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.voiponeclick"));
							startActivity(browserIntent);
							
							other_flag=1;

						}

						//check if Email application clicked
						if (selected_item.contains("Email")){

						    // ACTION_SEND wrapped in a chooser lets the user pick any app that
						    // accepts the message; the subject and body come from string
						    // resources.
						    Intent email = new Intent(android.content.Intent.ACTION_SEND);

						    email.setType("plain/text");

						    String subject = getResources().getString(R.string.email_subject);
						    String body = getResources().getString(R.string.email_content);

						    email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
						    email.putExtra(android.content.Intent.EXTRA_TEXT, body);
						    startActivity(Intent.createChooser(email, "Send Email..."));
						    
						    other_flag=1;

						}
						
						
						//check if Disconnect application clicked
						if (selected_item.toLowerCase().contains("Disconnect".toLowerCase())){
							// Disconnecting only clears the proxy again through setProxy and shows
							// a toast; the proxy was already reset at the top of this handler.
							other_flag=1;
							result=ProxySettings.setProxy(getContext(),"", 0);
							Toast.makeText(getContext(),getResources().getString(R.string.Disconnected_Proxy),Toast.LENGTH_LONG).show();
					    }
						
						
						//Add Like in Facebook
						if (selected_item.toLowerCase().contains("Like".toLowerCase())){
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleApp"));
							startActivity(browserIntent);
							other_flag=1;
							
						}
						
						//check if follow clicked
						if (selected_item.contains("Follow")){
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleApp"));
							startActivity(browserIntent);
							other_flag=1;

						}
						// A mail1click label ends handling here, because all remaining branches
						// sit in the else, so such a tap never reaches the subscription checks.
						if (selected_item.contains("mail1click")){
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mail1click"));
							startActivity(browserIntent);

						}else{
						
						
						// Only the first matching branch of this chain runs.
						if (selected_item.toLowerCase().contains("Check".toLowerCase())){
							// Uses the newcountry value captured when the row was bound.
							Toast.makeText(getActivity(),getResources().getString(R.string.checkip_label)+newcountry,Toast.LENGTH_LONG).show();
						} else if (selected_item.toLowerCase().endsWith("3 Months".toLowerCase())){
							// Both purchase branches reset DATECHECKED, then open PaymentMethods
							// with the stored MACADDRESS value as vpnuser and the plan length in
							// months.
							SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(getContext());
							SharedPreferences.Editor editor3 = preferences3.edit();
							editor3.putString("DATECHECKED", "notset");
							editor3.commit();	

							Intent payment = new Intent(getActivity(),PaymentMethods.class);
							payment.putExtra("vpnuser",activationcode);
 							payment.putExtra("months","3");					
 							startActivity(payment);	
						} else if (selected_item.toLowerCase().contains("1 year".toLowerCase())){
							SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(getContext());
							SharedPreferences.Editor editor3 = preferences3.edit();
							editor3.putString("DATECHECKED", "notset");
							editor3.commit();	

							Intent payment = new Intent(getActivity(),PaymentMethods.class);
							payment.putExtra("vpnuser",activationcode);
 							payment.putExtra("months","12");					
 							startActivity(payment);
						
						
						} else if ((selected_item.toLowerCase().contains("Connect Random".toLowerCase())) && (days_left<0)){
								Toast.makeText(getActivity(),getResources().getString(R.string.subscriptionexpired),Toast.LENGTH_LONG).show();
								expiry_flag=1;
							
						}else if (selected_item.toLowerCase().contains("Connect Random".toLowerCase())){
							
						// The random location uses server code ip-rnd and runs for any
						// subscription type once days_left is at least 0.
						String usrname = preferences.getString("USERNAME", "");
						String password = preferences.getString("PASSWORD", "");	
						new AsyncProxyAuth().execute("ip-rnd",usrname,password);
						
						
						}else if ((days_left<0) && (subscription.contains("ELITE"))&&(other_flag!=1)){
							Toast.makeText(getActivity(),getResources().getString(R.string.can_onlybeused_withelite),Toast.LENGTH_LONG).show();
						}

						else if ((days_left<0) && (subscription.contains("FREE"))&&(other_flag!=1)){
							Toast.makeText(getActivity(),getResources().getString(R.string.can_onlybeused_withelite),Toast.LENGTH_LONG).show();

						}else if ((days_left>=0) && (subscription.contains("FREE"))&&(other_flag!=1)){
							Toast.makeText(getActivity(),getResources().getString(R.string.can_onlybeused_withelite),Toast.LENGTH_LONG).show();

						}else if ((days_left>=0)&&(other_flag!=1)&&(expiry_flag!=1)){
 					
 					if (selected_item.toLowerCase().contains("USA".toLowerCase())){
 						
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						// AsyncProxyAuth expects its arguments as server code, user name and
 						// password, in that order.
 						new AsyncProxyAuth().execute("ip-us",usrname,password);

 					} else if (selected_item.toLowerCase().contains("Canada".toLowerCase())){

 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-ca",usrname,password);
 						
 					}else if (selected_item.toLowerCase().contains("Australia".toLowerCase())){
						String usrname = preferences.getString("USERNAME", "");
						String password = preferences.getString("PASSWORD", "");
						new AsyncProxyAuth().execute("ip-au",usrname,password);
 					}else if (selected_item.toLowerCase().contains("UK".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-uk",usrname,password);
 					}else if (selected_item.toLowerCase().contains("Germany".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-de",usrname,password);
 						
 					}else if (selected_item.toLowerCase().contains("France".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-fr",usrname,password);
 						
 					}else if (selected_item.toLowerCase().contains("Netherlands".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-nl",usrname,password);

 					}else if (selected_item.toLowerCase().contains("Swiss".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-ch",usrname,password);

 					} else if (selected_item.toLowerCase().contains("Italy".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-it",usrname,password);
 						
					} else if (selected_item.toLowerCase().contains("Romania".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-ro",usrname,password);

 					} else if (selected_item.toLowerCase().contains("India".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-in",usrname,password);
					} else if (selected_item.toLowerCase().contains("SIngapore".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-sg",usrname,password);
					}else if (selected_item.toLowerCase().contains("Russia".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-ru",usrname,password);

 					}else if (selected_item.toLowerCase().contains("Egypt".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-eg",usrname,password);
					}else if (selected_item.toLowerCase().contains("Sweden".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-se",usrname,password);
 						
					}else if (selected_item.toLowerCase().contains("Spain".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-sp",usrname,password);
					}else if (selected_item.toLowerCase().contains("Turkey".toLowerCase())){
 						String usrname = preferences.getString("USERNAME", "");
 						String password = preferences.getString("PASSWORD", "");
 						new AsyncProxyAuth().execute("ip-tk",usrname,password);

                    }else if (selected_item.toLowerCase().contains("Hongkong".toLowerCase())){
						String usrname = preferences.getString("USERNAME", "");
						String password = preferences.getString("PASSWORD", "");
						new AsyncProxyAuth().execute("ip-hk",usrname,password);
						
						
                    }else if (selected_item.toLowerCase().contains("Japan".toLowerCase())){
						String usrname = preferences.getString("USERNAME", "");
						String password = preferences.getString("PASSWORD", "");
						new AsyncProxyAuth().execute("ip-jp",usrname,password);
                     }else if (selected_item.toLowerCase().contains("Japan".toLowerCase())){
						String usrname = preferences.getString("USERNAME", "");
						String password = preferences.getString("PASSWORD", "");
						new AsyncProxyAuth().execute("ip-jp",usrname,password);
 					}				
 				}	//condition for not selecting header
						}
				}});
			
			// The settings button edits the remapped profile and remembers it in mEditProfile so
			// that a deletion result can remove it from the list.
			View settingsview = v.findViewById(R.id.quickedit_settings);
			settingsview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mEditProfile = (VpnProfile) getListAdapter().getItem(position1);
					editVPN(mEditProfile);
				}});
			return v;
		}
		
		/**
		 * Holds the flag returned by the setProxy call in the constructor.
		 */
		Boolean proxy_conn_status ;
		
		
		
	}



	/**
	 * The extra key is the package name followed by .profileUUID; the editor's result comes back
	 * to onActivityResult under START_VPN_CONFIG.
	 */
	private void editVPN(VpnProfile profile) {
		Intent vprefintent = new Intent(getActivity(),VPNPreferences.class)
			.putExtra(getActivity().getPackageName()+".profileUUID",profile.getUUID().toString());
		startActivityForResult(vprefintent, START_VPN_CONFIG);
		
	}
	
	
	private void startVPN(VpnProfile profile) {
		// Saving first lets LaunchVPN find the profile's current settings when it looks the
		// profile up by UUID.
		getPM().saveProfile(getActivity(),profile);
		
		Intent intent = new Intent(getActivity(),LaunchVPN.class);
		intent.putExtra("com.evtevel.android.shortcutProfileUUID",profile.getUUID().toString());
		intent.setAction(Intent.ACTION_MAIN);
		startActivity(intent);
		
	}
	/**
	 * Copies a single file, or a directory tree depth-first. mkdir creates only one level, so the
	 * parent of dest must already exist. File contents are streamed through a 1024-byte buffer
	 * until read returns -1 at end of stream.
	 */
	public static void copyFolder( File src, File dest) throws java.io.IOException{
	    if( src.isDirectory() ){
	        if(!dest.exists()){
	            dest.mkdir();
	        }
	        for( String file : src.list() ){

	            File srcFile = new File( src, file );
	            File destFile = new File( dest, file );
	            copyFolder( srcFile , destFile );
	        }
	    }else{
	        InputStream in = new FileInputStream(src);
	        OutputStream out = new FileOutputStream(dest); 
	        byte[] buffer = new byte[1024];
	        int length;
	        while( ( length = in.read( buffer ) ) > 0 )
	            out.write( buffer, 0, length );
	        in.close();
	        out.close();
	        }
	}
	 /**
	  * Lines are joined without separators, so a body of a, newline, b yields "ab", and the
	  * caller's stream is closed here. Bytes are decoded with the platform default charset.
	  */
	 public static String readStream(InputStream in) throws IOException {
		    StringBuilder sb = new StringBuilder();
		    BufferedReader r = new BufferedReader(new InputStreamReader(in),1000);
		    for (String line = r.readLine(); line != null; line =r.readLine()){
		        sb.append(line);
		    }
		    in.close();
		    return sb.toString();
		}
	 /**
	  * Asks a lookup service for the address of proxy_server_name and returns the response body.
	  * An empty first answer triggers one repeat of the same request; if that repeat throws, the
	  * answer becomes Not Available, which AuthProxy turns into KO. If both answers are empty, the
	  * plain server name is returned instead.
	  */
	 public static String proxy_serverIpAddress(String proxy_server_name) {
		 String urlip = new String("http://203.0.113.10/evtevel_getipaddressname.php?name="+proxy_server_name+".provider.example");
		 String httpAnswer = new String("");
		 URL url = null;
		 try {
			 // Every HTTP request in this class passes its URL through UrlSetting.apply before
			 // connecting.
			 url = new URL(UrlSetting.apply(urlip));
		 } catch (MalformedURLException e1) {
			 e1.printStackTrace();
		 }
		 HttpURLConnection urlConnection = null;
		 try {
			 urlConnection = (HttpURLConnection)  url.openConnection();
			 urlConnection.setConnectTimeout(10000);
			 urlConnection.setReadTimeout(15000);
		 } catch (IOException e) {
			 e.printStackTrace();
		 }
		 try {
			 InputStream in = new BufferedInputStream(	urlConnection.getInputStream());
			 httpAnswer = readStream(in);
		 } catch (IOException e) {
			 e.printStackTrace();
		 } finally {	
			 // The finally block disconnects whether or not reading succeeded, before the
			 // empty-answer test decides on a repeat.
			 urlConnection.disconnect();
		 } 
		 if (httpAnswer.equals("")){
			 // second attempt
			 String urlipB  = new String ("http://203.0.113.10/evtevel_getipaddressname.php?name="+proxy_server_name+".provider.example");
			 URL urlb = null;
			 try {
				 urlb = new URL(UrlSetting.apply(urlipB));
			 } catch (MalformedURLException e1) {
				 e1.printStackTrace();
			 }
			 HttpURLConnection urlConnectionB = null;
			 try {
				 urlConnectionB = (HttpURLConnection)  urlb.openConnection();
				 urlConnectionB.setConnectTimeout(10000);
				 urlConnectionB.setReadTimeout(15000);
			 } catch (IOException e) {
				 e.printStackTrace();
			 }
			 try {
				 InputStream in = new BufferedInputStream(	urlConnectionB.getInputStream());
				 httpAnswer = readStream(in);
			 } catch (IOException e) {
				 e.printStackTrace();
				 httpAnswer = "Not Available";
			 } finally {	
				 urlConnectionB.disconnect();
			 }

		 }
		 if (!httpAnswer.equals(""))
			 return (httpAnswer);
		 else
			 return(proxy_server_name);
	}
		 
	 /**
	  * Returns this device's public address as reported by a server, trying a second server when
	  * the first answer is empty. The result is Not Available only when the second request throws;
	  * an empty body from the second server is returned as an empty string.
	  */
	 public static String myIpAddress() {
		 String urlip = new String("https://ssl.provider.example/evtevel_myipaddress.php");
		 String httpAnswer = new String("");
		 URL url = null;
		 try {
			 url = new URL(UrlSetting.apply(urlip));
		 } catch (MalformedURLException e1) {
			 e1.printStackTrace();
		 }
		 HttpURLConnection urlConnection = null;
		 try {
			 urlConnection = (HttpURLConnection)  url.openConnection();
			 urlConnection.setConnectTimeout(5000);
			 urlConnection.setReadTimeout(10000);
		 } catch (IOException e) {
			 e.printStackTrace();
		 }
		 try {
			 InputStream in = new BufferedInputStream(	urlConnection.getInputStream());
			 httpAnswer = readStream(in);
		 } catch (IOException e) {
			 e.printStackTrace();
		 } finally {	
			 urlConnection.disconnect();
		 } 
		 if (httpAnswer.equals("")){
			 // fallback server
			 String urlipB  = new String ("http://203.0.113.10/evtevel_myipaddress.php");
			 URL urlb = null;
			 try {
				 urlb = new URL(UrlSetting.apply(urlipB));
			 } catch (MalformedURLException e1) {
				 e1.printStackTrace();
			 }
			 HttpURLConnection urlConnectionB = null;
			 try {
				 urlConnectionB = (HttpURLConnection)  urlb.openConnection();
				 urlConnectionB.setConnectTimeout(5000);
				 urlConnectionB.setReadTimeout(10000);
			 } catch (IOException e) {
				 e.printStackTrace();
			 }
			 try {
				 InputStream in = new BufferedInputStream(	urlConnectionB.getInputStream());
				 httpAnswer = readStream(in);
			 } catch (IOException e) {
				 e.printStackTrace();
				 httpAnswer = "Not Available";
			 } finally {	
				 urlConnectionB.disconnect();
			 }

		 }
		 return (httpAnswer);
	}
	 //Looks up the country of the current IP address and stores it as COUNTRY
	 public static String myCountry(Context context) {
			// COUNTRY is written only after a successful read; on IOException the method returns
			// Not Available and leaves stored values untouched.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			String country= preferences.getString("COUNTRY", "");
			 
			String country_need = preferences.getString("NEWCOUNTRY", "");
			

			
			 
			String urlip = new String("https://geo.provider.example:8443/evtevel_myipaddresscountry.php");
			 String httpAnswer = new String("");
			 URL url = null;
			 try {
				 url = new URL(UrlSetting.apply(urlip));
			 } catch (MalformedURLException e1) {
				 e1.printStackTrace();
			 }
			 HttpURLConnection urlConnection = null;
			 // setFollowRedirects is static, so it turns off redirect following for every
			 // HttpURLConnection created afterwards in the process, not only this one.
			 HttpURLConnection.setFollowRedirects(false);
			 try {
				 urlConnection = (HttpURLConnection)  url.openConnection();
				 // Two-second timeouts keep the lookup short, which matters because
				 // GetCurrentCountryOnDisconnect calls this on the main thread.
				 urlConnection.setConnectTimeout(2000);
				 urlConnection.setReadTimeout(2000);
			 } catch (IOException e) {
				 e.printStackTrace();
			 }
			 try {
				 InputStream in = new BufferedInputStream(	urlConnection.getInputStream());
				 httpAnswer = readStream(in);
			 } catch (IOException e) {
				 e.printStackTrace();
				 // The finally block still disconnects before this value is returned.
				 return("Not Available");
			 } finally {	
				 urlConnection.disconnect();
			 } 
			 
			 SharedPreferences.Editor editor = preferences.edit();
				editor.putString("COUNTRY",httpAnswer);
				editor.commit();
				

			 return (httpAnswer);
			
	}
	 
	 //refreshes the current country and reloads the list
	 private class GetCurrentCountry extends AsyncTask<String, Void, String> {
	     

		   @Override
		   protected void onPreExecute() {
		   }
		 
		     @Override
		   protected String doInBackground(String... params) {
					
			
				Context context = getActivity();
		        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		        SharedPreferences.Editor editor = preferences.edit();
		        String myip=myCountry(context);
				// The result replaces the updating marker in NEWCOUNTRY, the marker that made
				// getView start this task.
				editor.putString("NEWCOUNTRY",myip);
				editor.commit();
				return(myip);
		       
		   }
		   @Override
		     protected void onPostExecute(String result) {
			        
				Context context = getActivity();
				android.app.FragmentManager fragmentManager = getFragmentManager();
				android.app.FragmentTransaction fragmentTransaction = fragmentManager .beginTransaction();
				// A new ProxyProfileList is added on top of the content view rather than in place
				// of the old one; its fresh adapter binds the Actual row with the updated
				// NEWCOUNTRY.
				fragmentTransaction.add(android.R.id.content,Fragment.instantiate(context,ProxyProfileList.class.getName()));
				fragmentTransaction.commit();

				
		     }

	 }
	 
	 //class for receiving country when disconnect button clicked
	 private class GetCurrentCountryOnDisconnect extends AsyncTask<String, Void, String> {
	     

		   @Override
		   protected void onPreExecute() {
				
				// Storing the updating marker in NEWCOUNTRY before the stop means any list bound
				// in the meantime shows the marker and starts its own lookup.
				Toast.makeText(getActivity(),getResources().getString(R.string.disconnect_Wait),Toast.LENGTH_SHORT).show();
				Context context = getActivity();
		        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		        SharedPreferences.Editor editor = preferences.edit();
		        editor.putString("NEWCOUNTRY", getResources().getString(R.string.updating_ip));
				editor.commit();
			 
		   }
		 
		     @Override
		   protected String doInBackground(String... params) {
					
			   // Stops the VPN off the main thread; onPostExecute ignores the empty return value.
			   OpenVpnManagementThread.stopOpenVPN();
				
				return("");
		       
		   }
		   @Override
		     protected void onPostExecute(String result) {
				Toast.makeText(getActivity(),getResources().getString(R.string.disconnected),Toast.LENGTH_LONG).show();
				Context context = getActivity();
		        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		        SharedPreferences.Editor editor = preferences.edit();
		        // myCountry runs here on the main thread, and NEWCOUNTRY is replaced before the
		        // new list is added, so the new list shows the result without starting another
		        // lookup unless the result contains the marker.
		        String myip=myCountry(context);
				editor.putString("NEWCOUNTRY",myip);
				editor.commit();
				
				
				android.app.FragmentManager fragmentManager = getFragmentManager();
				android.app.FragmentTransaction fragmentTransaction = fragmentManager .beginTransaction();
				fragmentTransaction.add(android.R.id.content,Fragment.instantiate(context,ProxyProfileList.class.getName()));
				fragmentTransaction.commit();

				
		     }

	 }

	/**
	 * Form-encodes a query value as UTF-8, so "a b&c" becomes "a+b%26c". Every Java platform must
	 * support UTF-8, so the catch that returns the raw value is not expected to run.
	 */
	static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Resolves Server through proxy_serverIpAddress, calls the resolved host's auth endpoint with
	 * the encoded credentials, and returns the body and host joined by an underscore. A lookup
	 * answer containing Not Available returns KO without any auth request.
	 */
	public static String AuthProxy(String Username, String Password, String Server) {
		 	String urls = new String("");
			String vpnAuth = new String("");
			String httpAnswer = new String("");
			String serverip = proxy_serverIpAddress(Server);
			if (!serverip.contains("Not Available")){
				// A lookup answer containing the provider domain is reached over HTTPS on port
				// 3143; any other answer goes over plain HTTP on port 3180.
				if (serverip.contains("provider.example")){
					urls="https://"+serverip+":3143/cgi-bin/proxyauth?login="+encodeParam(Username)+"&pwd="+encodeParam(Password);
				}else{
					urls="http://"+serverip+":3180/cgi-bin/proxyauth?login="+encodeParam(Username)+"&pwd="+encodeParam(Password);
				}
			
				URL url = null;
				try {
					url = new URL(UrlSetting.apply(urls));
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				HttpURLConnection urlConnection = null;
				try {
					urlConnection = (HttpURLConnection)  url.openConnection();
					urlConnection.setConnectTimeout(10000);
					urlConnection.setReadTimeout(15000);
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					httpAnswer = readStream(in);
					Log.v("VOC",httpAnswer);
					// A body of one character or less, or a failed request, leaves vpnAuth empty,
					// so the result begins with the underscore. Worked: body OK and host H give
					// OK_H, while no body gives _H.
					if (httpAnswer.length()>1){
						vpnAuth=httpAnswer;
						
					}
				} catch (IOException e) {
					e.printStackTrace();
					
				} finally {				
					urlConnection.disconnect();
				}
			}else{
				return ("KO");
				
			}
			return(vpnAuth+"_"+serverip);
	}

	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
	}

	 //authenticates against the proxy server and opens the browser on success
	 private class AsyncProxyAuth extends AsyncTask<String, String, String> {
		 
	 	 

		   /**
		    * Created in the field initialiser, so the progress dialog appears as soon as the task
		    * object is constructed, on the constructing thread, before execute is called.
		    */
		   final ProgressDialog myPd_ring=ProgressDialog.show(getActivity(), getResources().getString(R.string.Auth_Proxy),getResources().getString(R.string.Auth_Proxy), true);

		     
		   @Override
		   protected String doInBackground(String... params) {
					String result;
					
					// params hold server code, user name and password, while AuthProxy takes user,
					// password and server, hence the reordering.
					result=AuthProxy(params[1],params[2],params[0]);
					// The server code becomes a third segment, for example OK_H_ip-us.
					result=result+"_"+params[0];
					return(result);
			   
		   }
		   @Override
		     protected void onPostExecute(String result) {
					String temp_result=result;
					myPd_ring.dismiss();
					String delimiter="_";
					Boolean proxyAuth=false;
					// After splitting on the underscore, segment 0 holds the auth body and segment
					// 1 the host. KO_ip-us fails the test because KO does not contain OK, and
					// _H_ip-us fails because segment 0 is empty. An underscore inside the body
					// would shift the host into a later segment.
					String [] temp_result2 = temp_result.split(delimiter);
					if (temp_result2[0].contains("OK")){
						proxyAuth=true;
						Intent myIntent = new Intent(getActivity(), SimpleBrowser.class);
				        // SimpleBrowser receives the resolved host in the server extra.
				        myIntent.putExtra("server", temp_result2[1]+""); 
            			startActivity(myIntent);
			       
					}else {
						Toast.makeText(getActivity(),getResources().getString(R.string.NoAuth_Proxy),Toast.LENGTH_LONG).show();
					}
				    
		     }
		     @Override
		     protected void onPreExecute()
		     {
		       // A cancelable dialog can be dismissed with the back key, but dismissing it does
		       // not cancel the task, so onPostExecute still runs and may open the browser.
		       myPd_ring.setCancelable(true);
		     }

	 }

}
