/*
 * Shows a list of VPN profiles next to a menu of account, support and proxy actions, and sends
 * each tap to an activity, a dialog or a background task. onCreate imports bundled profiles on
 * first run, onCreateView builds the menu from parallel arrays ordered by subscription state, and
 * onActivityCreated fills the profile list sorted by name. VPNArrayAdapter chooses each profile
 * row's flag, text and tap action by the length of the profile's string form, so row meaning
 * depends on those lengths and not on list position. Proxy taps run AsyncProxyAuth, which resolves
 * a server name, sends the stored credentials and opens SimpleBrowser, while the fastest-server
 * tap pings every listed host before connecting. Shared preferences carry most state between these
 * paths, notably EXPIRY, SUBSCRIPTION, USERNAME, PASSWORD, MACADDRESS, ITEMPOS, NEWCOUNTRY and
 * FASTESTSERVER.
 */
package de.blinkt.openvpn.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.app.ProgressDialog;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.R;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.activities.ConfigConverter;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.activities.FileSelect;
import de.blinkt.openvpn.activities.MainActivity;
import de.blinkt.openvpn.activities.PaymentMethods;
import de.blinkt.openvpn.activities.SimpleBrowser;
import de.blinkt.openvpn.activities.VPNPreferences;
import de.blinkt.openvpn.core.CustomTabListAdapter;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * The lifecycle order matters here: onCreate starts the bundled imports, onCreateView builds the
 * menu, and onActivityCreated loads the profile list and starts the first address lookup. Results
 * of launched activities come back through onActivityResult, which tells them apart by the request
 * codes declared below.
 */
@SuppressLint("DefaultLocale")
public class ProxyProfileList extends ListFragment {

	/**
	 * Replaced by a new VPNArrayAdapter on every setListAdapter call, so any code that keeps a
	 * reference to an older adapter no longer changes what the list shows.
	 */
	private ArrayAdapter<VpnProfile> mArrayadapter;
	/**
	 * Item ids for the add and import actions, matched in onOptionsItemSelected; they must differ
	 * from each other and from ids used by the hosting activity.
	 */
	private static final int MENU_ADD_PROFILE = Menu.FIRST;
	private static final int MENU_IMPORT_PROFILE = Menu.FIRST + 1;

	/**
	 * Request codes passed to startActivityForResult; onActivityResult branches on them, so each
	 * one must stay distinct from the others, including FILE_PICKER_RESULT_KITKAT.
	 */
	private static final int START_VPN_CONFIG = 92;
	private static final int SELECT_PROFILE = 43;
	private static final int IMPORT_PROFILE = 231;
	/**
	 * Any activity result carrying this code removes mEditProfile from the list, whatever request
	 * code it arrives with, because onActivityResult checks it before looking at the request code.
	 */
	public static final int RESULT_VPN_DELETED = Activity.RESULT_FIRST_USER;

	private static final int FILE_PICKER_RESULT_KITKAT = 392;
	/**
	 * Shared between getFastestServersListAsync, which creates and shows it, and
	 * pingFastestServerAsync and the countdown timer, which update and dismiss it; it must exist
	 * before any ping result arrives.
	 */
	ProgressDialog progressDialog;
	/**
	 * Static, so every instance of this fragment shares it; it holds the number of hosts in the
	 * latest server list and feeds the "n/total" progress text.
	 */
	static int serversLength = 0;
	/**
	 * Counts finished ping tasks, failed ones included, and is reset to zero each time a new
	 * server list arrives.
	 */
	static int pingCount = 0;
	int i;

	View v2 = getView();
	/**
	 * Set to 1 whenever a profile-row tap is refused for subscription reasons.
	 */
	int expiry_flag = 0;
	/**
	 * Zero means no ping result has been recorded yet; the first successful result overwrites it,
	 * and later ones replace it only when lower.
	 */
	double fastestPing = 0;
	/**
	 * Reloaded from the NEWCOUNTRY preference each time a profile row is bound.
	 */
	String newcountry = "";
	/**
	 * Guards the automatic address lookup so onActivityCreated and row binding start it at most
	 * once per fragment instance, unless a tap asks for it again.
	 */
	Boolean updatedIpAndCountry = false;

	@SuppressLint("ShowToast")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Keeps this fragment from adding its own items to the activity's options menu.
		this.setHasOptionsMenu(false);

