/*
 * Presents the payment choices for a VPN subscription period. onCreate takes the user and period
 * from the launching intent into two static fields, then shows a BitPay checkout form in a
 * WebView. The PayPal and Liberty Reserve button handlers later read that same period field and
 * open a checkout link in an outside app. The period must be set by onCreate before either handler
 * runs, and because the fields are static they keep their last values across instances of this
 * activity.
 */
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import de.blinkt.openvpn.R;

public class PaymentMethods extends Activity {
	 /**
	  * Sent to BitPay as the form's posData, while the button handlers use the stored USERNAME
	  * preference instead.
	  */
	 public static String vpnUser = new String ("");
	 /**
	  * Period as text: only "3" selects the three-month offers, and any other value selects the
	  * twelve-month ones.
	  */
	 public static String months = new String ("");

	  @Override
	  public void onCreate(final Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

       //Get parameters
       Bundle extras = getIntent().getExtras(); 
       // Without extras the fields keep whatever an earlier launch stored, starting from empty
       // strings.
       if (extras != null) {
       	vpnUser = extras.getString("vpnuser");
       	months = extras.getString("months"); 
       }

       setContentView(R.layout.paymentmethods);

       //Build the BitPay checkout form for the chosen period
       String summary;

       // For example "3" picks this form, while "12" or "6" both fall to the else branch.
       if (months.equals("3")){
       	// The user value is HTML-encoded so quotes or angle brackets in it cannot close the
       	// posData attribute early and change the form.
       	summary = "<form action=\"https://bitpay.com/checkout\" method=\"post\" >\n" +
       			"  <input type=\"hidden\" name=\"action\" value=\"checkout\" />\n" +
       			"  <input type=\"hidden\" name=\"posData\" value=\""+TextUtils.htmlEncode(String.valueOf(vpnUser))+"\" />\n" +
       			"  <input type=\"hidden\" name=\"data\"\n" +
       			"value=\"hmeZ3lMkzq0R/ytxfE+d5KkYc7egvgMvgXYCD++Z6l0c9QP1aA6LbX6BdjKrxv3n9KRt"+
       			"ouPujukdoardqbwQdNVDTyH18+WTcr2s5zU09ezY92xXfzjAKwaI+VhgX75pEZ6Nsxy5X/a2MQD"+
       			"AkFgtW/z6yQbY/GktRulAWB4X2iPiACEWAKVIYYpKp46B85C6Hw3THJpxb/7wD1LcYv+zps8oPo"+
       			"MFPhiQf+hop0zwSSSAV3/8mWEeGjBHRAXv++uiW1OU+GLlUxZjRpXyEXMv3MJjREhHQfBmEEoUU"+
       			"FgjAp8ZoplMqa7+XNjANLFRNAXB\"\n" +
       			"/>\n" +
       			"  <input type=\"image\" src=\"https://bitpay.com/img/button5.png\" border=\"0\"\n" +
       			"name=\"submit\" alt=\"BitPay, the easy way to pay with bitcoins.\" >\n" +
       			"</form>";
       }else{

       	// Same form as the three-month one except for the data value.
       	summary = "<form action=\"https://bitpay.com/checkout\" method=\"post\" >\n" +
       			"  <input type=\"hidden\" name=\"action\" value=\"checkout\" />\n" +
       			"  <input type=\"hidden\" name=\"posData\" value=\""+TextUtils.htmlEncode(String.valueOf(vpnUser))+"\" />\n" +
       			"  <input type=\"hidden\" name=\"data\"\n" +
       			"value=\"hmeZ3lMkzq0R/ytxfE+d5KkYc7egvgMvgXYCD++Z6l0c9QP1aA6LbX6BdjKrxv3n9KRt"+
       			"ouPujukdoardqbwQdFCxfXaGpd6j6Zbfct9MPuVBjVU+ZqHewNaJJFjoxJal5W2iAWna7xCUMkh"+
       			"WoevqOZXnwxVKsPdYhCFz3kqJmLJGaOGiMsnsJh8sQiQHcsy6L7dEdCmc3gu6/vAvo9vvHTxR8+"+
       			"GF089Bg9bKLyBi/AA/PzhLat8Pal8BngqhLaZSjKwFlImdgev6TpjJyFey+0TGOBh8GNx4ZXUTF"+
       			"bOQf5O5iVzHZsnLF7WJ6iXyN8Tj\"\n" +
       			"/>\n" +
       			"  <input type=\"image\" src=\"https://bitpay.com/img/button5.png\" border=\"0\"\n" +
       			"name=\"submit\" alt=\"BitPay, the easy way to pay with bitcoins.\" >\n" +
       			"</form>";
       }


       String mimeType = "text/html";
       String encoding = "utf-8";

       WebView myWebView= (WebView)findViewById(R.id.webView2);
       myWebView.getSettings().setJavaScriptEnabled(true);
       // With a null base URL the page has no address of its own, so the form posts to its
       // absolute action address when the image button is tapped.
       myWebView.loadDataWithBaseURL(null, summary, mimeType, encoding,  null);
   }



