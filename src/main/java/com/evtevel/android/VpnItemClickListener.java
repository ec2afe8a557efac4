/*
 * Handles a tap on a list row by branching on the row id, with two separate id layouts chosen from
 * the account state held by the activity. When expiringDate is not the expired marker and
 * vpnCategory is not FREE, ids 1 to 29 each pick a named server, save it through
 * SaveServerSettings and connect through VPNWrapper by PPTP or L2TP; on API 11 and above these ids
 * open the system VPN settings instead. In that layout, ids 30 to 42 open links, disconnect, look
 * up the address, start a fastest-server task or open payment screens. Otherwise a shorter layout
 * offers payment, a single connect row and the same extras at shifted ids. The listener works
 * through the activity's static settings, credentials, protocol and progress bar, and writes the
 * normaldisconnect and DATECHECKED keys of vocSettings that later clicks read back. The nested
 * IpAndCountryTask fetches the device address and country on a worker thread and shows both when
 * done.
 */
package com.evtevel.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;

import de.blinkt.openvpn.activities.PaymentMethods;

/**
 * Item-click listener whose only state is the activity reference. Every branch reads the
 * activity's fields and vocSettings at click time, so the same id can lead to different actions as
 * the account state, API level or stored keys change.
 */
class VpnItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Every intent here is started from this activity. The nested task reaches it through the
   * enclosing instance to call myIpAddress and myCountry and to update its views.
   */
  final EvteVelActivity activity;

  VpnItemClickListener(EvteVelActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Only the id argument selects the action; parent, view and position are never read. Checks run
   * in this order: network, then account state, then id, then, for server rows, the API level and
   * the stored normaldisconnect value. Example: a paid account on API 10 taps id 6 while
   * normaldisconnect is YES, so the Germany entry is saved, the progress bar shown and a
   * connection started; with NO stored it goes to check_already_Connected instead.
   */
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Without network only the networkerror notice is built, and the method returns before any
    // preference is written, so normaldisconnect keeps its previous value.
    if (!this.activity.isOnline())
    {
      new ShowToast(activity.context, activity.getResources().getString(R.string.networkerror));
      return;
    }
    new VPNWrapper(this.activity.getApplicationContext());
    // One editor serves every branch. The DATECHECKED writes below and the normaldisconnect write
    // at the end all go through it, each with its own commit. vocSettings is static on the
    // activity, which is why it is also read through the class name further down.
    SharedPreferences.Editor editor = activity.vocSettings.edit();
    // Both conditions must hold for the paid layout. An expired date with any category, or FREE
    // with any date, falls to the shorter layout in the else branch. Both fields must be non-null
    // here, since equals is called on them.
    if ((!activity.expiringDate.equals("***EXPIRED**")) && (!activity.vpnCategory.equals("FREE")))
    {
      // The accepted notice is built for every id in this layout before the id is examined,
      // including rows that only open a link.
      new ShowToast(activity.context, activity.getResources().getString(R.string.accepted));
      int sdkVersion = Build.VERSION.SDK_INT;
      // The server-range if and the chain starting at id 30 are separate statements, not else
      // branches. Id 0 is tested against both, matches neither, and then reaches the
      // normaldisconnect write.
      if (id == 0L)
      {
        Intent intent = new Intent(this.activity, ProxyOneClickActivity.class);
        this.activity.startActivity(intent);
      }

      // Ids 1 to 29 each map to one display name and one host name. The mapping rests on the ids
      // the adapter reports for the rows, so adding or reordering rows changes which server a row
      // connects to.
      if ((id > 0L) && (id <= 29L))
      {
        // On API 11 and above none of the per-server code runs: every server row opens the system
        // VPN settings screen, whatever normaldisconnect holds.
        if (sdkVersion >= 11)
        {
          this.activity.startActivity(new Intent("android.net.vpn.SETTINGS"));
        }
        else if (activity.vocSettings.getString("normaldisconnect", "").contains("NO"))
          this.activity.check_already_Connected();
        else if (id == 1L)
        {
          // Reached only below API 11 and only when normaldisconnect does not contain NO. Here the
          // progress bar is shown before the save; ids 2 to 29 show it just after the save.
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          // Settings are saved before connecting. getIpAddress is called once for the save and
          // again for the connect call, with the same host name each time. The static vpnProtocol
          // picks the call: exactly PPTP uses connect, and any other value, lower-case pptp
          // included, uses connectL2tp, because equals is case-sensitive.
          this.activity.SaveServerSettings("Random Server", activity.getIpAddress("ip-rnd.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Random Server", activity.getIpAddress("ip-rnd.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Random Server", activity.getIpAddress("ip-rnd.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 2L)
        {
          // Ids 2 to 29 repeat one pattern: save, show the progress bar, build a wrapper, then
          // connect with the protocol chosen as for id 1. Only the display name and host differ,
          // so a change to the flow has to be made in every branch.
          this.activity.SaveServerSettings("Canada Server", activity.getIpAddress("ip-ca.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Canada Server", activity.getIpAddress("ip-ca.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Canada Server", activity.getIpAddress("ip-ca.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 3L)
        {
          this.activity.SaveServerSettings("Usa Server", activity.getIpAddress("ip-us.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Usa Server", activity.getIpAddress("ip-us.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Usa Server", activity.getIpAddress("ip-us.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 4L)
        {
          this.activity.SaveServerSettings("Austria Server", activity.getIpAddress("ip-as.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Austria Server", activity.getIpAddress("ip-as.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Austria Server", activity.getIpAddress("ip-as.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 5L)
        {
          this.activity.SaveServerSettings("France Server", activity.getIpAddress("ip-fr.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("France Server", activity.getIpAddress("ip-fr.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("France Server", activity.getIpAddress("ip-fr.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 6L)
        {
          // Example: id 6 saves and connects under the Germany Server label. That label is written
          // out again in the save and in both connect calls, so editing one copy leaves the saved
          // name and the connection name out of step.
          this.activity.SaveServerSettings("Germany Server", activity.getIpAddress("ip-de.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Germany Server", activity.getIpAddress("ip-de.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Germany Server", activity.getIpAddress("ip-de.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 7L)
        {
          this.activity.SaveServerSettings("Iceland Server", activity.getIpAddress("ip-is.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Iceland Server", activity.getIpAddress("ip-is.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Iceland Server", activity.getIpAddress("ip-is.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 8L)
        {
          this.activity.SaveServerSettings("Italy Server", activity.getIpAddress("ip-it.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Italy Server", activity.getIpAddress("ip-it.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Italy Server", activity.getIpAddress("ip-it.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 9L)
        {
          this.activity.SaveServerSettings("Luxembourg Server", activity.getIpAddress("ip-lx.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Luxembourg Server", activity.getIpAddress("ip-lx.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Luxembourg Server", activity.getIpAddress("ip-lx.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 10L)
        {
          this.activity.SaveServerSettings("Netherlands Server", activity.getIpAddress("ip-nl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Netherlands Server", activity.getIpAddress("ip-nl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Netherlands Server", activity.getIpAddress("ip-nl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 11L)
        {
          this.activity.SaveServerSettings("Spain Server", activity.getIpAddress("ip-sp.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Spain Server", activity.getIpAddress("ip-sp.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Spain Server", activity.getIpAddress("ip-sp.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 12L)
        {
          this.activity.SaveServerSettings("Sweden Server", activity.getIpAddress("ip-se.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Sweden Server", activity.getIpAddress("ip-se.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Sweden Server", activity.getIpAddress("ip-se.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 13L)
        {
          this.activity.SaveServerSettings("Swiss Server", activity.getIpAddress("ip-ch.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Swiss Server", activity.getIpAddress("ip-ch.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Swiss Server", activity.getIpAddress("ip-ch.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 14L)
        {
          this.activity.SaveServerSettings("United Kingdom Server", activity.getIpAddress("ip-uk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("United Kingdom Server", activity.getIpAddress("ip-uk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("United Kingdom Server", activity.getIpAddress("ip-uk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 15L)
        {
          this.activity.SaveServerSettings("Chile Server", activity.getIpAddress("ip-cl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Chile Server", activity.getIpAddress("ip-cl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Chile Server", activity.getIpAddress("ip-cl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 16L)
        {
          this.activity.SaveServerSettings("Panama Server", activity.getIpAddress("ip-pa.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Panama Server", activity.getIpAddress("ip-pa.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Panama Server", activity.getIpAddress("ip-pa.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 17L)
        {
          this.activity.SaveServerSettings("Hong Kong Server", activity.getIpAddress("ip-hk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Hong Kong Server", activity.getIpAddress("ip-hk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Hong Kong Server", activity.getIpAddress("ip-hk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 18L)
        {
          this.activity.SaveServerSettings("India Server", activity.getIpAddress("ip-in.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("India Server", activity.getIpAddress("ip-in.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("India Server", activity.getIpAddress("ip-in.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 19L)
        {
          this.activity.SaveServerSettings("Japan Server", activity.getIpAddress("ip-jp.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Japan Server", activity.getIpAddress("ip-jp.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Japan Server", activity.getIpAddress("ip-jp.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 20L)
        {
          this.activity.SaveServerSettings("Singapore Server", activity.getIpAddress("ip-sg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Singapore Server", activity.getIpAddress("ip-sg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Singapore Server", activity.getIpAddress("ip-sg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 21L)
        {
          this.activity.SaveServerSettings("Turkey Server", activity.getIpAddress("ip-tk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Turkey Server", activity.getIpAddress("ip-tk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Turkey Server", activity.getIpAddress("ip-tk.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 22L)
        {
          this.activity.SaveServerSettings("Egypt Server", activity.getIpAddress("ip-eg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Egypt Server", activity.getIpAddress("ip-eg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Egypt Server", activity.getIpAddress("ip-eg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 23L)
        {
          this.activity.SaveServerSettings("Australia Server", activity.getIpAddress("ip-au.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Australia Server", activity.getIpAddress("ip-au.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Australia Server", activity.getIpAddress("ip-au.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 24L)
        {
          this.activity.SaveServerSettings("Bulgaria Server", activity.getIpAddress("ip-bg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Bulgaria Server", activity.getIpAddress("ip-bg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Bulgaria Server", activity.getIpAddress("ip-bg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 25L)
        {
          this.activity.SaveServerSettings("Czech Server", activity.getIpAddress("ip-cz.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Czech Server", activity.getIpAddress("ip-cz.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Czech Server", activity.getIpAddress("ip-cz.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 26L)
        {
          this.activity.SaveServerSettings("Hungary Server", activity.getIpAddress("ip-hg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Hungary Server", activity.getIpAddress("ip-hg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Hungary Server", activity.getIpAddress("ip-hg.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 27L)
        {
          this.activity.SaveServerSettings("Poland Server", activity.getIpAddress("ip-pl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Poland Server", activity.getIpAddress("ip-pl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Poland Server", activity.getIpAddress("ip-pl.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 28L)
        {
          this.activity.SaveServerSettings("Romania Server", activity.getIpAddress("ip-ro.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Romania Server", activity.getIpAddress("ip-ro.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Romania Server", activity.getIpAddress("ip-ro.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
        else if (id == 29L)
        {
          // Id 29 is the last server row; ids 30 and above never enter this block because of the
          // range test on the enclosing if.
          this.activity.SaveServerSettings("Russia Server", activity.getIpAddress("ip-ru.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Russia Server", activity.getIpAddress("ip-ru.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Russia Server", activity.getIpAddress("ip-ru.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
      }
      // A second, independent chain for ids 30 to 42. An id above 42 matches nothing in this
      // layout, still gets the accepted notice, and only has normaldisconnect stored.
      if (id == 30L)
      {
        // The support link appends the static vpnUser to a fixed query prefix, so the opened page
        // receives the current user name.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://support.helpdesk.example/app/index.php?name=NOT_CHANGE_" + EvteVelActivity.vpnUser));
        this.activity.startActivity(intent);
      }
      else if (id == 31L)
      {
        // The wrapper's disconnect is called directly, and then AsyncDisconnect is started with a
        // single empty string argument.
        new VPNWrapper(this.activity.getApplicationContext()).disconnect();
        new EvteVelActivity$AsyncDisconnect(this.activity).execute(new String[] { "" });
        // AsyncDisconnect stores "YES"; the final "NO" write would race it.
        return;
      }
      else if (id == 32L)
      {
        // The progress bar shown here is hidden by the task's onPostExecute. Retry true allows one
        // repeat lookup when the first address comes back empty.
        activity.progressBar.setVisibility(View.VISIBLE);
        new IpAndCountryTask(true).execute();
      }
      else if (id == 33L)
      {
        // Like the other link rows, this starts an ACTION_VIEW intent with no check for a handler,
        // so startActivity throws ActivityNotFoundException on a device with no app for the link.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp"));
        this.activity.startActivity(intent);
      }
      else if (id == 34L)
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.voipapp"));
        this.activity.startActivity(intent);
      }
      else if (id == 35L)
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // The message is the reminder string, a space, and the stored username key, or Not
        // Available when that key was never saved.
        String message = new StringBuilder(String.valueOf(activity.getResources().getString(R.string.reminder))).append(" ").append(EvteVelActivity.vocSettings.getString("username", "Not Available")).toString();
        // The dialog can be cancelled and has one neutral button whose handler only cancels it;
        // nothing is written from the dialog.
        builder.setMessage(message).setTitle(this.activity.getResources().getString(R.string.remindertit)).setCancelable(true).setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            dialog.cancel();
          }
        }).show();
      }
      else if (id == 36L)
      {
        // pingCount and the best time are reset to zero before every fastest-server task is started.
        activity.pingCount = 0;
        activity.fastestPing = 0;
        new EvteVelActivity$getFastestServersListAsync(this.activity).execute(new String[0]);
      }
      else if (id == 37L)
      {
        // DATECHECKED is set to RESET and committed synchronously before the browser opens, so the
        // value is stored even if the activity is stopped behind the browser.
        editor.putString("DATECHECKED", "RESET");
        editor.commit();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://203.0.113.10/"));
        this.activity.startActivity(intent);
      }
      else if (id == 38L)
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/example.page"));
        this.activity.startActivity(intent);
      }
      else if (id == 39L)
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/#!/example_page"));
        this.activity.startActivity(intent);
      }
      else if (id == 40L)
      {
        // The send intent carries a subject and a body built from string resources; the body ends
        // with a fixed site line and a sign-off. createChooser lets the user pick the sending app,
        // with Send Email... as the chooser title.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.SUBJECT", "Vpn One Click - " + activity.getResources().getString(R.string.recom) + " Vpn " + activity.getResources().getString(R.string.application));
        intent.putExtra("android.intent.extra.TEXT", new StringBuilder(String.valueOf(activity.getResources().getString(R.string.bodymes))).append(":\nhttp://www.service.example\n\nRegards.\n").toString());
        this.activity.startActivity(Intent.createChooser(intent, "Send Email..."));
      }
      else if (id == 41L)
      {
        // Payment rows reset DATECHECKED, then pass the user and the period to PaymentMethods as
        // string extras: months is 3 here and 12 for id 42.
        editor.putString("DATECHECKED", "RESET");
        editor.commit();
        Intent intent = new Intent(this.activity, PaymentMethods.class);
        intent.putExtra("vpnuser", EvteVelActivity.vpnUser);
        intent.putExtra("months", "3");
        this.activity.startActivity(intent);
      }
      else if (id == 42L)
      {
        editor.putString("DATECHECKED", "RESET");
        editor.commit();
        Intent intent = new Intent(this.activity, PaymentMethods.class);
        intent.putExtra("vpnuser", EvteVelActivity.vpnUser);
        intent.putExtra("months", "12");
        this.activity.startActivity(intent);
      }
    }
    else
    {
      // Shorter layout for expired or FREE accounts, with different ids from the paid layout. For
      // example, the support link is id 30 above but id 33 here, and disconnect is id 31 above but
      // id 34 here.
      new ShowToast(activity.context, activity.getResources().getString(R.string.accepted));
      int sdkVersion = Build.VERSION.SDK_INT;
      // Id 0 opens the same fixed link as paid id 37, but without resetting DATECHECKED.
      if (id == 0L)
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://203.0.113.10/"));
        this.activity.startActivity(intent);
      }
      else if (id == 1L)
      {
        // Three-month payment. Unlike id 2, this path starts PaymentMethods without writing
        // DATECHECKED first.
        Intent intent = new Intent(this.activity, PaymentMethods.class);
        intent.putExtra("vpnuser", EvteVelActivity.vpnUser);
        intent.putExtra("months", "3");
        this.activity.startActivity(intent);
      }
      else if (id == 2L)
      {
        editor.putString("DATECHECKED", "RESET");
        editor.commit();
        Intent intent = new Intent(this.activity, PaymentMethods.class);
        intent.putExtra("vpnuser", EvteVelActivity.vpnUser);
        intent.putExtra("months", "12");
        this.activity.startActivity(intent);
      }
      else if ((sdkVersion >= 11) && (id >= 4L) && (id <= 32L))
      {
        this.activity.startActivity(new Intent("android.net.vpn.SETTINGS"));
      }
      else if (id == 3L)
      {
        // Id 3 opens ProxyOneClickActivity only when normaldisconnect does not contain NO;
        // otherwise check_already_Connected handles the tap.
        if (activity.vocSettings.getString("normaldisconnect", "").contains("NO"))
        {
          this.activity.check_already_Connected();
        }
        else
        {
          Intent intent = new Intent(this.activity, ProxyOneClickActivity.class);
          this.activity.startActivity(intent);
        }
      }
      else if (id == 4L)
      {
        // Reached only below API 11. The outer else also covers FREE accounts whose date has not
        // expired; this check lets those through and stops expired ones with the renew notice,
        // returning before normaldisconnect is written.
        if (activity.expiringDate.equals("***EXPIRED**"))
        {
          new ShowToast(activity.context, activity.getResources().getString(R.string.renew));
          return;
        }
        // Past the expired check, a stored NO again sends the tap to check_already_Connected
        // instead of connecting.
        if (activity.vocSettings.getString("normaldisconnect", "").contains("NO"))
        {
          this.activity.check_already_Connected();
        }
        else
        {
          // Same save-then-connect order as the paid server rows, using the one host name of this
          // layout under the Random Server label. PPTP or L2TP is chosen by the exact value of
          // vpnProtocol.
          activity.progressBar.setVisibility(View.VISIBLE);
          VPNWrapper wrapper = new VPNWrapper(this.activity.getApplicationContext());
          this.activity.SaveServerSettings("Random Server", activity.getIpAddress("ip-free.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword, EvteVelActivity.vpnProtocol);
          if (activity.vpnProtocol.equals("PPTP"))
            wrapper.connect("Random Server", activity.getIpAddress("ip-free.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
          else
            wrapper.connectL2tp("Random Server", activity.getIpAddress("ip-free.service.example"), EvteVelActivity.vpnUser, EvteVelActivity.vpnPassword);
        }
      }
      else
      {
        // Reached only below API 11, because the same range was caught earlier on newer levels.
        // Example: id 10 on API 10 gets the release notice and returns, leaving normaldisconnect
        // unchanged.
        if ((id >= 5L) && (id <= 32L))
        {
          new ShowToast(activity.context, activity.getResources().getString(R.string.release));
          return;
        }
        if (id == 33L)
        {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://support.helpdesk.example/app/index.php?name=NOT_CHANGE_" + EvteVelActivity.vpnUser));
          this.activity.startActivity(intent);
        }
        else if (id == 34L)
        {
          new VPNWrapper(this.activity.getApplicationContext()).disconnect();
          new EvteVelActivity$AsyncDisconnect(this.activity).execute(new String[] { "" });
          // AsyncDisconnect stores "YES"; the final "NO" write would race it.
          return;
        }
        else if (id == 35L)
        {
          // Retry is false here, so the address from a single lookup is shown even when it is
          // empty.
          activity.progressBar.setVisibility(View.VISIBLE);
          new IpAndCountryTask(false).execute();
        }
        else if (id == 36L)
        {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.mailapp"));
          this.activity.startActivity(intent);
        }
        else if (id == 37L)
        {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.voipapp"));
          this.activity.startActivity(intent);
        }
        else if (id == 38L)
        {
          // Same reminder dialog as paid id 35, built from the stored username key with the same
          // fallback.
          AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
          String message = new StringBuilder(String.valueOf(activity.getResources().getString(R.string.reminder))).append(" ").append(EvteVelActivity.vocSettings.getString("username", "Not Available")).toString();
          builder.setMessage(message).setTitle(this.activity.getResources().getString(R.string.remindertit)).setCancelable(true).setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener()
          {
            public void onClick(DialogInterface dialog, int which)
            {
              dialog.cancel();
            }
          }).show();
        }
        else
        {
          // Id 39 zeroes pingCount but starts no fastest-server task. It shows the release notice
          // and returns, so fastestPing and normaldisconnect keep their values.
          if (id == 39L)
          {
            activity.pingCount = 0;
            new ShowToast(activity.context, activity.getResources().getString(R.string.release));
            return;
          }
          // Ids 40 to 42 match paid ids 38 to 40. Ids above 42 match nothing and only reach the
          // final write.
          if (id == 40L)
          {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/example.page"));
            this.activity.startActivity(intent);
          }
          else if (id == 41L)
          {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/#!/example_page"));
            this.activity.startActivity(intent);
          }
          else if (id == 42L)
          {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("plain/text");
            intent.putExtra("android.intent.extra.SUBJECT", "Vpn One Click - " + activity.getResources().getString(R.string.recom) + " Vpn " + activity.getResources().getString(R.string.application));
            intent.putExtra("android.intent.extra.TEXT", new StringBuilder(String.valueOf(activity.getResources().getString(R.string.bodymes))).append(":\nhttp://www.service.example\n\nRegards.\n").toString());
            this.activity.startActivity(Intent.createChooser(intent, "Send Email..."));
          }
        }
      }
    }
    // Every path that gets here stores "normaldisconnect" as "NO". That includes links, dialogs
    // and payment screens. The early returns for no network, the renew notice, the release
    // notice and the disconnect rows skip it. While this value contains "NO", a server pick is
    // sent to check_already_Connected. So after any completed click, the next server pick goes
    // there unless other code rewrites the key.
    editor.putString("normaldisconnect", "NO");
    // The commit is synchronous, so the next click reads the new value back from vocSettings.
    editor.commit();
  }

  /**
   * Looks up the address and the country off the UI thread, then shows both. With retry, an empty
   * address is looked up once more after a short pause.
   */
  private class IpAndCountryTask extends AsyncTask<Void, Void, String[]>
  {
    /**
     * True from paid id 32 and false from free id 35; only doInBackground reads it.
     */
    private final boolean retry;

    IpAndCountryTask(boolean retry)
    {
      this.retry = retry;
    }

    /**
     * Runs on a worker thread. Without retry there is exactly one address lookup. With retry and
     * an empty first result, a second lookup follows about a second later, and its result is kept
     * even if it is also empty.
     */
    protected String[] doInBackground(Void... params)
    {
      String ipAddress = activity.myIpAddress();
      if (retry && ipAddress.length() == 0)
      {
        try
        {
          // An interrupt is only logged, and the second lookup still follows.
          Thread.sleep(1000L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        ipAddress = activity.myIpAddress();
      }
      String country;
      try
      {
        // A failing country lookup is caught, so the task still returns. The country is then the
        // empty string, and the address notice is shown as usual.
        country = activity.myCountry();
      }
      catch (IOException e)
      {
        e.printStackTrace();
        country = "";
      }
      // Index 0 holds the address and index 1 the country; onPostExecute reads them by these
      // positions.
      return new String[] { ipAddress, country };
    }

    /**
     * Runs on the UI thread after doInBackground, so it can hide the progress bar shown by the
     * click and set the countryName view. An empty address still produces the notice, with nothing
     * after the colon.
     */
    protected void onPostExecute(String[] result)
    {
      String message = "Your ip address is: " + result[0];
      activity.progressBar.setVisibility(View.INVISIBLE);
      new ShowToast(activity.context, message);
      ((TextView)activity.findViewById(R.id.countryName)).setText(result[1]);
    }
  }
}