		// Tablet installation
		if (isTablet(this.getActivity())) {
			importProfileForTablet();
		} else {
			importProfile();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the framework attaches the returned view
		// itself; attaching here as well would add it to the container twice.
		View v = inflater.inflate(R.layout.vpn_profile_list, container, false);
		LinearLayout left = (LinearLayout) v.findViewById(R.id.left);
		TextView adminHeading = (TextView) v.findViewById(R.id.adminHeading);
		TextView countryHeading = (TextView) v
				.findViewById(R.id.countryHeading);
		View horizontalRule = v.findViewById(R.id.horizontalrule);
		countryHeading.setText("Proxy Connection:");

		// Phones keep only the action list, so the left pane, both headings and the rule are
		// hidden; their space collapses because GONE takes no room.
		if (!isTablet(this.getActivity())) {
			left.setVisibility(View.GONE);
			adminHeading.setVisibility(View.GONE);
			countryHeading.setVisibility(View.GONE);
			horizontalRule.setVisibility(View.GONE);
		}

		ListView list = (ListView) v.findViewById(R.id.tablist);
		SharedPreferences preferences1 = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// Missing keys read as empty strings, and an empty EXPIRY fails the elite test below, so a
		// device without stored subscription data gets the free layout.
		String expirydate = preferences1.getString("EXPIRY", "");
		String subscription = preferences1.getString("SUBSCRIPTION", "");

		// If elite subscription
		if ((expirydate.length() > 1)
				&& !(expirydate.contains("***EXPIRED**") || (!subscription
						.contains("ELITE")))) {

			// Titles, subtitles and icons are three parallel arrays of 14 entries; entry n of each
			// belongs to list position n, and the click listener below assumes exactly this order,
			// so reordering one array means reordering all three and the branches.
			String[] itemname = {
					getResources().getString(R.string.VPNServer),
					getResources().getString(R.string.Disconnect),
					getResources().getString(R.string.myIpAddress),
					getResources().getString(R.string.ActivationCode),
					getResources().getString(R.string.Support),
					getResources().getString(R.string.ilikeit),
					getResources().getString(R.string.followus),
					getResources().getString(R.string.sendemail),
					getResources().getString(R.string.voip),
					getResources().getString(R.string.mail1click_title),
					getResources().getString(R.string.b1router),
					subscription + " Valid Till " + expirydate.toString(),
					getResources().getString(R.string.Buy3Months),
					getResources().getString(R.string.Buy1Year) };

			String[] itemsubname = {
					getResources().getString(R.string.VPNServerDetails),
					getResources().getString(R.string.DisconnectDetails),
					getResources().getString(R.string.myIpAddressDetails),
					getResources().getString(R.string.ActivationCodeDetails),
					getResources().getString(R.string.SupportDetails),
					getResources().getString(R.string.ilikeitdetails),
					getResources().getString(R.string.followusdetails),
					getResources().getString(R.string.sendemaildetails),
					getResources().getString(R.string.voipDetails),
					getResources()
							.getString(R.string.mail1click_description),
					getResources().getString(R.string.b1routerDetails),
					getResources()
							.getString(R.string.MoreDetailsDetailsELITE),
					getResources().getString(R.string.Price3Months),
					getResources().getString(R.string.Price1Year) };

			Integer[] imgid = { R.drawable.ic_launchersmall,
					R.drawable.icon_stop, R.drawable.icon_ipaddress,
					R.drawable.activation, R.drawable.icon_support,
					R.drawable.facebook, R.drawable.twitter, R.drawable.email,
					R.drawable.voiponeclick, R.drawable.mail1click,
					R.drawable.b1router, R.drawable.icon_info,
					R.drawable.icon_buy1month, R.drawable.icon_buy1year };

			// CustomTabListAdapter receives all three arrays; if their lengths differed, rows and
			// icons would no longer line up.
			CustomTabListAdapter adapter = new CustomTabListAdapter(
					this.getActivity(), itemname, itemsubname, imgid);
			list.setAdapter(adapter);

			list.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Adds VPNProfileList over the whole content area with add rather than
					// replace, so this fragment stays underneath it.
					if (position == 0) {
						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager
								.beginTransaction();

						fragmentTransaction.add(android.R.id.content,
								Fragment.instantiate(getActivity(),
										VPNProfileList.class.getName()));
						fragmentTransaction.commit();
					} else if (position == 1) {
						Intent intent = new Intent(getActivity(),
								DisconnectVPN.class);
						startActivity(intent);

					}
					else if (position == 2) {
						// A new task is built for each tap because an AsyncTask instance can be
						// executed only once.
						GetCurrentCountryOnClick gCC = new GetCurrentCountryOnClick();
						gCC.execute("");
					}
					else if (position == 3) {
						showActivationCode();
					}
					else if (position == 4) {
						// The stored MACADDRESS is appended to the support link as the uid value;
						// when it was never stored the link ends with an empty uid.
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://support.vpnprovider.example/redirandroid.php?uid="
										+ preferences1.getString("MACADDRESS",
												"")));
						startActivity(browserIntent);

					} else if (position == 5) {
						// Opens a fixed social page in whatever app handles ACTION_VIEW for web
						// links.
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.facebook.com/ExampleVpnApp"));
						startActivity(browserIntent);

					} else if (position == 6) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://twitter.com/#!/ExampleVpnApp"));
						startActivity(browserIntent);

					} else if (position == 7) {
						// The message has no recipient; subject and body come from string
						// resources, and the chooser lets the user pick a sending app.
						Intent email = new Intent(Intent.ACTION_SEND);
						email.setType("plain/text");
						email.putExtra(android.content.Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.email_subject));
						email.putExtra(android.content.Intent.EXTRA_TEXT,
								getResources().getString(R.string.email_content));
						startActivity(Intent.createChooser(email, "Send Email..."));
					} else if (position == 8) {
						// Opens a fixed app store page for a companion app.
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.voip"));
						startActivity(browserIntent);

					} else if (position == 9) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.mail"));
						startActivity(browserIntent);

					} 
					else if (position == 10) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.routerproduct.example"));
						startActivity(browserIntent);

					} else if (position == 11) {
						// Shows the recheck-or-details dialog for the subscription row.
						showValidTillDialog();
					} else if (position == 12) {

						// Resets DATECHECKED to notset, the same reset the recheck option of
						// showValidTillDialog performs; commit writes synchronously, so the value
						// is stored before PaymentMethods starts.
						SharedPreferences preferences4 = PreferenceManager
								.getDefaultSharedPreferences(getActivity());

						SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();

						// PaymentMethods gets the stored MACADDRESS as vpnuser and the term as a
						// string; this branch sends "3", the next one "12".
						Intent payment = new Intent(getActivity(),
								PaymentMethods.class);
						payment.putExtra("vpnuser",
								preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "3");
						startActivity(payment);

					} else if (position == 13) {
						SharedPreferences preferences4 = PreferenceManager
								.getDefaultSharedPreferences(getActivity());

						SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();

						Intent payment = new Intent(getActivity(),
								PaymentMethods.class);
						payment.putExtra("vpnuser",
								preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "12");
						startActivity(payment);

					}

				}
			});

		} else { // If Free or Expired subscription

			// Same 14 entries as the elite layout, rotated so validity and purchase rows come
			// first: free position = (elite position + 3) mod 14, e.g. elite 11 (validity) becomes
			// (11 + 3) mod 14 = 0, and elite 0 (server list) becomes 3.
			String[] itemname = {
					subscription + " Valid Till " + expirydate.toString(),
					getResources().getString(R.string.Buy3Months),
					getResources().getString(R.string.Buy1Year),
					getResources().getString(R.string.VPNServer),
					getResources().getString(R.string.Disconnect),
					getResources().getString(R.string.myIpAddress),
					getResources().getString(R.string.ActivationCode),
					getResources().getString(R.string.Support),
					getResources().getString(R.string.ilikeit),
					getResources().getString(R.string.followus),
					getResources().getString(R.string.sendemail),
					getResources().getString(R.string.voip),
					getResources().getString(R.string.mail1click_title),
					getResources().getString(R.string.b1router) };

			String[] itemsubname = {
					getResources()
							.getString(R.string.MoreDetailsDetails),
					getResources().getString(R.string.Price3Months),
					getResources().getString(R.string.Price1Year),
					getResources().getString(R.string.VPNServerDetails),
					getResources().getString(R.string.DisconnectDetails),
					getResources().getString(R.string.myIpAddressDetails),
					getResources()
							.getString(R.string.ActivationCodeDetails),
					getResources().getString(R.string.SupportDetails),
					getResources().getString(R.string.ilikeitdetails),
					getResources().getString(R.string.followusdetails),
					getResources().getString(R.string.sendemaildetails),
					getResources().getString(R.string.voipDetails),
					getResources()
							.getString(R.string.mail1click_description),
					getResources().getString(R.string.b1routerDetails) };

			// Icons rotated the same way as the titles above so each row keeps its own picture.
			Integer[] imgid = { R.drawable.icon_info,
					R.drawable.icon_buy1month, R.drawable.icon_buy1year,
					R.drawable.ic_launchersmall, R.drawable.icon_stop,
					R.drawable.icon_ipaddress, R.drawable.activation,
					R.drawable.icon_support, R.drawable.facebook,
					R.drawable.twitter, R.drawable.email,
					R.drawable.voiponeclick, R.drawable.mail1click,
					R.drawable.b1router };

			CustomTabListAdapter adapter = new CustomTabListAdapter(
					this.getActivity(), itemname, itemsubname, imgid);
			list.setAdapter(adapter);

			// Mirrors the elite listener with positions shifted by the rotation above; both
			// listeners must change together when an entry is added or moved.
			list.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					if (position == 0) {

						// Position 0 is the validity row in this layout.
						showValidTillDialog();

					} else if (position == 1) {

						// Same DATECHECKED reset and payment launch as the elite 3-month branch.
						SharedPreferences preferences4 = PreferenceManager
								.getDefaultSharedPreferences(getActivity());

						SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();

						Intent payment = new Intent(getActivity(),
								PaymentMethods.class);
						payment.putExtra("vpnuser",
								preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "3");
						startActivity(payment);

					} else if (position == 2) {
						SharedPreferences preferences4 = PreferenceManager
								.getDefaultSharedPreferences(getActivity());

						SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();

						Intent payment = new Intent(getActivity(),
								PaymentMethods.class);
						payment.putExtra("vpnuser",
								preferences1.getString("MACADDRESS", ""));
						payment.putExtra("months", "12");
						startActivity(payment);

					} else if (position == 3) {
						
						// Position 3 here is the server list, the same action elite users reach at
						// position 0.
						FragmentManager fragmentManager = getFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager
								.beginTransaction();

						fragmentTransaction.add(android.R.id.content,
								Fragment.instantiate(getActivity(),
										VPNProfileList.class.getName()));
						fragmentTransaction.commit();
						
					} else if (position == 4) {

						Intent intent = new Intent(getActivity(),
								DisconnectVPN.class);
						startActivity(intent);

					}

					else if (position == 5) {
					
						// Position 5 refreshes the address and country and shows the result as a
						// toast.
						GetCurrentCountryOnClick gCC = new GetCurrentCountryOnClick();
						gCC.execute("");
						
					}

					else if (position == 6) {
						// Shows the stored activation code with a copy option.
						showActivationCode();
					}

					else if (position == 7) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://support.vpnprovider.example/redirandroid.php?uid="
										+ preferences1.getString("MACADDRESS",
												"")));
						startActivity(browserIntent);

					} else if (position == 8) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.facebook.com/ExampleVpnApp"));
						startActivity(browserIntent);

					} else if (position == 9) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://twitter.com/#!/ExampleVpnApp"));
						startActivity(browserIntent);

					} else if (position == 10) {
						Intent email = new Intent(Intent.ACTION_SEND);
						email.setType("plain/text");
						email.putExtra(android.content.Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.email_subject));
						email.putExtra(android.content.Intent.EXTRA_TEXT,
								getResources().getString(R.string.email_content));
						startActivity(Intent.createChooser(email, "Send Email..."));

					} else if (position == 11) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.voip"));
						startActivity(browserIntent);

					} else if (position == 12) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.mail"));
						startActivity(browserIntent);

					}

					else if (position == 13) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.routerproduct.example"));
						startActivity(browserIntent);

					}

				}
			});
		}
		return v;
	}

	/**
	 * Runs after onCreateView, so the list view and the txtActualIp view exist when the list is
	 * filled and GetCurrentCountry looks up its text view.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter();

		// The flag is set right after starting the task, not when it finishes, so a second call
		// before the lookup returns does not start another one.
		if (!updatedIpAndCountry) {
			GetCurrentCountry gCC = new GetCurrentCountry();
			gCC.execute("");
			updatedIpAndCountry = true;
		}

	}

	/**
	 * Rebuilds the adapter from scratch: every profile from ProfileManager goes into a TreeSet
	 * ordered by VpnProfileNameComparator, and the sorted set fills a new VPNArrayAdapter.
	 */
	private void setListAdapter() {
		mArrayadapter = new VPNArrayAdapter(getActivity(),
				R.layout.vpn_list_item, R.id.vpn_item_title);

		Collection<VpnProfile> allvpn = getPM().getProfiles();
		// A TreeSet treats profiles that compare as 0 as one element, so of two profiles with the
		// same name only the first added appears in the list.
		TreeSet<VpnProfile> sortedset = new TreeSet<VpnProfile>(
				new VpnProfileNameComparator());

		sortedset.addAll(allvpn);

		// ArrayAdapter.addAll keeps the set's iteration order, which is the comparator's ascending
		// name order.
		mArrayadapter.addAll(sortedset);

		setListAdapter(mArrayadapter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Both actions are always shown in the action bar with their text; the condensed titles
		// are used where space is short.
		menu.add(0, MENU_ADD_PROFILE, 0, R.string.menu_add_profile)
				.setIcon(R.drawable.ic_menu_add)
				.setAlphabeticShortcut('a')
				.setTitleCondensed(getActivity().getString(R.string.add))
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_ALWAYS
								| MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		menu.add(0, MENU_IMPORT_PROFILE, 0, R.string.menu_import)
				.setIcon(R.drawable.ic_menu_import)
				.setAlphabeticShortcut('i')
				.setTitleCondensed(
						getActivity().getString(R.string.menu_import_short))
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_ALWAYS
								| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
	}

	/**
	 * Returns true for the two handled items and defers anything else to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case MENU_ADD_PROFILE:
			onAddProfileClicked();
			break;
		case MENU_IMPORT_PROFILE:
			// Fall back to the old file dialog when no file picker is available
			boolean startOldFileDialog = true;
			// On KitKat and later the system picker is tried first; when startFilePicker returns
			// false, or on older releases, the built-in FileSelect dialog opens instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				if (startFilePicker())
					startOldFileDialog = false;
			}
			if (startOldFileDialog)
				startImportConfig();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private boolean startFilePicker() {

		// Utils.getFilePickerIntent can return null, and that null is what makes this method
		// report false so the caller falls back.
		Intent i = Utils.getFilePickerIntent(getActivity(), Utils.FileType.OVPN_CONFIG);
		if (i != null) {
			startActivityForResult(i, FILE_PICKER_RESULT_KITKAT);
			return true;
		} else
			return false;

	}

	/**
	 * FileSelect returns the chosen path in RESULT_PATH under request SELECT_PROFILE, which
	 * onActivityResult turns into a file URI.
	 */
	private void startImportConfig() {
		Intent intent = new Intent(getActivity(), FileSelect.class);
		intent.putExtra("de.blinkt.openvpn.NO_INLINE_SELECTION", true);
		intent.putExtra("WINDOW_TILE", R.string.import_configuration_file);
		startActivityForResult(intent, SELECT_PROFILE);
	}

	/**
	 * Does nothing when the fragment has no activity. Otherwise it asks for a name, creates and
	 * stores a profile only if no profile has that name yet, and then opens the editor for it.
	 */
	private void onAddProfileClicked() {
		final Context context = getActivity();
		if (context != null) {
			final EditText entry = new EditText(context);
			entry.setSingleLine();

			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle(R.string.menu_add_profile);
			dialog.setMessage(R.string.add_profile_name_prompt);
			dialog.setView(entry);
			dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					String name = entry.getText().toString();
					// getProfileByName returning non-null means the name is taken; the user then
					// sees the duplicate-name toast and no profile is created.
					if (getPM().getProfileByName(name) == null) {
						VpnProfile profile = new VpnProfile(name);
						addProfile(profile);
						// Opening the editor right away also sets mEditProfile, so cancelling with
						// a deletion result removes the just-added row again.
						editVPN(profile);
					} else {
						Toast.makeText(getActivity(), R.string.duplicate_profile_name,
								Toast.LENGTH_LONG).show();
					}
				}
			});
			dialog.setNegativeButton(android.R.string.cancel, null);
			dialog.create().show();
		}
	}

	/**
	 * Registers the profile, saves the profile list and then the profile itself, and only then
	 * shows it; the row is appended at the end, not in sorted order, until setListAdapter runs
	 * again.
	 */
	private void addProfile(VpnProfile profile) {
		getPM().addProfile(profile);
		getPM().saveProfileList(getActivity());
		getPM().saveProfile(getActivity(), profile);
		mArrayadapter.add(profile);
	}

	/**
	 * Every profile operation here goes through the ProfileManager instance returned for the
	 * current activity.
	 */
	private ProfileManager getPM() {
		return ProfileManager.getInstance(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Checked before the RESULT_OK branch and for any request code; mEditProfile is the
		// profile last passed to editVPN, so a deletion reported by the editor removes that row.
		if (resultCode == RESULT_VPN_DELETED) {
			if (mArrayadapter != null && mEditProfile != null) {
				mArrayadapter.remove(mEditProfile);
			}
		}

		if (resultCode == Activity.RESULT_OK) {
			// After the editor returns, the profile is looked up again by its UUID extra and
			// saved, and the whole list is rebuilt so a renamed profile moves to its sorted place.
			if (requestCode == START_VPN_CONFIG) {
				String configuredVPN = data
						.getStringExtra("de.blinkt.openvpn.profileUUID");
				VpnProfile profile = ProfileManager.get(getActivity(), configuredVPN);
				if (profile != null) {
					getPM().saveProfile(getActivity(), profile);
				}
				setListAdapter();

			} else if (requestCode == SELECT_PROFILE) {
				// FileSelect reports a plain path, which is wrapped into a file-scheme URI before
				// being handed to the importer.
				String fileData = data.getStringExtra("RESULT_PATH");
                Uri uri = new Uri.Builder().path(fileData).scheme("file").build();
				startConfigImport(uri);
			} else if (requestCode == IMPORT_PROFILE) {
				// Each finished import adds its profile by UUID to the current adapter; with the
				// bundled imports this runs once per imported file, appending rows without
				// re-sorting them.
				String profileUUID = data.getStringExtra(
								"de.blinkt.openvpn.profileUUID");
				mArrayadapter.add(ProfileManager.get(getActivity(), profileUUID));
			} else if (requestCode == FILE_PICKER_RESULT_KITKAT) {
				// The system picker can return RESULT_OK without data, so the null check keeps a
				// missing URI away from the importer.
				if (data != null) {
					Uri uri = data.getData();
					startConfigImport(uri);
				}
			}
		}
	}

	/**
	 * Starts ConfigConverter with the import action and the config URI; its result comes back as
	 * IMPORT_PROFILE with the new profile's UUID.
	 */
	private void startConfigImport(Uri uri) {
		Intent startImport = new Intent(getActivity(), ConfigConverter.class);
		startImport.setAction("de.blinkt.openvpn.IMPORT_PROFILE");
		startImport.setData(uri);
		startActivityForResult(startImport, IMPORT_PROFILE);
	}

	/**
	 * Remembers the profile last opened in VPNPreferences so a deletion result can remove the
	 * right row.
	 */
	protected VpnProfile mEditProfile = null;

	/**
	 * The UUID extra key is built from the package name plus ".profileUUID"; the result comes back
	 * under START_VPN_CONFIG.
	 */
	private void editVPN(VpnProfile profile) {
		mEditProfile = profile;
		Intent vprefintent = new Intent(getActivity(), VPNPreferences.class)
				.putExtra(getActivity().getPackageName() + ".profileUUID", profile
						.getUUID().toString());
		startActivityForResult(vprefintent, START_VPN_CONFIG);

	}

	/**
	 * Saves the profile before launching so LaunchVPN reads the current settings; the profile is
	 * passed by UUID string, not as an object.
	 */
	private void startVPN(VpnProfile profile) {
		getPM().saveProfile(getActivity(), profile);
		Intent intent = new Intent(getActivity(), LaunchVPN.class);
		intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", profile.getUUID().toString());
		intent.setAction(Intent.ACTION_MAIN);

		startActivity(intent);
	}

	/**
	 * Runs once per install: while profileimported is false it starts one ConfigConverter import
	 * for each bundled raw resource named e44 down to e1.
	 */
	public void importProfile() {
			boolean isimported;

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getActivity()
							.getApplicationContext());

			// Get the current value of the variable profileimported, false is the
			// default value
			isimported = prefs.getBoolean("profileimported", false);
			if (!isimported) {
				// Counts down from 44 to 1, so the imports are launched in descending resource
				// order and their results arrive as separate IMPORT_PROFILE calls.
				for (int i = 44; i >= 1; i--) {
					Context context = getActivity();
					// getIdentifier looks the resource up by name at run time and returns 0 when
					// no raw resource of that name exists.
					int resId = getResources().getIdentifier("e" + i, "raw",
							context.getPackageName());
					// The resource URI uses a fixed package authority followed by the numeric
					// resource id rather than the resource name.
					Uri uri = Uri.parse("android.resource://com.evtevel.android/"
							+ resId);

					startConfigImport(uri);

					// Update preference to indicate import.
					if (i == 1) {
						prefs.edit().putBoolean("profileimported", true)
								.commit();
					}
				}
			}
	}

	/**
	 * Same one-time import as importProfile, limited to resources e30 down to e1 and sharing the
	 * same profileimported flag, so whichever variant runs first blocks both.
	 */
	public void importProfileForTablet() {
		boolean isimported;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity()
						.getApplicationContext());

		// Get the current value of the variable isimported
		isimported = prefs.getBoolean("profileimported", false);
		if (!isimported) {
			for (int i = 30; i >= 1; i--) {
				Context context = getActivity();
				int resId = getResources().getIdentifier("e" + i, "raw",
						context.getPackageName());
				// Prints the resource by name to standard output, while the URI actually used
				// below carries the numeric id.
				System.out.println("URL:android.resource://com.evtevel.android/e"
						+ i);
				Uri uri = Uri.parse("android.resource://com.evtevel.android/"
						+ resId);
				startConfigImport(uri);

				// Update preference to indicate import.
				if (i == 1) {
					prefs.edit().putBoolean("profileimported", true).commit();
				}
			}
		}
	}

	/**
	 * Fetches the server host list in one GET with a 10 s connect and 15 s read timeout and
	 * returns the body with line breaks removed; getFastestServersListAsync splits it on "#". An
	 * I/O failure during the read leaves the empty string.
	 */
	public static String getFastestServersList() {

		String urlip = new String(
				"https://sslb.vpnprovider.example/getvpnserver_ipaddress.php");

		String httpAnswer = new String("");
		URL url = null;

		try {
			url = new URL(urlip);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		HttpURLConnection urlConnection = null;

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
			httpAnswer = readStream(in);

		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			// Disconnect runs in finally so the connection is released whether the read succeeded
			// or threw.
			urlConnection.disconnect();
		}

		return httpAnswer;
	}

	/**
	 * Runs the system ping binary ten times against one host and returns "host_avg", where avg is
	 * the average round-trip time as text, or null when no summary line appears in the output.
	 */
	public static String ping(String ip) {

		String str = "";
		String host = ip.trim();
		// A host starting with "-" would be read by ping as an option, so such input is refused
		// with null before any process starts.
		if (host.startsWith("-")) {
			return null;
		}
		Process process = null;
		try {
			// The array form of exec passes each argument as-is without a shell; "-c" "10" sends
			// ten packets, so the call blocks until ping finishes.
			process = Runtime.getRuntime().exec(

			new String[] { "/system/bin/ping", "-c", "10", host });
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			int i;
			char[] buffer = new char[4096];
			StringBuffer output = new StringBuffer();
			try {
				// Reads the process output in 4096-character chunks until the end of the stream,
				// which comes when ping exits.
				while ((i = reader.read(buffer)) > 0)
					output.append(buffer, 0, i);
			} finally {
				reader.close();
			}

			str = output.toString();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// destroy in finally ends the ping process even when reading failed, so no child
			// process is left running.
			if (process != null)
				process.destroy();
		}

		// The average round trip time is the fifth field of the "rtt" summary line
		String s = null;
		// Example: with output containing "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms",
		// splitting the whole text on "/" puts "12.3" at index 4; this relies on no "/" appearing
		// earlier in the output.
		if (str.contains("rtt min/avg/max/mdev")) {

			str = str.split("/")[4];
			// The returned value joins the original, untrimmed argument and the average with "_",
			// e.g. "s1_12.3".
			s = ip + "_" + str;

		}

		return s;
	}

	/**
	 * Reads the stream line by line and concatenates the lines without separators, e.g. "a\nb\n"
	 * becomes "ab", then closes the stream.
	 */
	public static String readStream(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader r = new BufferedReader(new InputStreamReader(in), 1000);
		for (String line = r.readLine(); line != null; line = r.readLine()) {
			sb.append(line);
		}
		if (in != null)
			in.close();
		return sb.toString();
	}

	/**
	 * Asks a fixed lookup service for the device's public address and country with 10 s timeouts,
	 * stores the answer in COUNTRY, and returns it, or a fixed "Not Available" text when the
	 * request fails or the body is empty.
	 */
	public static String myCountry(Context context) {

		SharedPreferences preferences1 = PreferenceManager.
				getDefaultSharedPreferences(context);

		String country = preferences1.getString("COUNTRY", "");
		String newcountry = preferences1.getString("NEWCOUNTRY", "");

		String urlip = new String(
				"https://www.ipcheck.example:8443/myipaddresscountry.php");
		String httpAnswer = new String("");
		URL url = null;

		try {

			url = new URL(urlip);

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		HttpURLConnection urlConnection = null;
		
		// setFollowRedirects is a static HttpURLConnection setting, so turning redirects off here
		// also affects every connection this process opens later.
		HttpURLConnection.setFollowRedirects(false);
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
			httpAnswer = readStream(in);

		} catch (IOException e) {
			e.printStackTrace();
			// On a failed request the method returns before COUNTRY is written, so the previous
			// stored value stays.
			return "Not Available. Click To Refresh";

		} finally {
			urlConnection.disconnect();
		}

		SharedPreferences.Editor editor1 = preferences1.edit();
		// Reached only after a successful read; an empty body still overwrites COUNTRY with the
		// empty string.
		editor1.putString("COUNTRY", httpAnswer);
		editor1.commit();
		urlConnection.disconnect();

		// The caller receives the fixed fallback text for an empty body, while COUNTRY keeps the
		// empty string.
		if (httpAnswer.length() > 0) {
			return httpAnswer;
		} else {
			return "Not Available. Click To Refresh";
		}
	}

	/**
	 * Two choices: recheck resets DATECHECKED and, after a confirmation, ends the process; the
	 * other opens a fixed details page in the browser.
	 */
	public void showValidTillDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.menu_add_profile);
		dialog.setMessage(R.string.selectoption);
		dialog.setPositiveButton(R.string.rechecksubscription,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// DATECHECKED is reset and committed before the exit dialog appears, so
						// the reset is stored even if the user dismisses that dialog.
						SharedPreferences preferences4 = PreferenceManager
								.getDefaultSharedPreferences(
										getActivity());
						SharedPreferences.Editor editor4 = preferences4.edit();
						editor4.putString("DATECHECKED", "notset");
						editor4.commit();

						AlertDialog.Builder dialog2 = new AlertDialog.Builder(
								getActivity());

						dialog2.setMessage(R.string.willexit);
						dialog2.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// System.exit ends the whole app process, not just this
										// screen, and nothing after it runs.
										System.exit(0);

									}

								});

						dialog2.create().show();

					}
				});
		dialog.setNegativeButton(R.string.gotodescription,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://203.0.113.10/"));
						startActivity(browserIntent);

					}
				});

		dialog.create().show();

	}

	/**
	 * Shows the stored USERNAME as the activation code; an unset value shows only the prompt text.
	 */
	public void showActivationCode() {

		SharedPreferences preferences1 = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		new AlertDialog.Builder(getActivity())
				.setMessage(
						getResources().getString(R.string.activation_code_popup)
								+ " "
								+ preferences1.getString("USERNAME", ""))
				.setTitle(getResources().getString(R.string.activation_code_heading))
				.setCancelable(true)
				.setPositiveButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {

							// The button only closes the dialog, which AlertDialog does by itself
							// after a button click.
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						})

				.setNegativeButton("Copy to clipboard",
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							public void onClick(DialogInterface dialog,
									int which) {
								// Copies USERNAME as plain text under the label "Activation Code",
								// replacing the clipboard's current primary clip.
								ClipboardManager clipboard = (ClipboardManager) getActivity()
										.getSystemService(
												Context.CLIPBOARD_SERVICE);
								ClipData clip = ClipData
										.newPlainText(
												"Activation Code",
												preferences1.getString(
														"USERNAME", ""));
								// Set the clipboard's primary clip.
								clipboard.setPrimaryClip(clip);

							}
						}).show();

	}

	/**
	 * Refreshes the address and country on demand: a toast before, the lookup on a background
	 * thread, and a toast with the result afterwards.
	 */
	private class GetCurrentCountryOnClick extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			Toast.makeText(getActivity(), 
					getResources().getString(R.string.updating_ip),
					Toast.LENGTH_SHORT).show();

		}

		@Override
		protected String doInBackground(String... params) {

			Context context = getActivity();

			SharedPreferences preferences1 = PreferenceManager.
					getDefaultSharedPreferences(context);

			SharedPreferences.Editor editor1 = preferences1.edit();
			// myCountry performs network I/O, so it runs in doInBackground; the fallback text on
			// failure is also stored in NEWCOUNTRY.
			String myip = myCountry(context);
			editor1.putString("NEWCOUNTRY", myip);
			editor1.commit();
			return myip;
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the main thread, where showing a toast is allowed.
			Toast.makeText(getActivity(), 
					getResources().getString(R.string.checkip_label) + result,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Like GetCurrentCountryOnClick, but shows the result in the txtActualIp view and marks the
	 * lookup as done.
	 */
	private class GetCurrentCountry extends AsyncTask<String, Void, String> {
		/**
		 * This field initializer runs when the task object is created, so the fragment's view must
		 * already exist; creating the task before onCreateView leaves getView null.
		 */
		TextView txtActualIp = (TextView) getView().findViewById(R.id.txtActualIp);

		@Override
		protected void onPreExecute() {
			// Shows the "updating" text in place until onPostExecute replaces it.
			txtActualIp.setText(getResources().getString(R.string.updating_ip));

		}

		@Override
		protected String doInBackground(String... params) {

			Context context = getActivity();

			SharedPreferences preferences1 = PreferenceManager
					.getDefaultSharedPreferences(context);

			SharedPreferences.Editor editor1 = preferences1.edit();
			String myip = myCountry(context);
			editor1.putString("NEWCOUNTRY", myip);
			editor1.commit();
			return myip;
		}

		@Override
		protected void onPostExecute(String result) {
			Context myContext;
			myContext = getActivity();

			// Shows the result of myCountry, which is either the service's answer or the fixed
			// fallback text.
			txtActualIp.setText(result);
			updatedIpAndCountry = true;
		}
	}

	/**
	 * Runs importProfile from a background thread after a toast announcing the import; the result
	 * value "done" is not used.
	 */
	private class importServerProfilesAsync extends
	AsyncTask<String, Void, String> {
		protected void onPreExecute() {

			Toast.makeText(getActivity(), "Importing Server Profiles. Please wait..",
					Toast.LENGTH_SHORT).show();

		}

		protected String doInBackground(String... params) {

			importProfile();
			String s = "done";
			return s;

		}

		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Fetches the host list, then pings every host in parallel while a timer runs; when the timer
	 * ends it stores a fixed list position in ITEMPOS and starts the profile at that position.
	 */
	private class getFastestServersListAsync extends
			AsyncTask<String, Void, String> {
		int position1 = 0;

		protected void onPreExecute() {
			// Indeterminate and not cancellable, so the user waits out the whole timer;
			// pingFastestServerAsync rewrites its message as results arrive.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(getResources().getString(R.string.serverlist));
			progressDialog.show();

		}

		protected String doInBackground(String... params) {

			String fastestServersListRaw = getFastestServersList();

			return fastestServersListRaw;

		}

		protected void onPostExecute(String result) {

			// Example: a body "a#b#c" gives three hosts; an empty body gives one empty entry,
			// because split returns the whole string when there is no separator.
			String[] servers = result.split("#");
			serversLength = servers.length;
			// Counters and the best time are reset before any ping starts, so results from an
			// earlier run cannot mix in.
			pingCount = 0;
			fastestPing = 0;
			String Ping[] = new String[servers.length];

			// Give every server about ten seconds (ten ping packets) to answer the pings
			CountDownTimer cT = new CountDownTimer(servers.length * 10000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {				
				}
				@Override
				public void onFinish() {
					
					// onFinish runs on the main thread, so the shared dialog can be dismissed
					// here.
					progressDialog.dismiss();

					pingFastestServerAsync pfs = new pingFastestServerAsync();
					pfs.execute("", "");
					Toast.makeText(getActivity(),
							getResources().getString(R.string.fastest_server_conn), Toast.LENGTH_SHORT)
							.show();

					// Auto connect to the fastest server from the list:

					SharedPreferences preferences1 = PreferenceManager
							.getDefaultSharedPreferences(getActivity());

					// Chooses list position 30 on tablets and 37 otherwise and stores it in
					// ITEMPOS as a decimal string.
					if (isTablet(getActivity())) {
						position1 = 30;

					} else {
						position1 = 37;
					}

					SharedPreferences.Editor editor1 = preferences1.edit();
					editor1.putString("ITEMPOS", "" + position1);
					editor1.commit();

					String selected_item = position1 + "";

					// Sets static fields on MainActivity before connecting, including a fixed
					// server host name.
					MainActivity.connattempts = 1;
					MainActivity.connected = false;
					MainActivity.globalServerName = "ip-fastest.vpnservice.example";

					// Reads the profile at the chosen position from the current adapter; the list
					// needs more rows than that position for getItem to succeed.
					VpnProfile profile = (VpnProfile) getListAdapter().
							getItem(position1);
					startVPN(profile);
				}

			};

			cT.start();

			// Uses THREAD_POOL_EXECUTOR so the pings run side by side; plain execute would queue
			// them on the serial executor and run one ten-packet ping after another.
			for (int i = 0; i < serversLength; i++) {

				pingFastestServerAsync pfs = new pingFastestServerAsync();

				// Failures to submit a task are swallowed, so a host that is never pinged only
				// leaves pingCount short of serversLength.
				try {
					pfs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							servers[i], "" + i);
				} catch (Exception e) {

				}

			}

		}
	}

	/**
	 * Pings one host on a background thread and, on the main thread, compares the average with the
	 * best time so far and stores the winner's host in FASTESTSERVER.
	 */
	private class pingFastestServerAsync extends
			AsyncTask<String, Void, String> {

		protected void onPreExecute() {
		}

		protected String doInBackground(String... params) {

			String avgPingTime = null;

			// params[0] is the host and params[1] its index in the list as a string.
			avgPingTime = ping(params[0]);
			if (avgPingTime != null) {
				// Prefixes the index, giving "index_host_avg", e.g. "2_s1_12.3".
				return params[1] + "_" + avgPingTime;
			} else {
				return null;
			}
		}

		protected void onPostExecute(String result) {

			SharedPreferences preferences1 = PreferenceManager
					.getDefaultSharedPreferences(getActivity());

			SharedPreferences.Editor editor1 = preferences1.edit();

			// Incremented for failed pings too, so the progress text counts finished tasks, not
			// successful ones.
			pingCount++;
			if (result != null) {
				// index_ip_avgping
				String[] serverResult = result.split("_");
				// The first successful result seeds fastestPing and FASTESTSERVER, since 0 means
				// nothing recorded yet.
				if (fastestPing == 0) {
					fastestPing = Float.parseFloat(serverResult[2]);
					editor1.putString("FASTESTSERVER", "" + serverResult[1]);
					editor1.commit();

				}

				// Example progress text: after 3 of 10 tasks with a best time of 12.3, it reads
				// the prefix, "3/10", the suffix and "12.3ms".
				progressDialog.setMessage(getResources().getString(R.string.fastest_server_conn1)
						+ " "
						+ pingCount
						+ "/"
						+ serversLength
						+ getResources().getString(R.string.fastest_server_conn2)
						+ " "
						+ (float)fastestPing
						+ "ms");

				// A strictly lower average replaces the best: 12.3 then 9.8 stores the second
				// host; equal times keep the first.
				if (Float.parseFloat(serverResult[2]) < fastestPing) {
					fastestPing = Float.parseFloat(serverResult[2]);
					editor1.putString("FASTESTSERVER", "" + serverResult[1]);
					editor1.commit();

				}

			}

		}

	}

	/**
	 * Supplies drawables for Html image tags: two known source names map to grey menu icons, and
	 * any other name gets null.
	 */
	class MiniImageGetter implements Html.ImageGetter {
		@Override
		public Drawable getDrawable(String source) {
			Drawable d = null;

			if ("ic_menu_add".equals(source)) {
				d = getActivity().getResources().getDrawable(
						R.drawable.ic_menu_add_grey);
			} else if ("ic_menu_archive".equals(source)) {
				d = getActivity().getResources().getDrawable(
						R.drawable.ic_menu_import_grey);
			}
			if (d != null) {
				// Html only draws images that have bounds, so each drawable is sized to its
				// intrinsic width and height.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			} else {
				d = null;
			}
			return d;
		}
	};

	/**
	 * Orders profiles by mName with null profiles and null names first; String.compareTo is
	 * case-sensitive, so "Zeta" sorts before "alpha".
	 */
	static class VpnProfileNameComparator implements Comparator<VpnProfile> {

		/* Sorts the VPNs alphabetically by name, null entries first */
		@Override
		public int compare(VpnProfile lhs, VpnProfile rhs) {
			// The same reference compares as equal, which also covers two null arguments.
			if(lhs==rhs)
				return 0;
			// LHS null RHS be higher
			if (lhs == null)
				return -1;
			
			if (rhs == null)
				return 1;
			
			if (lhs.mName == null)
				return -1;
			
			if (rhs.mName == null)
				return 1;
			
			return lhs.mName.compareTo(rhs.mName);
		}

	}

	/**
	 * Binds profile rows: the superclass writes the item's string form into vpn_item_title, and
	 * getView then replaces flag, title and subtitle and wires the taps according to device type,
	 * subscription state and that string's length.
	 */
	class VPNArrayAdapter extends ArrayAdapter<VpnProfile> {

		public VPNArrayAdapter(Context context, int resource, int textViewResourceId) {
			// The layout and title view ids come from setListAdapter; the list starts empty and is
			// filled by addAll.
			super(context, resource, textViewResourceId);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The superclass reuses convertView when given one, so every view touched below must
			// be set on each bind, not only on the first.
			View v = super.getView(position, convertView, parent);

			// Looked up in the activity's whole view tree, not in the row, so all rows share the
			// same txtActualIp view.
			TextView txtActualIp = (TextView) getActivity().findViewById(
					R.id.txtActualIp);

			// A final copy of the position lets the click listeners below read it later.
			final int position1 = position;

			View titleview = v.findViewById(R.id.vpn_list_item_left);
			// Starts the tapped profile; a view holds one click listener, so the listener set on
			// this view near the end of getView takes its place.
			titleview.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					VpnProfile profile = (VpnProfile) getListAdapter().getItem(
							position1);
					startVPN(profile);
				}
			});

			// The settings icon opens the profile editor for this row's profile.
			View settingsview = v.findViewById(R.id.quickedit_settings);
			settingsview.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					VpnProfile editProfile = (VpnProfile) getListAdapter().
							getItem(position1);
					editVPN(editProfile);
				}
			});

			// Set again on every bind; tapping the address view starts a new lookup, since each
			// AsyncTask runs only once.
			txtActualIp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					GetCurrentCountry gCC = new GetCurrentCountry();
					gCC.execute("");
					
				}
			});

			// The length of the profile name selects flag, title and description
			String Country = getListAdapter().getItem(position) + "";
			// Example: an item whose string form is "abc" has length 3, which on a tablet shows
			// the US row and on an elite phone the CA row; the tables differ per branch.
			View flag = v.findViewById(R.id.flag);
			LinearLayout parent2 = (LinearLayout) v;
			TextView t = (TextView) parent2.findViewById(R.id.vpn_item_title);
			TextView t2 = (TextView) parent2
					.findViewById(R.id.vpn_item_title_desc);
			// Recycled rows may arrive with this container hidden, so it is made visible again on
			// each bind.
			View right_title_desc = v.findViewById(R.id.vpn_list_item_left_parent);
			right_title_desc.setVisibility(View.VISIBLE);

			SharedPreferences preferences_for_disp = PreferenceManager
					.getDefaultSharedPreferences(getContext());
			SharedPreferences.Editor preferences3 = preferences_for_disp
					.edit();
			// The subscription values are read at bind time and captured by the click listener
			// below, so a tap uses the state from when the row was last bound.
			String expirydate_for_disp = preferences_for_disp.getString(
					"EXPIRY", "");
			String subscription_for_disp = preferences_for_disp.getString(
					"SUBSCRIPTION", "");
			newcountry = preferences_for_disp.getString("NEWCOUNTRY", "");
	
			// Tablet table: lengths 1 to 30 each pick one server flag and texts; longer or empty
			// strings leave the texts the superclass wrote.
			if (isTablet(getContext())) {

				if (Country.length() == 1 /* Random Server */) {

					flag.setBackgroundResource(R.drawable.icon_worldflags);
					t2.setText(getResources().getString(R.string.RandomServerDetails));
					t.setText(getResources().getString(R.string.RandomServer));

					// On a FREE subscription the random-server row swaps to the free title and
					// subtitle, after the general ones were set.
					if (subscription_for_disp.contains("FREE")) {
						t2.setText(getResources().getString(R.string.RandomServerDetails_free));
						t.setText(getResources().getString(R.string.RandomServer_free));

					}

				} else if (Country.length() == 2 /* CA */) {

					flag.setBackgroundResource(R.drawable.icon_flagca);
					t2.setText(getResources().getString(R.string.CAServerDetails));
					t.setText(getResources().getString(R.string.CAServer));

				} else if (Country.length() == 3 /* US */) {

					flag.setBackgroundResource(R.drawable.icon_flagus);
					t2.setText(getResources().getString(R.string.USServerDetails));
					t.setText(getResources().getString(R.string.USServer));

				} else if (Country.length() == 4 /* UK */) {

					flag.setBackgroundResource(R.drawable.icon_flaguk);
					t2.setText(getResources().getString(R.string.UKServerDetails));
					t.setText(getResources().getString(R.string.UKServer));

				} else if (Country.length() == 5 /* Fastest Server */) {

					flag.setBackgroundResource(R.drawable.fastserver);
					t2.setText(getResources().getString(R.string.FastServerDetails));
					t.setText(getResources().getString(R.string.FastServer));

				} else if (Country.length() == 6 /* AU */) {

					flag.setBackgroundResource(R.drawable.icon_flagau);
					t2.setText(getResources().getString(R.string.AUServerDetails));
					t.setText(getResources().getString(R.string.AUServer));

				} else if (Country.length() == 7 /* AS */) {

					flag.setBackgroundResource(R.drawable.icon_flagas);
					t2.setText(getResources().getString(R.string.ASServerDetails));
					t.setText(getResources().getString(R.string.ASServer));

				} else if (Country.length() == 8 /* BG */) {

					flag.setBackgroundResource(R.drawable.icon_flagbg);
					t2.setText(getResources().getString(R.string.BGServerDetails));
					t.setText(getResources().getString(R.string.BGServer));

				} else if (Country.length() == 9 /* CL */) {

					flag.setBackgroundResource(R.drawable.icon_flagcl);
					t2.setText(getResources().getString(R.string.CLServerDetails));
					t.setText(getResources().getString(R.string.CLServer));

				} else if (Country.length() == 10 /* CZ */) {

					flag.setBackgroundResource(R.drawable.icon_flagcz);
					t2.setText(getResources().getString(R.string.CZServerDetails));
					t.setText(getResources().getString(R.string.CZServer));

				} else if (Country.length() == 11 /* EG */) {

					flag.setBackgroundResource(R.drawable.icon_flageg);
					t2.setText(getResources().getString(R.string.EGServerDetails));
					t.setText(getResources().getString(R.string.EGServer));

				} else if (Country.length() == 12 /* FR */) {

					flag.setBackgroundResource(R.drawable.icon_flagfr);
					t2.setText(getResources().getString(R.string.FRServerDetails));
					t.setText(getResources().getString(R.string.FRServer));

				} else if (Country.length() == 13 /* DE */) {

					flag.setBackgroundResource(R.drawable.icon_flagde);
					t2.setText(getResources().getString(R.string.DEServerDetails));
					t.setText(getResources().getString(R.string.DEServer));

				} else if (Country.length() == 14 /* HK */) {

					flag.setBackgroundResource(R.drawable.icon_flaghk);
					t2.setText(getResources().getString(R.string.HKServerDetails));
					t.setText(getResources().getString(R.string.HKServer));

				} else if (Country.length() == 15 /* HG */) {

					flag.setBackgroundResource(R.drawable.icon_flaghg);
					t2.setText(getResources().getString(R.string.HGServerDetails));
					t.setText(getResources().getString(R.string.HGServer));

				} else if (Country.length() == 16 /* IS */) {

					flag.setBackgroundResource(R.drawable.icon_flagis);
					t2.setText(getResources().getString(R.string.ISServerDetails));
					t.setText(getResources().getString(R.string.ISServer));

				} else if (Country.length() == 17 /* IN */) {

					flag.setBackgroundResource(R.drawable.icon_flagin);
					t2.setText(getResources().getString(R.string.INServerDetails));
					t.setText(getResources().getString(R.string.INServer));

				} else if (Country.length() == 18 /* IT */) {

					flag.setBackgroundResource(R.drawable.icon_flagit);
					t2.setText(getResources().getString(R.string.ITServerDetails));
					t.setText(getResources().getString(R.string.ITServer));

				} else if (Country.length() == 19 /* JP */) {

					flag.setBackgroundResource(R.drawable.icon_flagjp);
					t2.setText(getResources().getString(R.string.JPServerDetails));
					t.setText(getResources().getString(R.string.JPServer));

				} else if (Country.length() == 20 /* LX */) {

					flag.setBackgroundResource(R.drawable.icon_flaglx);
					t2.setText(getResources().getString(R.string.LXServerDetails));
					t.setText(getResources().getString(R.string.LXServer));

				} else if (Country.length() == 21 /* NL */) {

					flag.setBackgroundResource(R.drawable.icon_flagnl);
					t2.setText(getResources().getString(R.string.NLServerDetails));
					t.setText(getResources().getString(R.string.NLServer));

				} else if (Country.length() == 22 /* PA */) {

					flag.setBackgroundResource(R.drawable.icon_flagpa);
					t2.setText(getResources().getString(R.string.PAServerDetails));
					t.setText(getResources().getString(R.string.PAServer));

				} else if (Country.length() == 23 /* PL */) {

					flag.setBackgroundResource(R.drawable.icon_flagpl);
					t2.setText(getResources().getString(R.string.PLServerDetails));
					t.setText(getResources().getString(R.string.PLServer));

				} else if (Country.length() == 24 /* RO */) {

					flag.setBackgroundResource(R.drawable.icon_flagro);
					t2.setText(getResources().getString(R.string.ROServerDetails));
					t.setText(getResources().getString(R.string.ROServer));

				} else if (Country.length() == 25 /* RU */) {

					flag.setBackgroundResource(R.drawable.icon_flagru);
					t2.setText(getResources().getString(R.string.RUServerDetails));
					t.setText(getResources().getString(R.string.RUServer));

				} else if (Country.length() == 26 /* SG */) {

					flag.setBackgroundResource(R.drawable.icon_flagsg);
					t2.setText(getResources().getString(R.string.SGServerDetails));
					t.setText(getResources().getString(R.string.SGServer));

				} else if (Country.length() == 27 /* SP */) {

					flag.setBackgroundResource(R.drawable.icon_flagsp);
					t2.setText(getResources().getString(R.string.SPServerDetails));
					t.setText(getResources().getString(R.string.SPServer));

				} else if (Country.length() == 28 /* SE */) {

					flag.setBackgroundResource(R.drawable.icon_flagse);
					t2.setText(getResources().getString(R.string.SEServerDetails));
					t.setText(getResources().getString(R.string.SEServer));

				} else if (Country.length() == 29 /* CH */) {

					flag.setBackgroundResource(R.drawable.icon_flagch);
					t2.setText(getResources().getString(R.string.CHServerDetails));
					t.setText(getResources().getString(R.string.CHServer));

				} else if (Country.length() == 30 /* TK */) {

					flag.setBackgroundResource(R.drawable.icon_flagtk);
					t2.setText(getResources().getString(R.string.TKServerDetails));
					t.setText(getResources().getString(R.string.TKServer));

				}

			} else {
				// Mobile
				if ((expirydate_for_disp.length() > 1)
						&& !(expirydate_for_disp.contains("***EXPIRED**") || (!subscription_for_disp
								.contains("ELITE")))) {

					if (Country.length() == 1 /* VPN Server */) {

						flag.setBackgroundResource(R.drawable.ic_launchersmall);
						t2.setText(getResources().getString(R.string.VPNServerDetails));
						t.setText(getResources().getString(R.string.VPNServer));

					}

					else if (Country.length() == 2 /* Random Server */) {

						flag.setBackgroundResource(R.drawable.icon_worldflags);
						t2.setText(getResources().getString(R.string.RandomServerDetails));
						t.setText(getResources().getString(R.string.RandomServer));

					} else if (Country.length() == 3 /* CA */) {

						flag.setBackgroundResource(R.drawable.icon_flagca);
						t2.setText(getResources().getString(R.string.CAServerDetails));
						t.setText(getResources().getString(R.string.CAServer));

					} else if (Country.length() == 4 /* US */) {

						flag.setBackgroundResource(R.drawable.icon_flagus);
						t2.setText(getResources().getString(R.string.USServerDetails));
						t.setText(getResources().getString(R.string.USServer));

					}

					else if (Country.length() == 5 /* AS */) {

						flag.setBackgroundResource(R.drawable.icon_flagas);
						t2.setText(getResources().getString(R.string.ASServerDetails));
						t.setText(getResources().getString(R.string.ASServer));

					} else if (Country.length() == 6 /* FR */) {

						flag.setBackgroundResource(R.drawable.icon_flagfr);
						t2.setText(getResources().getString(R.string.FRServerDetails));
						t.setText(getResources().getString(R.string.FRServer));

					} else if (Country.length() == 7 /* DE */) {

						flag.setBackgroundResource(R.drawable.icon_flagde);
						t2.setText(getResources().getString(R.string.DEServerDetails));
						t.setText(getResources().getString(R.string.DEServer));

					} else if (Country.length() == 8 /* IS */) {

						flag.setBackgroundResource(R.drawable.icon_flagis);
						t2.setText(getResources().getString(R.string.ISServerDetails));
						t.setText(getResources().getString(R.string.ISServer));

					} else if (Country.length() == 9 /* IT */) {

						flag.setBackgroundResource(R.drawable.icon_flagit);
						t2.setText(getResources().getString(R.string.ITServerDetails));
						t.setText(getResources().getString(R.string.ITServer));

					} else if (Country.length() == 10 /* LX */) {

						flag.setBackgroundResource(R.drawable.icon_flaglx);
						t2.setText(getResources().getString(R.string.LXServerDetails));
						t.setText(getResources().getString(R.string.LXServer));

					} else if (Country.length() == 11 /* NL */) {

						flag.setBackgroundResource(R.drawable.icon_flagnl);
						t2.setText(getResources().getString(R.string.NLServerDetails));
						t.setText(getResources().getString(R.string.NLServer));

					} else if (Country.length() == 12 /* SP */) {

						flag.setBackgroundResource(R.drawable.icon_flagsp);
						t2.setText(getResources().getString(R.string.SPServerDetails));
						t.setText(getResources().getString(R.string.SPServer));

					} else if (Country.length() == 13 /* SE */) {

						flag.setBackgroundResource(R.drawable.icon_flagse);
						t2.setText(getResources().getString(R.string.SEServerDetails));
						t.setText(getResources().getString(R.string.SEServer));

					} else if (Country.length() == 14 /* CH */) {

						flag.setBackgroundResource(R.drawable.icon_flagch);
						t2.setText(getResources().getString(R.string.CHServerDetails));
						t.setText(getResources().getString(R.string.CHServer));

					} else if (Country.length() == 15 /* UK */) {

						flag.setBackgroundResource(R.drawable.icon_flaguk);
						t2.setText(getResources().getString(R.string.UKServerDetails));
						t.setText(getResources().getString(R.string.UKServer));

					} else if (Country.length() == 16 /* CL */) {

						flag.setBackgroundResource(R.drawable.icon_flagcl);
						t2.setText(getResources().getString(R.string.CLServerDetails));
						t.setText(getResources().getString(R.string.CLServer));

					} else if (Country.length() == 17 /* PA */) {

						flag.setBackgroundResource(R.drawable.icon_flagpa);
						t2.setText(getResources().getString(R.string.PAServerDetails));
						t.setText(getResources().getString(R.string.PAServer));

					} else if (Country.length() == 18 /* HK */) {

						flag.setBackgroundResource(R.drawable.icon_flaghk);
						t2.setText(getResources().getString(R.string.HKServerDetails));
						t.setText(getResources().getString(R.string.HKServer));

					} else if (Country.length() == 19 /* IN */) {

						flag.setBackgroundResource(R.drawable.icon_flagin);
						t2.setText(getResources().getString(R.string.INServerDetails));
						t.setText(getResources().getString(R.string.INServer));

					} else if (Country.length() == 20 /* JP */) {

						flag.setBackgroundResource(R.drawable.icon_flagjp);
						t2.setText(getResources().getString(R.string.JPServerDetails));
						t.setText(getResources().getString(R.string.JPServer));

					} else if (Country.length() == 21 /* SG */) {

						flag.setBackgroundResource(R.drawable.icon_flagsg);
						t2.setText(getResources().getString(R.string.SGServerDetails));
						t.setText(getResources().getString(R.string.SGServer));

					} else if (Country.length() == 22 /* TK */) {

						flag.setBackgroundResource(R.drawable.icon_flagtk);
						t2.setText(getResources().getString(R.string.TKServerDetails));
						t.setText(getResources().getString(R.string.TKServer));

					} else if (Country.length() == 23 /* EG */) {

						flag.setBackgroundResource(R.drawable.icon_flageg);
						t2.setText(getResources().getString(R.string.EGServerDetails));
						t.setText(getResources().getString(R.string.EGServer));

					} else if (Country.length() == 24 /* AU */) {

						flag.setBackgroundResource(R.drawable.icon_flagau);
						t2.setText(getResources().getString(R.string.AUServerDetails));
						t.setText(getResources().getString(R.string.AUServer));

					} else if (Country.length() == 25 /* BG */) {

						flag.setBackgroundResource(R.drawable.icon_flagbg);
						t2.setText(getResources().getString(R.string.BGServerDetails));
						t.setText(getResources().getString(R.string.BGServer));

					} else if (Country.length() == 26 /* CZ */) {

						flag.setBackgroundResource(R.drawable.icon_flagcz);
						t2.setText(getResources().getString(R.string.CZServerDetails));
						t.setText(getResources().getString(R.string.CZServer));

					} else if (Country.length() == 27 /* HG */) {

						flag.setBackgroundResource(R.drawable.icon_flaghg);
						t2.setText(getResources().getString(R.string.HGServerDetails));
						t.setText(getResources().getString(R.string.HGServer));

					} else if (Country.length() == 28 /* PL */) {

						flag.setBackgroundResource(R.drawable.icon_flagpl);
						t2.setText(getResources().getString(R.string.PLServerDetails));
						t.setText(getResources().getString(R.string.PLServer));

					} else if (Country.length() == 29 /* RO */) {

						flag.setBackgroundResource(R.drawable.icon_flagro);
						t2.setText(getResources().getString(R.string.ROServerDetails));
						t.setText(getResources().getString(R.string.ROServer));

					} else if (Country.length() == 30 /* RU */) {

						flag.setBackgroundResource(R.drawable.icon_flagru);
						t2.setText(getResources().getString(R.string.RUServerDetails));
						t.setText(getResources().getString(R.string.RUServer));

					} else if (Country.length() == 31 /* Suppport */) {

						flag.setBackgroundResource(R.drawable.icon_support);
						t2.setText(getResources().getString(R.string.SupportDetails));
						t.setText(getResources().getString(R.string.Support));

					} else if (Country.length() == 32 /* Disconnect */) {

						flag.setBackgroundResource(R.drawable.icon_stop);
						t2.setText(getResources().getString(R.string.DisconnectDetails));
						t.setText(getResources().getString(R.string.Disconnect));

					} else if (Country.length() == 33 /* My Ip address */) {

						flag.setBackgroundResource(R.drawable.icon_ipaddress);
						t2.setText(getResources().getString(R.string.myIpAddressDetails));
						t.setText(getResources().getString(R.string.myIpAddress));

					} else if (Country.length() == 34 /* mail1click */) {

						flag.setBackgroundResource(R.drawable.mail1click);
						t2.setText(getResources().getString(R.string.mail1click_description));
						t.setText(getResources().getString(R.string.mail1click_title));

					} else if (Country.length() == 35 /* Voip one click */) {

						flag.setBackgroundResource(R.drawable.voiponeclick);
						t2.setText(getResources().getString(R.string.voipDetails));
						t.setText(getResources().getString(R.string.voip));

					} else if (Country.length() == 36 /* b1router */) {

						flag.setBackgroundResource(R.drawable.b1router);
						t2.setText(getResources().getString(R.string.b1routerDetails));
						t.setText(getResources().getString(R.string.b1router));

					} else if (Country.length() == 37 /* Subscription Validity */) {

						flag.setBackgroundResource(R.drawable.icon_info);
						// The validity row rereads EXPIRY and SUBSCRIPTION so its title reflects
						// the current stored values.
						SharedPreferences preferences1 = PreferenceManager
								.getDefaultSharedPreferences(getContext());
						String expirydate = preferences1.getString("EXPIRY",
								"");
						String subscription = preferences1.getString(
								"SUBSCRIPTION", "");
						t.setText(subscription + " Valid Till "
								+ expirydate.toString());
						t2.setText(getResources().getString(R.string.MoreDetailsDetailsELITE));

					} else if (Country.length() == 38 /* Activation Code:  */) {

						flag.setBackgroundResource(R.drawable.activation);
						t2.setText(getResources().getString(R.string.ActivationCodeDetails));
						t.setText(getResources().getString(R.string.ActivationCode));

					} else if (Country.length() == 39 /* Fastest Server */) {

						flag.setBackgroundResource(R.drawable.fastserver);
						t2.setText(getResources().getString(R.string.FastServerDetails));
						t.setText(getResources().getString(R.string.FastServer));
					}

					else if (Country.length() == 40 /* Share Facebook */) {

						flag.setBackgroundResource(R.drawable.facebook);
						t2.setText(getResources().getString(R.string.ilikeitdetails));
						t.setText(getResources().getString(R.string.ilikeit));
					}

					else if (Country.length() == 41 /* Share Twitter */) {

						flag.setBackgroundResource(R.drawable.twitter);
						t2.setText(getResources().getString(R.string.followusdetails));
						t.setText(getResources().getString(R.string.followus));
					}
					else if (Country.length() == 42 /* Email */) {

						flag.setBackgroundResource(R.drawable.email);
						t2.setText(getResources().getString(R.string.sendemaildetails));
						t.setText(getResources().getString(R.string.sendemail));

					} else if (Country.length() == 43 /* Buy3 */) {

						t2.setText(getResources().getString(R.string.Price3Months));
						flag.setBackgroundResource(R.drawable.icon_buy1month);
						t.setText(getResources().getString(R.string.Buy3Months));

					}

					else if (Country.length() == 44 /* Buy1Year */) {

						flag.setBackgroundResource(R.drawable.icon_buy1year);
						t2.setText(getResources().getString(R.string.Price1Year));
						t.setText(getResources().getString(R.string.Buy1Year));

					} else if (Country.length() == 45 /* b1router */) {

						flag.setBackgroundResource(R.drawable.b1router);
						t2.setText(getResources().getString(R.string.Price1Year));
						t.setText(getResources().getString(R.string.Buy1Year));
					}

				} else {// Free/Expired Subscription

					// Table for free or expired subscriptions on phones, lengths 1 to 44, starting
					// with validity and purchase rows like the rotated menu in onCreateView.
					if (Country.length() == 1 /* Subscription Validity */) {

						flag.setBackgroundResource(R.drawable.icon_info);
						SharedPreferences preferences1 = PreferenceManager
								.getDefaultSharedPreferences(getContext());
						String expirydate = preferences1.getString("EXPIRY",
								"");
						String subscription = preferences1.getString(
								"SUBSCRIPTION", "");
						t.setText(subscription + " Valid Till "
								+ expirydate.toString());
						t2.setText(getResources().getString(R.string.MoreDetailsDetails));

					}

					else if (Country.length() == 2 /* buy 3 months */) {

						t2.setText(getResources().getString(R.string.Price3Months));
						flag.setBackgroundResource(R.drawable.icon_buy1month);
						t.setText(getResources().getString(R.string.Buy3Months));
					} else if (Country.length() == 3 /* buy1year */) {

						flag.setBackgroundResource(R.drawable.icon_buy1year);
						t2.setText(getResources().getString(R.string.Price1Year));
						t.setText(getResources().getString(R.string.Buy1Year));
					}

					else if (Country.length() == 4 /* VPN Server */) {

						flag.setBackgroundResource(R.drawable.ic_launchersmall);
						t2.setText(getResources().getString(R.string.VPNServerDetails));
						t.setText(getResources().getString(R.string.VPNServer));
					}

					else if (Country.length() == 5 /* Free Random Server */) {

						// Length 5 is the only server row that the free branch of the click
						// handler lets through.
						flag.setBackgroundResource(R.drawable.icon_worldflags);
						t2.setText(getResources().getString(R.string.RandomServerDetails_free));
						t.setText(getResources().getString(R.string.RandomServer_free));
					}

					else if (Country.length() == 6 /* CA */) {

						flag.setBackgroundResource(R.drawable.icon_flagca);
						t2.setText(getResources().getString(R.string.CAServerDetails));
						t.setText(getResources().getString(R.string.CAServer));
					} else if (Country.length() == 7 /* US */) {

						flag.setBackgroundResource(R.drawable.icon_flagus);
						t2.setText(getResources().getString(R.string.USServerDetails));
						t.setText(getResources().getString(R.string.USServer));

					}

					else if (Country.length() == 8 /* AS */) {

						flag.setBackgroundResource(R.drawable.icon_flagas);
						t2.setText(getResources().getString(R.string.ASServerDetails));
						t.setText(getResources().getString(R.string.ASServer));

					} else if (Country.length() == 9 /* FR */) {

						flag.setBackgroundResource(R.drawable.icon_flagfr);
						t2.setText(getResources().getString(R.string.FRServerDetails));
						t.setText(getResources().getString(R.string.FRServer));

					} else if (Country.length() == 10 /* DE */) {

						flag.setBackgroundResource(R.drawable.icon_flagde);
						t2.setText(getResources().getString(R.string.DEServerDetails));
						t.setText(getResources().getString(R.string.DEServer));
					} else if (Country.length() == 11 /* IS */) {

						flag.setBackgroundResource(R.drawable.icon_flagis);
						t2.setText(getResources().getString(R.string.ISServerDetails));
						t.setText(getResources().getString(R.string.ISServer));

					} else if (Country.length() == 12 /* IT */) {

						flag.setBackgroundResource(R.drawable.icon_flagit);
						t2.setText(getResources().getString(R.string.ITServerDetails));
						t.setText(getResources().getString(R.string.ITServer));
					} else if (Country.length() == 13 /* LX */) {

						flag.setBackgroundResource(R.drawable.icon_flaglx);
						t2.setText(getResources().getString(R.string.LXServerDetails));
						t.setText(getResources().getString(R.string.LXServer));

					} else if (Country.length() == 14 /* NL */) {

						flag.setBackgroundResource(R.drawable.icon_flagnl);
						t2.setText(getResources().getString(R.string.NLServerDetails));
						t.setText(getResources().getString(R.string.NLServer));

					} else if (Country.length() == 15 /* SP */) {

						flag.setBackgroundResource(R.drawable.icon_flagsp);
						t2.setText(getResources().getString(R.string.SPServerDetails));
						t.setText(getResources().getString(R.string.SPServer));

					} else if (Country.length() == 16 /* SE */) {

						flag.setBackgroundResource(R.drawable.icon_flagse);
						t2.setText(getResources().getString(R.string.SEServerDetails));
						t.setText(getResources().getString(R.string.SEServer));

					} else if (Country.length() == 17 /* CH */) {

						flag.setBackgroundResource(R.drawable.icon_flagch);
						t2.setText(getResources().getString(R.string.CHServerDetails));
						t.setText(getResources().getString(R.string.CHServer));

					} else if (Country.length() == 18 /* UK */) {

						flag.setBackgroundResource(R.drawable.icon_flaguk);
						t2.setText(getResources().getString(R.string.UKServerDetails));
						t.setText(getResources().getString(R.string.UKServer));

					} else if (Country.length() == 19 /* CL */) {

						flag.setBackgroundResource(R.drawable.icon_flagcl);
						t2.setText(getResources().getString(R.string.CLServerDetails));
						t.setText(getResources().getString(R.string.CLServer));

					} else if (Country.length() == 20 /* PA */) {

						flag.setBackgroundResource(R.drawable.icon_flagpa);
						t2.setText(getResources().getString(R.string.PAServerDetails));
						t.setText(getResources().getString(R.string.PAServer));
					} else if (Country.length() == 21 /* HK */) {

						flag.setBackgroundResource(R.drawable.icon_flaghk);
						t2.setText(getResources().getString(R.string.HKServerDetails));
						t.setText(getResources().getString(R.string.HKServer));

					} else if (Country.length() == 22 /* IN */) {

						flag.setBackgroundResource(R.drawable.icon_flagin);
						t2.setText(getResources().getString(R.string.INServerDetails));
						t.setText(getResources().getString(R.string.INServer));

					} else if (Country.length() == 23 /* JP */) {

						flag.setBackgroundResource(R.drawable.icon_flagjp);
						t2.setText(getResources().getString(R.string.JPServerDetails));
						t.setText(getResources().getString(R.string.JPServer));

					} else if (Country.length() == 24 /* SG */) {

						flag.setBackgroundResource(R.drawable.icon_flagsg);
						t2.setText(getResources().getString(R.string.SGServerDetails));
						t.setText(getResources().getString(R.string.SGServer));

					} else if (Country.length() == 25 /* TK */) {

						flag.setBackgroundResource(R.drawable.icon_flagtk);
						t2.setText(getResources().getString(R.string.TKServerDetails));
						t.setText(getResources().getString(R.string.TKServer));

					} else if (Country.length() == 26 /* EG */) {

						flag.setBackgroundResource(R.drawable.icon_flageg);
						t2.setText(getResources().getString(R.string.EGServerDetails));
						t.setText(getResources().getString(R.string.EGServer));

					}

					else if (Country.length() == 27 /* AU */) {

						flag.setBackgroundResource(R.drawable.icon_flagau);
						t2.setText(getResources().getString(R.string.AUServerDetails));
						t.setText(getResources().getString(R.string.AUServer));

					} else if (Country.length() == 28 /* BG */) {

						flag.setBackgroundResource(R.drawable.icon_flagbg);
						t2.setText(getResources().getString(R.string.BGServerDetails));
						t.setText(getResources().getString(R.string.BGServer));

					} else if (Country.length() == 29 /* CZ */) {

						flag.setBackgroundResource(R.drawable.icon_flagcz);
						t2.setText(getResources().getString(R.string.CZServerDetails));
						t.setText(getResources().getString(R.string.CZServer));

					} else if (Country.length() == 30 /* HG */) {

						flag.setBackgroundResource(R.drawable.icon_flaghg);
						t2.setText(getResources().getString(R.string.HGServerDetails));
						t.setText(getResources().getString(R.string.HGServer));

					} else if (Country.length() == 31 /* PL */) {

						flag.setBackgroundResource(R.drawable.icon_flagpl);
						t2.setText(getResources().getString(R.string.PLServerDetails));
						t.setText(getResources().getString(R.string.PLServer));
					} else if (Country.length() == 32 /* RO */) {

						flag.setBackgroundResource(R.drawable.icon_flagro);
						t2.setText(getResources().getString(R.string.ROServerDetails));
						t.setText(getResources().getString(R.string.ROServer));

					} else if (Country.length() == 33 /* RU */) {

						flag.setBackgroundResource(R.drawable.icon_flagru);
						t2.setText(getResources().getString(R.string.RUServerDetails));
						t.setText(getResources().getString(R.string.RUServer));

					} else if (Country.length() == 34 /* Support */) {

						flag.setBackgroundResource(R.drawable.icon_support);
						t2.setText(getResources().getString(R.string.SupportDetails));
						t.setText(getResources().getString(R.string.Support));

					} else if (Country.length() == 35 /* Disconnect */) {

						flag.setBackgroundResource(R.drawable.icon_stop);
						t2.setText(getResources().getString(R.string.DisconnectDetails));
						t.setText(getResources().getString(R.string.Disconnect));

					} else if (Country.length() == 36 /* Myip address */) {

						flag.setBackgroundResource(R.drawable.icon_ipaddress);
						t2.setText(getResources().getString(R.string.myIpAddressDetails));
						t.setText(getResources().getString(R.string.myIpAddress));

					} else if (Country.length() == 37 /* mail1click */) {

						flag.setBackgroundResource(R.drawable.mail1click);
						t2.setText(getResources().getString(R.string.mail1click_description));
						t.setText(getResources().getString(R.string.mail1click_title));

					} else if (Country.length() == 38 /* Voip one click */) {

						flag.setBackgroundResource(R.drawable.voiponeclick);
						t2.setText(getResources().getString(R.string.voipDetails));
						t.setText(getResources().getString(R.string.voip));

					} else if (Country.length() == 39 /* b1router */) {

						flag.setBackgroundResource(R.drawable.b1router);
						t2.setText(getResources().getString(R.string.b1routerDetails));
						t.setText(getResources().getString(R.string.b1router));

					} else if (Country.length() == 40 /* Activation Code */) {

						flag.setBackgroundResource(R.drawable.activation);
						t2.setText(getResources().getString(R.string.ActivationCodeDetails));
						t.setText(getResources().getString(R.string.ActivationCode));

					} else if (Country.length() == 41  /* Fastest Server */)

					{

						flag.setBackgroundResource(R.drawable.fastserver);
						t2.setText(getResources().getString(R.string.FastServerDetails));
						t.setText(getResources().getString(R.string.FastServer));

					}

					else if (Country.length() == 42  /* like it */)

					{
						flag.setBackgroundResource(R.drawable.facebook);
						t2.setText(getResources().getString(R.string.ilikeitdetails));
						t.setText(getResources().getString(R.string.ilikeit));
					}

					else if (Country.length() == 43  /* share by twitter */)

					{
						flag.setBackgroundResource(R.drawable.twitter);
						t2.setText(getResources().getString(R.string.followusdetails));
						t.setText(getResources().getString(R.string.followus));

					}

					else if (Country.length() == 44 /* Email */) {

						flag.setBackgroundResource(R.drawable.email);
						t2.setText(getResources().getString(R.string.sendemaildetails));
						t.setText(getResources().getString(R.string.sendemail));

					}

				}

			}

			// Replaces the start-profile listener set above; tapping the title now stores the
			// item's string form in ITEMPOS and acts on its length.
			titleview.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					SharedPreferences preferences1 = PreferenceManager
							.getDefaultSharedPreferences(getContext());

					// Here ITEMPOS holds the item's string form, while the fastest-server timer
					// stores a position number under the same key.
					String selected_item = getListAdapter()
							.getItem(position1).toString();

					SharedPreferences.Editor editor1 = preferences1.edit();
					editor1.putString("ITEMPOS", selected_item + "");

					editor1.commit();

					// Code for ELITE users:
					if ((expirydate_for_disp.length() > 1)
							&& !(expirydate_for_disp.contains("***EXPIRED**") || (!subscription_for_disp.contains("ELITE")))) {
						// Elite tablets map lengths 1 to 30 to proxy names such as ip-ca for
						// length 2; length 5 starts the fastest-server search instead.
						if (isTablet(getActivity())) {

							// Credentials are read at tap time and passed with the server name to
							// AsyncProxyAuth in the order server, user, password.
							String usrname = preferences1.getString("USERNAME", "");
							String password = preferences1.getString("PASSWORD", "");

							if (selected_item.length() == 1 /* Random Server */) {

								String server = "ip-rnd";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 2 /* CA */) {

								String server = "ip-ca";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 3 /* US */) {

								String server = "ip-us";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 4 /* UK */) {

								String server = "ip-uk";
								new AsyncProxyAuth().execute(server, usrname, password);

							}
							else if (selected_item.length() == 5 /* Fastest Server */) {

								// Fetches the host list and pings it; getFastestServersListAsync
								// connects by itself when its timer ends.
								getFastestServersListAsync fsl = new getFastestServersListAsync();
								fsl.execute();

							} else if (selected_item.length() == 6 /* AU */) {

								String server = "ip-au";
								new AsyncProxyAuth().
								execute(server, usrname, password);
							} else if (selected_item.length() == 7 /* AS */) {

								String server = "ip-as";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 8 /* BG */) {

								String server = "ip-bg";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 9 /* CL */) {

								String server = "ip-cl";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 10 /* CZ */) {

								String server = "ip-cz";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 11 /* EG */) {

								String server = "ip-eg";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 12 /* FR */) {

								String server = "ip-fr";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 13 /* DE */) {

								String server = "ip-de";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 14 /* HK */) {

								String server = "ip-hk";
								new AsyncProxyAuth().execute(server, usrname, password);
							} else if (selected_item.length() == 15 /* HG */) {

								String server = "ip-hg";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 16 /* IS */) {

								String server = "ip-is";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 17 /* IN */) {

								String server = "ip-in";
								new AsyncProxyAuth().execute(server, usrname, password);
							} else if (selected_item.length() == 18 /* IT */) {

								String server = "ip-it";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 19 /* JP */) {

								String server = "ip-jp";
								new AsyncProxyAuth().execute(server, usrname, password);
							} else if (selected_item.length() == 20 /* LX */) {

								String server = "ip-lx";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 21 /* NL */) {

								String server = "ip-nl";
								new AsyncProxyAuth().execute(server, usrname, password);
							} else if (selected_item.length() == 22 /* PA */) {

								String server = "ip-pa";
								new AsyncProxyAuth().execute(server, usrname, password);

							}

							else if (selected_item.length() == 23
									/* PL */) {
								String server = "ip-pl";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 24 /* RO */) {

								String server = "ip-ro";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 25
									/* RU */) {

								String server = "ip-ru";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length()
									/* SG */== 26) {

								String server = "ip-sg";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 27
									/* SP */) {

								String server = "ip-sp";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 28
									/* SE */) {

								String server = "ip-se";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 29
									/* CH */) {

								String server = "ip-ch";
								new AsyncProxyAuth().execute(server, usrname, password);

							} else if (selected_item.length() == 30
									/* TK */) {

								String server = "ip-tk";
								new AsyncProxyAuth().execute(server, usrname, password);

							}

						} else { // If Not Tablet:

							// Elite phones: length 1 and lengths 31 to 44 run menu actions; every
							// other length goes to the proxy table in the final else.
							if (selected_item.length() == 1 /* VPN Server */) {

								Context context = getActivity();

								FragmentManager fragmentManager = getFragmentManager();
								FragmentTransaction fragmentTransaction = fragmentManager
										.beginTransaction();

								// Adds VPNProfileList over the content area, the same as the
								// server-list row in the menu.
								fragmentTransaction
										.add(android.R.id.content,
												Fragment.instantiate(
														context,
														VPNProfileList.class
																.getName()));
								fragmentTransaction.commit();

							} else if (selected_item.length() == 31
									/* Support */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://support.vpnprovider.example/redirandroid.php?uid="
												+ preferences1
												.getString(
														"MACADDRESS",
														"")));
								startActivity(browserIntent);

							} else if (selected_item.length() == 32
									/* Disconnect */) {

								Intent intent = new Intent(
										getActivity(),
										DisconnectVPN.class);
								startActivity(intent);

							} else if (selected_item.length() == 33
									/* my ip address */) {

								// Refreshes the address and shows it as a toast.
								GetCurrentCountryOnClick gCC = new GetCurrentCountryOnClick();
								gCC.execute("");

							} else if (selected_item.length() == 34
									/* mail1click */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/details?id=com.example.mail"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 35
									/* Voip one click */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/details?id=com.example.voip"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 36
									/* b1router */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.routerproduct.example"));
								startActivity(browserIntent);

							}

							else if (selected_item.length() == 37
									/* subscription validity */) {
								showValidTillDialog();
							}

							else if (selected_item.length() == 38
									/* Activation Code */) {
								showActivationCode();

							}

							else if (selected_item.length() == 39
									/* Fastest Server */) {
								// Same fastest-server search as length 5 on tablets.
								getFastestServersListAsync fsl = new getFastestServersListAsync();
								fsl.execute();

							}

							else if (selected_item.length() == 40
									/* Share by facebook */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.facebook.com/ExampleVpnApp"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 41
									/* share by twitter */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://twitter.com/#!/ExampleVpnApp"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 42
									/* Send email */) {
								Intent email = new Intent(Intent.ACTION_SEND);
								email.setType("plain/text");
								email.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										getResources().getString(R.string.email_subject));
								email.putExtra(
										android.content.Intent.EXTRA_TEXT,
										getResources().getString(R.string.email_content));
								startActivity(Intent.createChooser(email, "Send Email..."));

							}

							else if (selected_item.length() == 43
									/* 3 month subscription */) {

								// Resets DATECHECKED and commits it before opening PaymentMethods
								// for 3 months; the next branch does the same for 12.
								SharedPreferences preferences4 = PreferenceManager
										.getDefaultSharedPreferences(getContext());
								SharedPreferences.Editor editor4 = preferences4
										.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();

								Intent payment = new Intent(getActivity(),
										PaymentMethods.class);
								payment.putExtra("vpnuser", preferences1
										.getString("MACADDRESS", ""));
								payment.putExtra("months", "3");
								startActivity(payment);

							} else if (selected_item.length() == 44
									/* 1 year subscription */) {

								SharedPreferences preferences4 = PreferenceManager
										.getDefaultSharedPreferences(getContext());

								SharedPreferences.Editor editor4 = preferences4
										.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();

								Intent payment = new Intent(getActivity(),
										PaymentMethods.class);
								payment.putExtra("vpnuser", preferences1
										.getString("MACADDRESS", ""));
								payment.putExtra("months", "12");
								startActivity(payment);

							}

							else {

								// Lengths 2 to 30 map to proxy names, e.g. 15 to ip-uk; a length
								// matching no branch, such as 45, does nothing on tap.
								String usrname = preferences1.getString("USERNAME", "");
								String password = preferences1.getString("PASSWORD", "");

								if (selected_item.length() == 2 /* Random Server */) {

									String server = "ip-rnd";
									new AsyncProxyAuth().execute(server, usrname, password);

								} else if (selected_item.length() == 3 /* CA */) {

									String server = "ip-ca";
									new AsyncProxyAuth().execute(server, usrname, password);

								} else if (selected_item.length() == 4 /* US */) {

									String server = "ip-us";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 5 /* AS */) {

									String server = "ip-as";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 6 /* FR */) {

									String server = "ip-fr";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 7 /* DE */) {

									String server = "ip-de";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 8 /* IS */) {

									String server = "ip-is";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 9 /* IT */) {
									String server = "ip-it";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 10 /* LX */) {

									String server = "ip-lx";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 11 /* NL */) {

									String server = "ip-nl";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 12 /* SP */) {

									String server = "ip-sp";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 13 /* SE */) {

									String server = "ip-se";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 14 /* CH */) {

									String server = "ip-ch";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 15 /* UK */) {

									String server = "ip-uk";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 16 /* CL */) {

									String server = "ip-cl";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 17 /* PA */) {

									String server = "ip-pa";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 18 /* HK */) {

									String server = "ip-hk";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 19 /* IN */) {

									String server = "ip-in";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 20 /* JP */) {

									String server = "ip-jp";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 21 /* SG */) {

									String server = "ip-sg";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 22 /* TK */) {

									String server = "ip-tk";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 23 /* EG */) {

									String server = "ip-eg";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 24 /* AU */) {

									String server = "ip-au";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 25 /* BG */) {

									String server = "ip-bg";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 26 /* CZ */) {

									String server = "ip-cz";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 27 /* HG */) {

									String server = "ip-hg";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 28 /* PL */) {

									String server = "ip-pl";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 29 /* RO */) {

									String server = "ip-ro";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								} else if (selected_item.length() == 30 /* RU */) {

									String server = "ip-ru";
									new AsyncProxyAuth().execute(server,
											usrname, password);

								}

							}

						}

					}

					else {

						// Not elite: tablets refuse the tap with a toast in three cases, and
						// otherwise connect to the free proxy whatever row was tapped.
						if (isTablet(getActivity())) {
							// If not ELITE tablets:
							if ((expirydate_for_disp.contains("***EXPIRED**")) && (subscription_for_disp.contains("FREE"))) {
								Toast.makeText(getActivity(),
										getResources().getString(R.string.subscriptionexpired),
										Toast.LENGTH_LONG).show();
								expiry_flag = 1;

							} else if ((subscription_for_disp.length() < 1)) {
										
								Toast.makeText(getActivity(),
										getResources().getString(R.string.subscriptionexpired),
										Toast.LENGTH_LONG).show();
								expiry_flag = 1;

							} else if ((!expirydate_for_disp.contains("***EXPIRED**")) && (subscription_for_disp.contains("FREE")) && (Country.length() != 1 /* Free Server */)) {

								Toast.makeText(getActivity(),
										getResources().getString(R.string.can_onlybeused_withelite),
										Toast.LENGTH_LONG).show();
								expiry_flag = 1;

							} else {

								String usrname = preferences1.getString(
										"USERNAME", "");
								String password = preferences1.getString(
										"PASSWORD", "");

								// Free Server:
								String server = "ip-free";
								new AsyncProxyAuth().execute(server, usrname,
										password);

							}

						} else {
							
							// Free or expired phones: lengths 1 to 5 and 34 to 44 (except 41) have
							// actions; any other length reaches the final else.
							if (selected_item.length() == 1 /* Subscription Validity */) {

								showValidTillDialog();

							} else if (selected_item.length() == 2 /* buy 3 months */) {

								SharedPreferences preferences4 = PreferenceManager.
										getDefaultSharedPreferences(getContext());
								
								SharedPreferences.Editor editor4 = preferences4.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();

								Intent payment = new Intent(getActivity(),
										PaymentMethods.class);
								payment.putExtra("vpnuser", preferences1
										.getString("MACADDRESS", ""));
								payment.putExtra("months", "3");
								startActivity(payment);

							} else if (selected_item.length() == 3 /* Buy 1 year */) {

								SharedPreferences preferences4 = PreferenceManager
										.getDefaultSharedPreferences(getContext());

								SharedPreferences.Editor editor4 = preferences4.edit();
								editor4.putString("DATECHECKED", "notset");
								editor4.commit();

								Intent payment = new Intent(getActivity(),
										PaymentMethods.class);
								payment.putExtra("vpnuser", preferences1
										.getString("MACADDRESS", ""));
								payment.putExtra("months", "12");
								startActivity(payment);

							} else if (selected_item.length() == 4 /* VPN SERVER */) {

								Context context = getActivity();
								FragmentManager fragmentManager = getFragmentManager();
								FragmentTransaction fragmentTransaction = fragmentManager
										.beginTransaction();

								fragmentTransaction.add(android.R.id.content,
										Fragment.instantiate(context,
												VPNProfileList.class.getName()));
								fragmentTransaction.commit();
							} else if (selected_item.length() == 5 /* Free Random Server */) {

								// The free random server is refused only when the expiry is marked
								// expired and the subscription is FREE; in any other case it
								// connects to ip-free.
								if ((expirydate_for_disp.contains("***EXPIRED**")) && (subscription_for_disp.contains("FREE"))) {
									Toast.makeText(
											getActivity(),
											getResources().getString(R.string.subscriptionexpired),
											Toast.LENGTH_LONG).show();

								} else {

									String usrname = preferences1.getString("USERNAME", "");
									String password = preferences1.getString("PASSWORD", "");

									// Free Server:
									String server = "ip-free";
									new AsyncProxyAuth().execute(server, usrname, password);
								}

							} else if (selected_item.length() == 34
									/* Support */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://support.vpnprovider.example/redirandroid.php?uid="
												+ preferences1
														.getString(
																"MACADDRESS",
																"")));
								startActivity(browserIntent);

							} else if (selected_item.length() == 35
									/* Disconnect */) {

								Intent intent = new Intent(getActivity(),
										DisconnectVPN.class);
								startActivity(intent);

							} else if (selected_item.length() == 36
									/* my ip address */) {

								
								GetCurrentCountryOnClick gCC = new GetCurrentCountryOnClick();
								gCC.execute("");

							} else if (selected_item.length() == 37
									/* mail1click */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/details?id=com.example.mail"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 38
									/* Voip one click */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/details?id=com.example.voip"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 39 /* b1routger */) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.routerproduct.example"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 40
									/* Activation Code */) {

								showActivationCode();

							}

							else if (selected_item.length() == 42
									/* like us facebook */) {

								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.facebook.com/ExampleVpnApp"));
								startActivity(browserIntent);

							}

							else if (selected_item.length() == 43
									/* follow us twitter */) {

								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://twitter.com/#!/ExampleVpnApp"));
								startActivity(browserIntent);

							} else if (selected_item.length() == 44
									/* Email */) {

								Intent email = new Intent(Intent.ACTION_SEND);
								email.setType("plain/text");
								email.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										getResources().getString(R.string.email_subject));
								email.putExtra(
										android.content.Intent.EXTRA_TEXT,
										getResources().getString(R.string.email_content));
								startActivity(Intent.createChooser(email,
										"Send Email..."));

							}

							else {

								Toast.makeText(
										getActivity(),
										getResources().getString(R.string.can_onlybeused_withelite),
										Toast.LENGTH_LONG).show();

								expiry_flag = 1;
							}

						}

					}

				}
			});

			// Starts the first address lookup from a bind only if onActivityCreated has not
			// already done so.
			if (!updatedIpAndCountry) {
				GetCurrentCountry gCC = new GetCurrentCountry();
				gCC.execute("");
				updatedIpAndCountry = true;

			}

			return v;
		}

	}

	/**
	 * Checks proxy credentials in the background and opens SimpleBrowser with the resolved server
	 * on success; execute must receive server, user name and password in that order.
	 */
	private class AsyncProxyAuth extends AsyncTask<String, String, String> {
		/**
		 * Created and shown when the task object is constructed, so construction must happen on
		 * the main thread; onPostExecute dismisses it.
		 */
		final ProgressDialog myPd_ring = ProgressDialog.show(getActivity(),
				getResources().getString(R.string.Auth_Proxy),
				getResources().getString(R.string.Auth_Proxy), true);

		@Override
		protected String doInBackground(String... params) {

			// Reorders the execute arguments for AuthProxy, which expects user name, password,
			// server.
			String result = AuthProxy(params[1], params[2], params[0]);
			// Appends the requested server name, giving e.g. "OK_host_ip-ca", "KO_ip-ca" or
			// "_host_ip-ca" when the reply was empty.
			return result + "_" + params[0];
		}

		@Override
		protected void onPostExecute(String result) {

			myPd_ring.dismiss();

			Intent myIntent;
			String delimiter = "_";
			// Split on "_": for "OK_host_ip-ca" element 0 is "OK" and element 1 the resolved host;
			// a host or name containing "_" would shift these elements.
			String[] temp_result = result.split(delimiter);

			Boolean OK = false;

			// Any first element without "OK", including the empty one and "KO", gets the
			// no-authentication toast.
			if (!(temp_result[0].contains("OK"))) {
				Toast.makeText(getActivity(),
					getResources().getString(R.string.NoAuth_Proxy),
					Toast.LENGTH_LONG).show();
			}

			else {
				if (temp_result[0].contains("OK")) {
					myIntent = new Intent(getActivity(), SimpleBrowser.class);
					// SimpleBrowser receives the resolved host, not the requested name.
					myIntent.putExtra("server", "" + temp_result[1]);
					startActivity(myIntent);

				} else {
					Toast toast = Toast.makeText(getActivity(),
							"Internal Error: Cannot Authenticate Proxy",
							Toast.LENGTH_LONG);
					toast.show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			// Runs just before doInBackground, letting the user dismiss the dialog while the
			// request is pending.
			myPd_ring.setCancelable(true);
		}

	}

	/**
	 * Counts a device as a tablet when its screen-size class is LARGE or XLARGE; NORMAL and SMALL
	 * screens do not count.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Resolves the server, sends login and password as query parameters, and returns
	 * "reply_address"; "KO" is returned early when resolution failed, and an empty reply part
	 * means no usable answer.
	 */
	public static String AuthProxy(String Username, String Password,
			String Server) {

		String vpnAuth = new String("");

		String serverip = proxy_serverIpAddress(Server); // Get ip address from web service

		// proxy_serverIpAddress returns "Not Available" only after its third lookup fails.
		if (serverip.contains("Not Available")) {
			return "KO";

		}

		// Credentials are sent as query parameters
		String login = Username;
		String pwd = Password;
		// URLEncoder escapes characters such as "&" and spaces so they cannot split the query; a
		// null value is not encoded and becomes the text "null" in the URL.
		try {
			if (Username != null)
				login = URLEncoder.encode(Username, "UTF-8");
			if (Password != null)
				pwd = URLEncoder.encode(Password, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String urls = "";
		// Addresses containing the provider's domain use HTTPS on port 3143; every other answer,
		// such as a bare address, uses HTTP on port 3180.
		if (serverip.contains("vpnprovider.example")) {

			urls = "https://" + serverip
					+ ":3143/cgi-bin/proxyauth?login=" + login + "&pwd="
					+ pwd;
		} else {
			urls = "http://" + serverip + ":3180/cgi-bin/proxyauth?login="
					+ login + "&pwd=" + pwd;

		}

		URL url = null;
		try {
			url = new URL(urls);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {

			InputStream in = new BufferedInputStream(
					urlConnection.getInputStream());
			String httpAnswer = readStream(in);
			// A reply of zero or one character is ignored and vpnAuth stays empty.
			if (httpAnswer.length() > 1) {
				vpnAuth = httpAnswer;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			urlConnection.disconnect();
		}

		// Example: reply "OK" from resolved host "h1" gives "OK_h1".
		return vpnAuth + "_" + serverip;

	}

	/**
	 * Turns a proxy name into an address through up to three lookup servers tried in order; it
	 * returns the first non-empty answer, the input name when the last server answers empty, or
	 * "Not Available" when the last one fails.
	 */
	public static String proxy_serverIpAddress(String proxy_server_name) {
		// Names containing "ip-" get the provider domain suffix appended; other names are sent as
		// they are.
		if (proxy_server_name.contains("ip-")) {
			proxy_server_name += ".vpnprovider.example";
		}

		// The name is placed in the query without encoding, so it must not contain characters that
		// break a URL.
		String urlip = new String(
				"https://ssl.vpnprovider.example/getipaddressname.php?name="
						+ proxy_server_name);
		String httpAnswer = new String("");
		URL url = null;

		try {
			url = new URL(urlip);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		HttpURLConnection urlConnection = null;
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
			httpAnswer = readStream(in);
		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			urlConnection.disconnect();
		}

		// Fall back to the secondary lookup servers
		if (httpAnswer.equals("")) {

			String urlipB = new String(
					"http://203.0.113.11/getipaddressname.php?name="
							+ proxy_server_name);
			URL urlb = null;
			try {
				urlb = new URL(urlipB);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			HttpURLConnection urlConnectionB = null;
			try {
				urlConnectionB = (HttpURLConnection) urlb.openConnection();
				urlConnectionB.setConnectTimeout(10000);
				urlConnectionB.setReadTimeout(15000);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				InputStream in = new BufferedInputStream(
						urlConnectionB.getInputStream());
				httpAnswer = readStream(in);
			} catch (IOException e) {
				e.printStackTrace();
				// A failure here resets the answer to empty so the third server is tried.
				httpAnswer = "";
			} finally {
				urlConnectionB.disconnect();
			}
		}

		if (httpAnswer.equals("")) {
			String urlipC = new String(
					"http://203.0.113.12/getipaddressname.php?name="
							+ proxy_server_name);

			URL urlc = null;
			try {
				urlc = new URL(urlipC);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			HttpURLConnection urlConnectionC = null;

			try {
				urlConnectionC = (HttpURLConnection) urlc.openConnection();
				urlConnectionC.setConnectTimeout(10000);
				urlConnectionC.setReadTimeout(15000);
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				InputStream in = new BufferedInputStream(
						urlConnectionC.getInputStream());
				httpAnswer = readStream(in);
			} catch (IOException e) {
				e.printStackTrace();
				// Only a failed read on the last server yields "Not Available", the value
				// AuthProxy checks for.
				return "Not Available";
			} finally {
				urlConnectionC.disconnect();
			}
		}

		// A non-empty answer replaces the name; otherwise the suffixed name is returned unchanged.
		if (!(httpAnswer.equals(""))) {
			proxy_server_name = httpAnswer;
		}

		return proxy_server_name;
	}

}