   //Back button returns to the main screen
   @Override
   public void onBackPressed() {
   	// Finishes this screen and starts MainActivity explicitly instead of relying on the back
   	// stack.
   	this.finish();
   	Intent myIntent = new Intent(getBaseContext(), MainActivity.class);
   	startActivity(myIntent);
   }

   //PayPal process
   public void paypalButton(View view) {
       //Get the username
       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
       // Falls back to an empty string when no username is stored, which sends an empty user
       // parameter.
       String Vusername = prefs.getString("USERNAME", "");

       // Same period rule as the BitPay form: "3" sends the three-month code and anything else the
       // twelve-month one.
       if(months.equals("3")){

           //PayPal
           String paypal = new String ("https://www.vpn-shop.example:8443/paypalpayment.php?code=VPN-ANDROID-3MONTHS-2013&user="+Uri.encode(Vusername));
           // ACTION_VIEW hands the URL to whichever app handles it, usually a browser, so payment
           // happens outside this activity.
           Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paypal));
   		startActivity(browserIntent);
   	}else{

           //PayPal
           String paypal = new String ("https://www.vpn-shop.example:8443/paypalpayment.php?code=VPN-ANDROID-12MONTHS-2013&user="+Uri.encode(Vusername));
           Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paypal));
   		startActivity(browserIntent);
   	}
   }

   //Liberty Reserve
   public void libertyreserveButton(View view) { 
       //Get the username
       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
       // Uri.encode in the URL keeps spaces or ampersands in the name from breaking the query
       // string.
       String Vusername = prefs.getString("USERNAME", "");

       // The period sets the charged amount: "3" sends 4.99 and any other value sends 9.99.
       if(months.equals("3")){

           //Liberty Reserve
           String libertyreserve = new String ("https://sci.libertyreserve.com/en?lr_acc=YOUR_LR_ACCOUNT&lr_amnt=4.99&lr_currency=LRUSD&lr_merchant_ref="+Uri.encode(Vusername)+"&lr_success_url=https://checkout-return.example/evtevel_libertyreservereturn.php&lr_success_url_method=POST&lr_fail_url=http://203.0.113.35/evtevel&lr_fail_url_method=GET");
           Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(libertyreserve));
   		startActivity(browserIntent);
   	}else{

           //Liberty Reserve
           String libertyreserve = new String ("https://sci.libertyreserve.com/en?lr_acc=YOUR_LR_ACCOUNT&lr_amnt=9.99&lr_currency=LRUSD&lr_merchant_ref="+Uri.encode(Vusername)+"&lr_success_url=https://checkout-return.example/evtevel_libertyreservereturn.php&lr_success_url_method=POST&lr_fail_url=http://203.0.113.35/evtevel&lr_fail_url_method=GET");
           Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(libertyreserve));
   		startActivity(browserIntent);
   	}
   }
  

}
