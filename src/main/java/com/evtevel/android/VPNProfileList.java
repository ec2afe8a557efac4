/*
 * Shows the VPN profiles as a list. Each row gets a flag, a subtitle and click actions chosen from
 * text in the profile's name, and the row order is permuted by subscription state. A tap opens a
 * link, an email, a payment screen or an IP toast, disconnects, or starts the profile through
 * LaunchVPN once the SUBSCRIPTION and EXPIRY values in the default SharedPreferences allow it.
 * Profiles come from ProfileManager, and adding, editing and importing run through
 * startActivityForResult and onActivityResult, told apart by request code. Static helpers fetch
 * the public IP and country over HTTP, and the country is cached in preferences behind a
 * GOTNEWCOUNTRY flag that a disconnect clears.
 */
package com.evtevel.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.GregorianCalendar;

import de.blinkt.openvpn.activities.PaymentMethods;

public class VPNProfileList extends ListFragment { 


	/**
	 * Request codes for startActivityForResult; onActivityResult tells the file picker, profile
	 * editor and import converter apart by them, so the three values must stay distinct.
	 */
	private static final int SELECT_PROFILE = 43;
	/**
	 * IDs matched in onOptionsItemSelected; onCreateOptionsMenu in this class adds no items
	 * itself.
	 */
	private static final int MENU_ADD_PROFILE = Menu.FIRST;
	private static final int MENU_IMPORT_PROFILE = Menu.FIRST + 1;
	private static final int START_VPN_CONFIG = 92;
	private static final int IMPORT_PROFILE = 231;
	/**
	 * Result a called activity returns after deleting a profile; onActivityResult then removes
	 * mEditProfile from the adapter, whatever the request code was.
	 */
	static final int RESULT_VPN_DELETED = Activity.RESULT_FIRST_USER;
	static final String TARGET_BASE_PATH =  "/data/data/com.evtevel.android/files/";
    static final String  TARGET_BASE_PATH_SHARED =   "/data/data/com.evtevel.android/shared_prefs/";
    static final String TARGET_BASE_PATH_REPLACED =  "/data/data/com.evtevel.android/replaced/";
    /**
     * Incremented on every getView call across all rows of this fragment.
     */
    int i;
    private ArrayAdapter<VpnProfile> mArrayadapter;
	private ArrayAdapter<String>mArrayadapter2;
	View v2=this.getView();
    boolean reconnect_prevent_multiple=true;
    /**
     * Incremented at the end of every row tap, whether or not a VPN starts.
     */
    int clickcount=0;
    /**
     * Set to 1 by the expired and FREE-plan refusals in the row click handler. Nothing in this
     * class resets it, so afterwards the final connect branch stays blocked for this fragment
     * instance, while Connect Random rows, which don't test it, still connect.
     */
    int expiry_flag=0;
    int days_left=-1;
    public int getDaysLeft() {
        return days_left;
    }
	/**
	 * Profile opened through a row's settings icon, kept so that a RESULT_VPN_DELETED answer knows
	 * which adapter entry to remove.
	 */
	protected VpnProfile mEditProfile = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {		 

		super.onCreate(savedInstanceState);
        // permitAll lets network I/O run on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
	}

	
	 
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState); 
		// The adapter needs getActivity(), which is attached by this point in the lifecycle.
		setListAdapter();
	}

	/**
	 * Builds a fresh adapter from ProfileManager's current profiles and replaces the old one,
	 * dropping its contents; this is how a renamed profile shows its new label after editing.
	 */
	private void setListAdapter()
	{	    
				mArrayadapter = new VPNArrayAdapter(
				getActivity(),  
				R.layout.vpn_list_item,   
				R.id.vpn_item_title); 
				mArrayadapter.addAll(getPM().getProfiles());
				
				setListAdapter(mArrayadapter);
	}
	private void AddOtherMenus()
	{
	}
	/**
	 * ArrayAdapter's own getView fills R.id.vpn_item_title with the profile's toString; the
	 * override then picks an icon, subtitle and click handlers from that same text.
	 */
	class VPNArrayAdapter extends ArrayAdapter<VpnProfile> {
		
	    public VPNArrayAdapter(Context context, int resource, int textViewResourceId) {
			super(context, resource, textViewResourceId);
			
		}

		/**
		 * Precondition: EXPIRY holds year, month and day separated by dashes; if it is empty or
		 * malformed, Integer.valueOf throws NumberFormatException and the row is not drawn.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
            
            i=i+1;
            SharedPreferences preferences_for_disp = PreferenceManager.getDefaultSharedPreferences(getContext()) ;
            String expirydate_for_disp=preferences_for_disp.getString("EXPIRY", "");
            String subscription_for_disp=preferences_for_disp.getString("SUBSCRIPTION", "");
            String input=expirydate_for_disp;
            String [] dates=input.split("-");
            // GregorianCalendar counts months from zero, hence the minus one, so month 5 in EXPIRY
            // becomes index 4; the expiry moment is 23:59 local time on that day.
            Date d1 = new GregorianCalendar(Integer.valueOf(dates[0]), Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2])  , 23, 59).getTime();
            Date today_date = new Date();

            long diff = d1.getTime() - today_date.getTime();
            // Integer division truncates toward zero: 36 hours left gives 1, and 10 hours past the
            // 23:59 cutoff gives 0, which still counts as not expired. This local shadows the
            // days_left field.
            int days_left=(int)(diff/(1000*60*60*24));

            // Map the list row to the profile shown there; the order depends on the subscription
            int position1;
            // Rows are mapped through one of two fixed tables before binding, and position1 keeps
            // the result for the click handlers. The first table applies only while the
            // subscription contains ELITE and has not expired. An expired ELITE plan uses the
            // second table. Each table maps rows 0 to 28 onto indexes 0 to 28 with every index
            // used exactly once. For example, row 0 shows item 8 here and row 1 shows item 21.
            // Keep each table a one-to-one mapping, or a profile shows twice and another
            // disappears. With fewer than 29 profiles (one was deleted) the rows keep their order.
            if (getCount() < 29) {
            } else if (days_left>=0 && subscription_for_disp.contains("ELITE")) {
                 if (position == 0)
                 {
                     position = 8;
                 } else if (position == 1) {
                     position = 21;
                 } else if (position == 2) {
                     position = 11;
                 } else if (position == 3) {
                     position = 7;
                 } else if (position == 4) {
                     position = 10;
                 } else if (position == 5) {
                     position = 1;
                 } else if (position == 6) {
                     position = 6;
                 } else if (position == 7) {
                     position = 12;
                 } else if (position == 8) {
                     position = 9;
                 } else if (position == 9) {
                     position = 20;
                 } else if (position == 10) {
                     position = 28;
                 } else if (position == 11) {
                     position = 3;
                 } else if (position == 12) {
                     position = 25;
                 } else if (position == 13) {
                     position = 16;
                 } else if (position == 14) {
                     position = 19;
                 } else if (position == 15) {
                     position = 5;
                 } else if (position == 16) {
                     position = 13;
                 } else if (position == 17) {
                     position = 4;
                 } else if (position == 18) {
                     position = 26;
                 } else if (position == 19) {
                     position = 18;
                 } else if (position == 20) {
                     position = 14;
                 } else if (position == 21) {
                     position = 2;
                 } else if (position == 22) {
                     position = 17;
                 } else if (position == 23) {
                     position = 15;
                 } else if (position == 24) {
                     position = 23;
                 } else if (position == 25) {
                     position = 22;
                 } else if (position == 26) {
                     position = 24;
                 } else if (position == 27) {
                     position = 0;
                 } else if (position == 28) {
                     position = 27;
                 }
             } else {

                 // With this table, row 1 shows item 15 and row 2 shows item 0. Rows above 28 pass
                 // through unchanged in both tables.
                 if (position == 0) {
                     position = 8;

                 } else if (position == 1) {
                     position = 15;

                 } else if (position == 2) {
                     position = 0;

                 } else if (position == 3) {
                     position = 27;

                 } else if (position == 4) {
                     position = 21;

                 } else if (position == 5) {
                     position = 11;

                 } else if (position == 6) {
                     position = 7;

                 } else if (position == 7) {
                     position = 10;

                 } else if (position == 8) {
                     position = 1;

                 } else if (position == 9) {
                     position = 6;

                 } else if (position == 10) {
                     position = 12;

                 } else if (position == 11) {
                     position = 9;

                 } else if (position == 12) {
                     position = 20;

                 } else if (position == 13) {
                     position = 28;

                 } else if (position == 14) {
                     position = 3;

                 } else if (position == 15) {
                     position = 25;

                 } else if (position == 16) {
                     position = 16;

                 } else if (position == 17) {
                     position = 19;

                 } else if (position == 18) {
                     position = 5;

                 } else if (position == 19) {
                     position = 13;

                 } else if (position == 20) {
                     position = 4;

                 } else if (position == 21) {
                     position = 26;

                 } else if (position == 22) {
                     position = 18;

                 } else if (position == 23) {
                     position = 14;

                 } else if (position == 24) {
                     position = 2;

                 } else if (position == 25) {
                     position = 17;

                 } else if (position == 26) {
                     position = 23;

                 } else if (position == 27) {
                     position = 22;
                 } else if (position == 28) {
                     position = 24;
                 }
             }
             // position is reassigned above and so cannot be captured by the anonymous listeners
             // below; position1 is assigned once and is effectively final, which Java requires for
             // use inside them.
             position1=position;
            // super.getView binds the remapped item's text into vpn_item_title, so each rebind of
            // a recycled view resets the title before the branches below may override it.
            View v = super.getView(position, convertView, parent);
            // Keeps the most recently bound row view; each call overwrites it.
            v2=v;
            // The label the branches below match on, taken from the same remapped position that
            // super.getView bound.
            final String Country="" + (VpnProfile)getListAdapter().getItem(position);

            System.err.println("Position:"+position);
               System.err.println("convertView:"+convertView);
               System.err.println("parent:"+parent);


           	final View titleview = v.findViewById(R.id.vpn_list_item_left);
            View flag=null;
			flag = v.findViewById(R.id.flag);
			LinearLayout parent2 =(LinearLayout) v;
			TextView  t2 = (TextView) parent2.findViewById(R.id.vpn_item_title_desc);
			View flag2 = v.findViewById(R.id.vpn_list_item_left_parent);
			// Rows are recycled through convertView, so visibility is set again on every bind.
			flag2.setVisibility(View.VISIBLE);

			// Branches are tested in order, ignoring case, and the first substring match wins. A
			// new label must go above any broader test, for example the "1" test further down,
			// which catches any remaining label containing the digit 1.
			if(Country.toLowerCase().contains("Netherlands".toLowerCase()))
			{
				flag.setBackgroundResource(R.drawable.icon_flagnl);
				t2.setText("Connect to a server in Netherlands");
			}
            else if(Country.toLowerCase().contains("Singapore".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagsg);
                t2.setText("Connect to a server in Singapore");
            }
            else if(Country.toLowerCase().contains("France".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagfr);
                t2.setText("Connect to a server in France");
            }
            else if(Country.toLowerCase().contains("Australia".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagau);
                t2.setText("Connect to a server in Australia");
            }
            else if(Country.toLowerCase().contains("Actual".toLowerCase()))
            {
                // This row shows no flag; its title is replaced and its subtitle is filled later
                // from a background lookup.
                flag.setBackgroundDrawable(null);
            	LinearLayout parent1 =(LinearLayout) v;
    			final TextView  t = (TextView) parent1.findViewById(R.id.vpn_item_title);
    			// This text, trailing space included, is the marker onPostExecute compares
    			// against, so both literals must stay identical.
    			t.setText("Actual IP & Origin Country ");
    			// myCountry may do blocking HTTP, so it runs in doInBackground, and the result is
    			// applied in onPostExecute on the UI thread.
    			new AsyncTask<Void, Void, String>() {
    				protected String doInBackground(Void... params) {
    					return myCountry(getContext());
    				}
    				protected void onPostExecute(String country) {
    					// unless the row view was reused for another profile meanwhile
    					if (t.getText().toString().equals("Actual IP & Origin Country ")) t2.setText(country);
    				}
    			}.execute();
            }
            else if (Country.toLowerCase().contains("Voip".toLowerCase())) {
                flag.setBackgroundResource(R.drawable.voiponeclick);
                t2.setText("Free Encrypted Voip Calls");
            }
            else if(Country.toLowerCase().contains("Italy".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagit);
                t2.setText("Connect to a server in Italy");
            }
            else if(Country.toLowerCase().contains("Germany".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagde);
                t2.setText("Connect to a server in Germany");
            }
            else if(Country.toLowerCase().contains("UK".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flaguk);
                t2.setText("Connect to a server in UK");
            }
            else if(Country.toLowerCase().contains("Canada".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagca);
                t2.setText("Connect to a server in Canada");
            }
            else if(Country.toLowerCase().contains("Hongkong".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flaghk);
                t2.setText("Connect to a server in HongKong");
            }
            else if(Country.toLowerCase().contains("USA".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagus);
                t2.setText("Connect to a server in USA");
            }

            else if(Country.toLowerCase().contains("Sweden".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagse);
                t2.setText("Connect to a server in Sweden");
            }
            else if(Country.toLowerCase().contains("Swiss".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagch);
                t2.setText("Connect to a server in Swiss");
            }

            else if(Country.toLowerCase().contains("India".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagin);
                t2.setText("Connect to a server in India");
            }
            else if(Country.toLowerCase().contains("Russia".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagru);
                t2.setText("Connect to a server in Russia");
            }

            else if(Country.toLowerCase().contains("Random".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_worldflags);
                t2.setText("Connect to a random country");
            }
            else if(Country.toLowerCase().contains("Germany".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagde);
                t2.setText("Connect to a server in Germany");
            }
            else if(Country.toLowerCase().contains("Spain".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagsp);
                t2.setText("Connect to a server in Spain");
            }
            else if(Country.toLowerCase().contains("Turkey".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flagtk);
                t2.setText("Connect to a server in Turkey");
            }
            else if(Country.toLowerCase().contains("Egypt".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_flageg);
                t2.setText("Connect to a server in Egypt");
            }
            else if(Country.toLowerCase().contains("Active".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_info);
                SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext()) ;
                String activationcode=preferences1.getString("MACADDRESS", "");
                String expirydate=preferences1.getString("EXPIRY", "");
                String subscription=preferences1.getString("SUBSCRIPTION", "");

            	LinearLayout parent1 =(LinearLayout) v;
    			TextView  t = (TextView) parent1.findViewById(R.id.vpn_item_title);
    			// The title joins the stored SUBSCRIPTION and EXPIRY strings exactly as saved, for
    			// example FREE Valid Till followed by the date text.
    			t.setText(subscription+" Valid Till "+expirydate.toString());
                t2.setText("ELITE SUBSCRIPTION # Click here to read a detailed description of our vpn Service");

            }
            else if(Country.toLowerCase().endsWith("3 Months".toLowerCase()))
            {
                // Unlike its neighbors, this test uses endsWith, so the label must end with the 3
                // Months text; the click handler makes the same endsWith test and passes months 3
                // to PaymentMethods.
                t2.setText("Price $4.99(USD)");
                flag.setBackgroundResource(R.drawable.icon_buy1month);
            }
            else if(Country.toLowerCase().contains("1".toLowerCase()))
            {
                // Any label not matched above that contains the digit 1 lands here, but the click
                // handler looks for the fuller "1 year" text, so a label with a 1 and without "1
                // year" gets this icon and no payment action.
                flag.setBackgroundResource(R.drawable.icon_buy1year);
                t2.setText("Price $9.99(USD)");
            }
            else if(Country.toLowerCase().contains("Support".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.icon_support);
                t2.setText("Contact our support on-line");
            }
            else if(Country.toLowerCase().contains("Disconnect".toLowerCase()))
            {
            	LinearLayout parent1 =(LinearLayout) v;
    			TextView  t = (TextView) parent1.findViewById(R.id.vpn_item_title);
            	
    			// The title is forced to Disconnect whatever the profile is named, since only a
    			// substring was matched.
    			flag.setBackgroundResource(R.drawable.icon_stop);
                t2.setText("Disconnect any VPN still active");
    			t.setText("Disconnect");
            }
            else if(Country.toLowerCase().contains("Check".toLowerCase()))
            {
                    flag.setBackgroundResource(R.drawable.icon_ipaddress);
                           t2.setText("Check what is your IP Address");           	
            }
            else if(Country.toLowerCase().contains("Like".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.facebook);
                t2.setText("I want to follow you on facebook");
            }
            else if(Country.toLowerCase().contains("Follow".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.twitter);
                t2.setText("Follow Us on Twitter");
            }
            else if(Country.toLowerCase().contains("Email".toLowerCase()))
            {
                flag.setBackgroundResource(R.drawable.email);
                t2.setText("Refer the VPN to a friend by Email");

            }
            
            
            
            // On any change to the default preferences, if PREVENTRECONNECT contains NO it is
            // first set to YES and then this row is clicked. Because YES is written first, the
            // notification caused by this commit, and the listeners of other rows that run later,
            // read YES and do not click again.
            SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    SharedPreferences preferences_for_disp = PreferenceManager.getDefaultSharedPreferences(getContext()) ;
                    // When the key is missing, the lowercase default contains no uppercase NO, so
                    // nothing happens.
                    String preventrecon=preferences_for_disp.getString("PREVENTRECONNECT", "preventreconnect");
                    SharedPreferences.Editor editor11 = preferences_for_disp.edit();

                    if(preventrecon.contains("NO"))
                {
                    editor11.putString("PREVENTRECONNECT", "YES");
                    editor11.commit();
                    titleview.performClick();
                }
                }
            };

            // Every bind of every row registers one more listener.
            preferences_for_disp.registerOnSharedPreferenceChangeListener(listener);

            // Runs on a tap on the row's left part, and also through performClick from the
            // preference listener above.
            titleview.setOnClickListener(new View.OnClickListener()
            {
				   @Override
				   public void onClick(View v) {

                       SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext()) ;
                    String activationcode=preferences1.getString("MACADDRESS", "");
                       String expirydate=preferences1.getString("EXPIRY", "");
                       System.err.println("Your MacId: "+activationcode);
                    String subscription=preferences1.getString("SUBSCRIPTION", "");

                    // position1 is the remapped index, so the action uses the profile whose label
                    // this row shows, not the raw list position.
                    String selected_item=getListAdapter().getItem(position1).toString();
                    SharedPreferences.Editor editor1 = preferences1.edit();
                    // ITEMPOS stores the remapped index; commit writes it synchronously.
                    editor1.putInt("ITEMPOS", position1);
                    editor1.commit();
                    System.err.println("Your selected item: "+position1);
                    // calculate days left to expire
                       String input=expirydate;
                    // The same date math as in getView, repeated so the check uses the time of the
                    // tap rather than the time the row was drawn; the same EXPIRY format
                    // precondition applies.
                    String [] dates=input.split("-");
                    Date d1 = new GregorianCalendar(Integer.valueOf(dates[0]), Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2])  , 23, 59).getTime();
                    Date today_date = new Date();
                    long diff = d1.getTime() - today_date.getTime();
                    int days_left=(int)(diff/(1000*60*60*24));
                    // other_flag marks action rows rather than servers; the subscription branches
                    // at the end of the chain run only while it is 0, so those rows never start a
                    // VPN or show the plan warnings.
                    int other_flag=0;
                       if(selected_item.toLowerCase().contains("Actual IP".toLowerCase()))
                       {
                           other_flag=1;


                       }

                       // The information row opens a web page instead of connecting.
                       if(selected_item.toLowerCase().contains("Active".toLowerCase()))
                       {
                           other_flag=1;


                           Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.20/android/"));
                           startActivity(browserIntent);


                       }

                    // This test, like the Voip, Email and Follow tests, is case-sensitive, unlike
                    // the lowercased tests around it.
                    if(selected_item.contains("Contact Online Support"))
                    {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.service.example/redirandroid.php?uid="+activationcode));
						startActivity(browserIntent);
                        other_flag=1;

                    }

                    if(selected_item.contains("Voip"))
                    {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.voip"));
                        startActivity(browserIntent);
                        other_flag=1;

                    }
                    if(selected_item.contains("Email"))
                    {
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("plain/text");
                        email.putExtra(Intent.EXTRA_SUBJECT, "Vpn One Click - Free Vpn Service");
                        email.putExtra(Intent.EXTRA_TEXT, "Dear Friend, I wish to inform you, about this amazing free vpn service:\nhttp://www.service.example\n\nRegards.\n");
                        startActivity(Intent.createChooser(email, "Send Email..."));
                        other_flag=1;
                    }

                    if(selected_item.toLowerCase().contains("Disconnect".toLowerCase()))
                       {
                           Toast.makeText(getActivity(), "Disconnecting..", Toast.LENGTH_LONG).show();
                           OpenVpnManagementThread.stopOpenVPN();
                           other_flag=1;
                           // The country refresh runs only when the host activity's toString
                           // contains MainActivity; Activity.toString starts with the class name
                           // by default.
                           if(VPNProfileList.this.getActivity().toString().contains("MainActivity"))
                           {
                               disconnect_country_update(getContext());
                           }

                           System.err.println("current activity"+VPNProfileList.this.getActivity());

                       }
				    if(selected_item.toLowerCase().contains("Like".toLowerCase()))
				       {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleVpnService"));
						startActivity(browserIntent);
                        other_flag=1;
					}
					// Every independent if above is checked on each tap. From here a single
					// else-if chain runs at most one branch, so its order matters; for example,
					// expired Connect Random is tested before plain Connect Random.
					if(selected_item.contains("Follow"))
				     {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/ExampleVpnService"));
							startActivity(browserIntent);
					 }

                    else if(selected_item.toLowerCase().contains("Check".toLowerCase()))
				       {
				     
				    	    // The IP lookup does network I/O and may try two servers, so it runs
				    	    // in the background, and the toast appears in onPostExecute.
				    	    new AsyncTask<Void, Void, String>() {
				    	    	protected String doInBackground(Void... params) {
				    	    		return myIpAddress();
				    	    	}
				    	    	protected void onPostExecute(String myip) {
							Toast.makeText(getActivity(), "Your IP Address is: "+myip, Toast.LENGTH_LONG).show();
				    	    	}
				    	    }.execute();
						}	
					else if(selected_item.toLowerCase().endsWith("3 Months".toLowerCase()))
					  {
							
							Intent payment = new Intent(getActivity(), PaymentMethods.class);
                        payment.putExtra("vpnuser",activationcode);
                        payment.putExtra("months", "3");
                        startActivity(payment);

							}
					else if(selected_item.toLowerCase().contains("1 year".toLowerCase()))
				       {

                        Intent payment = new Intent(getActivity(), PaymentMethods.class);
                        payment.putExtra("vpnuser",activationcode);
                        payment.putExtra("months", "12");
                        startActivity(payment);

					}
                    else if((selected_item.toLowerCase().contains("Connect Random".toLowerCase()) && days_left<0))
                    {
                        Toast.makeText(getActivity(), "Your subscription is expired! \n Please subscribe to get an instant activation..", Toast.LENGTH_LONG).show();
                        expiry_flag=1;
                    }
                    else if(selected_item.toLowerCase().contains("Connect Random".toLowerCase()))
					  {
                        Toast.makeText(getActivity(), "Obtaining IP Address from Server", Toast.LENGTH_LONG).show();
                            VpnProfile profile = (VpnProfile) getListAdapter().getItem(position1);
						    startVPN(profile);

					  }
                           else if(days_left<0 && subscription.contains("ELITE") && other_flag!=1)
                           {
                               Toast.makeText(getActivity(), "Your ELITE Subscription Expired!\nThis server can be used only with an active ELITE subscription!\nYou can use the Random Servers...", Toast.LENGTH_LONG).show();
                               expiry_flag=1;

                           }
                           else if(days_left<0 && subscription.contains("FREE") && other_flag!=1)
                           {

                               Toast.makeText(getActivity(), "You are currently subscribed to FREE plan!\nThis server can be used only with ELITE subscription!\nYou can use the Random Servers...", Toast.LENGTH_LONG).show();
                               expiry_flag=1;
                           }
                           else if(days_left>=0 && subscription.contains("FREE") && other_flag!=1)
                            {

                                Toast.makeText(getActivity(), "You are currently subscribed to FREE plan!\nThis server can be used only with ELITE subscription!\nYou can use the Random Servers...", Toast.LENGTH_LONG).show();
                                expiry_flag=1;
                            }
                      else if(days_left>=0 && other_flag!=1 && expiry_flag!=1)
					  {
                            Toast.makeText(getActivity(), "Obtaining IP Address from Server", Toast.LENGTH_LONG).show();

						   VpnProfile profile = (VpnProfile) getListAdapter().getItem(position1);
						   startVPN(profile);

					   }
                        // Counted for every tap, including refusals and link rows.
                        clickcount=clickcount+1;
                        
				   }
			});


				// The settings icon edits the same remapped profile as the row tap; mEditProfile
				// keeps it for the deletion result.
				View settingsview = v.findViewById(R.id.quickedit_settings);

				settingsview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mEditProfile = (VpnProfile) getListAdapter().getItem(position1);
						editVPN(mEditProfile);
					}
				});

			return v;
		}
}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroying this fragment also finishes the host activity.
		getActivity().finish();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater ) {
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the two IDs handled here; any other item gets the superclass result.
		boolean result = true;
		int itemID = item.getItemId();
		if (itemID == MENU_ADD_PROFILE)
		{
			onAddProfileClicked();
			
		} else if (itemID == MENU_IMPORT_PROFILE) {
			startImportConfig();
		}
		else {
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}
	
	/**
	 * Opens FileSelect; the chosen path comes back as RESULT_PATH under SELECT_PROFILE and starts
	 * the import chain in onActivityResult.
	 */
	private void startImportConfig() {
		Intent intent = new Intent(getActivity(), FileSelect.class);
		intent.putExtra("com.evtevel.android.NO_INLINE_SELECTION", true);
		intent.putExtra("WINDOW_TILE", R.string.import_configuration_file);
		startActivityForResult(intent, SELECT_PROFILE);
		
	}

	/**
	 * Asks for a name and creates an empty profile only when ProfileManager has no profile by that
	 * name; a duplicate only shows a toast. Nothing happens while getActivity is null.
	 */
	private void onAddProfileClicked() {
		final Context context = getActivity();
		
		if (context != null) {
			// Create an alert dialog asking for a name
			final EditText entry = new EditText(context);
			entry.setSingleLine();
				
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle(R.string.menu_add_profile);
			dialog.setMessage(R.string.add_profile_name_prompt);
			dialog.setView(entry);
			dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String name = entry.getText().toString();
					
					// Check if this name already exists
					if (getPM().getProfileByName(name) == null) {
						VpnProfile profile = new VpnProfile(name);
						addProfile(profile);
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
	 * Registers the profile with the manager, saves the list, then the profile itself, and only
	 * then shows it, so the row appears after both saves.
	 */
	private void addProfile(VpnProfile profile) {
		getPM().addProfile(profile);
		getPM().saveProfileList(getActivity());
		getPM().saveProfile(getActivity(), profile);
		mArrayadapter.add(profile);
	}

	/**
	 * ProfileManager.getInstance takes the activity, so callers need the fragment to be attached.
	 */
	private ProfileManager getPM() {
		return ProfileManager.getInstance(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Checked apart from RESULT_OK, and for any request code.
		if (resultCode == RESULT_VPN_DELETED) {
			if(mArrayadapter!=null && mEditProfile!=null)
				mArrayadapter.remove(mEditProfile);
		}
		
		if (resultCode == Activity.RESULT_OK ) {
			if (requestCode == START_VPN_CONFIG) {
				// The editor returns the profile's UUID; the profile is looked up and saved, and
				// the adapter is rebuilt because its name, and so its row label, may have changed.
				String configuredVPN = data.getStringExtra("com.evtevel.android.profileUUID");
				VpnProfile profile = ProfileManager.get(configuredVPN);
				// Name could be modified, reset List adapter
				getPM().saveProfile(getActivity(), profile);
				setListAdapter();
			
			} else if(requestCode == SELECT_PROFILE) {
				// The picked path is wrapped in a Uri with the file scheme and handed to
				// ConfigConverter with the import action; its answer returns under IMPORT_PROFILE.
				String filedata = data.getStringExtra("RESULT_PATH");
				
				
				Intent startImport = new Intent(getActivity(),ConfigConverter.class);

				
				startImport.setAction("com.evtevel.android.IMPORT_PROFILE");

				Uri.Builder uribuilder = new Uri.Builder();
				uribuilder.path(filedata);
				uribuilder.scheme("file");
				Uri uri = uribuilder.build();
				
				startImport.setData(uri);
				startActivityForResult(startImport, IMPORT_PROFILE);
				
				
			} else if (requestCode == IMPORT_PROFILE) {
				String profileUUID = data.getStringExtra("com.evtevel.android.profileUUID");
		        // The imported profile is appended to the end of the current adapter without
		        // rebuilding it.
		        mArrayadapter.add(ProfileManager.get(profileUUID));
				
				
			}
			
		}
		
	}





	/**
	 * The extra key is the package name plus .profileUUID; the editor's answer returns under
	 * START_VPN_CONFIG.
	 */
	private void editVPN(VpnProfile profile) {

		Intent vprefintent = new Intent(getActivity(), VPNPreferences.class)
		.putExtra(getActivity().getPackageName() + ".profileUUID", profile.getUUID().toString());
		
		startActivityForResult(vprefintent, START_VPN_CONFIG);
	}
		
	/**
	 * Saves the profile first, then starts LaunchVPN with only its UUID string and ACTION_MAIN.
	 */
	private void startVPN(VpnProfile profile) {
		getPM().saveProfile(getActivity(), profile);
		Intent intent = new Intent(getActivity(), LaunchVPN.class);
		intent.putExtra("com.evtevel.android.shortcutProfileUUID", profile.getUUID().toString());
		intent.setAction(Intent.ACTION_MAIN);
		startActivity(intent);
	}
	
	
	/**
	 * Copies a file or a directory tree depth first. Each directory is made with mkdir before its
	 * children, so nested parents exist by recursion, but the top-level dest's parent must already
	 * exist.
	 */
	public static void copyFolder(File src, File dest) throws IOException {

   	 if (src.isDirectory()) {
           //if directory not exists, create it
           if (!dest.exists()) {
               dest.mkdir();
               System.out.println("Directory copied from "
                       + src + "  to " + dest);
           }

           //list all the directory contents
           String files[] = src.list();

           for (String file : files) {
               //construct the src and dest file structure
               File srcFile = new File(src, file);
               File destFile = new File(dest, file);
               //recursive copy
               copyFolder(srcFile, destFile);
           }

       } else {
           //if file, then copy it
           //Use bytes stream to support all file types
           InputStream in = new FileInputStream(src);
           OutputStream out = new FileOutputStream(dest);

           // Copies in 1 KB chunks; the loop ends when read returns 0 or -1, the latter at end of
           // file.
           byte[] buffer = new byte[1024];

           int length;
           //copy the file content in bytes
           while ((length = in.read(buffer)) > 0) {
               out.write(buffer, 0, length);
           }

           in.close();
           out.close();
           System.out.println("File copied from " + src + " to " + dest);
       }
   }
	/**
	 * Joins lines with no separator, so a body of two lines "a" and "b" comes back as "ab"; the
	 * input stream is closed before returning.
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
	public static String myIpAddress(){
		
		String urlip = new String("https://ip.service.example/myipaddress.php");
		String httpAnswer=new String("");
		URL url = null;
	    try {
	        // Each URL passes through UrlSetting.apply before it is opened.
	        url = new URL(UrlSetting.apply(urlip));
	    } catch (MalformedURLException e1) {
	        e1.printStackTrace();
	    }
		HttpURLConnection urlConnection = null;
		try {
	        urlConnection = (HttpURLConnection) url.openConnection();
	        // 5 s to connect and 10 s to read, so one attempt can take about 15 s, and the
	        // fallback can double that.
	        urlConnection.setConnectTimeout(5000);
	        urlConnection.setReadTimeout(10000);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		try {
		    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
		    httpAnswer=readStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
	        urlConnection.disconnect();
	    }
		
		// An empty answer means the first request failed or returned an empty body; in both cases
		// the second server is tried. If that fails too the result is Not Available, while an
		// empty body from it is returned as an empty string.
		if(httpAnswer.equals(""))
		{
			// Fall back to the second server
			String urlipB = new String("http://203.0.113.10/myipaddress.php");
			
		     URL urlb = null;
		    try {
		        urlb = new URL(UrlSetting.apply(urlipB));
		    } catch (MalformedURLException e1) {
		        e1.printStackTrace();
		    }
			HttpURLConnection urlConnectionB = null;
			try {
		        urlConnectionB = (HttpURLConnection) urlb.openConnection();
		        urlConnectionB.setConnectTimeout(5000);
		        urlConnectionB.setReadTimeout(10000);
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
			try {
			    InputStream in = new BufferedInputStream(urlConnectionB.getInputStream());
			    httpAnswer=readStream(in);
			    
			} catch (IOException e) {
				e.printStackTrace();
				httpAnswer = "Not Available";
			} finally {
		        urlConnectionB.disconnect();
		    }

			return httpAnswer;
					
		}
		else
		{
			return httpAnswer;
		}
		
	}
	/**
	 * Returns the cached COUNTRY while GOTNEWCOUNTRY contains YES; otherwise it fetches the
	 * country, stores it and sets the flag so later calls skip the network.
	 */
	public static String myCountry(Context mcontext){
		SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(mcontext);
		String check=preferences1.getString("COUNTRY","");
		preferences1.getString("NEWCOUNTRY","");

		String lock=preferences1.getString("GOTNEWCOUNTRY","");
		if(lock.contains("YES")) {

			return check;
		}
		else {
			String urlip = new String("https://country.service.example:8443/myipaddresscountry.php");
			String httpAnswer = new String("");
			URL url = null;
			try {
				url = new URL(UrlSetting.apply(urlip));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			HttpURLConnection urlConnection = null;

				try {
					urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setConnectTimeout(5000);
					urlConnection.setReadTimeout(10000);
				} catch (IOException e) {
					e.printStackTrace();
				}


				try {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					httpAnswer = readStream(in);

				} catch (IOException e) {
					e.printStackTrace();
					// On failure nothing is stored and the flag stays unset, so the next call
					// queries the server again.
					return "Not Available";
				} finally {
					urlConnection.disconnect();
				}

			// COUNTRY is committed before GOTNEWCOUNTRY, so a reader that sees the flag also finds
			// the value.
			SharedPreferences.Editor editor1 = preferences1.edit();
			editor1.putString("COUNTRY", httpAnswer);
			editor1.commit();

			editor1.putString("GOTNEWCOUNTRY", "YES");
			editor1.commit();

				return httpAnswer;



		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stopping the fragment also finishes the host activity, so leaving this screen closes it.
		getActivity().finish();
	}



	/**
	 * Called after a disconnect. Clearing GOTNEWCOUNTRY forces myCountry to query again, the fresh
	 * value is also kept under NEWCOUNTRY, and the fragment is rebuilt so the Actual IP row looks
	 * it up again.
	 */
	public void disconnect_country_update(final Context mcontext){

		SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(mcontext);
		SharedPreferences.Editor editor1 = preferences1.edit();

		editor1.putString("GOTNEWCOUNTRY", "NO");
		editor1.commit();
		// The lookup runs in the background; onPostExecute reuses the same editor on the UI thread
		// to store NEWCOUNTRY.
		new AsyncTask<Void, Void, String>() {
			protected String doInBackground(Void... params) {
				return myCountry(mcontext);
			}
			protected void onPostExecute(String myip) {
				editor1.putString("NEWCOUNTRY",myip);
				editor1.commit();
			}
		}.execute();

		try {

			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// This list's view is made again, so the Actual IP row is drawn again with the
			// refreshed country.
			fragmentTransaction.detach(VPNProfileList.this).attach(VPNProfileList.this);
			// commit throws IllegalStateException once the activity has saved its state; the catch
			// repeats the detach and attach and uses commitAllowingStateLoss instead.
			fragmentTransaction.commit();
			preferences1.getString("NEWCOUNTRY","");

		}
		catch (IllegalStateException e)
		{

			preferences1.getString("NEWCOUNTRY","");
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.detach(VPNProfileList.this).attach(VPNProfileList.this);
			fragmentTransaction.commitAllowingStateLoss();

		}


	}


}
