/*
 * Static helpers: bytesToHex renders bytes as lowercase hex, and buildRestoredSubscriptionArgs
 * puts one owned subscription's purchase response data into a map under "receipt".
 */
package com.evtevel.android.utils;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Utils {

	static final char[] HEXDIGITS = "0123456789abcdef".toCharArray();

	public static String bytesToHex(byte[] bytes) {

		char[] chars = new char[2 * bytes.length];

		for (int i = 0; i < bytes.length; ++i) {

			// Writes the high nibble, then the low one; masking keeps negative bytes in the 0-15
			// range, so byte 0xAF gives "af".
			chars[2 * i] = HEXDIGITS[(bytes[i] & 0xF0) >>> 4];
			chars[2 * i + 1] = HEXDIGITS[bytes[i] & 0x0F];

		}

		return new String(chars);

	}

	/*Helper method to extract the receipt of the most recently purchased owned subscription*/
	public static HashMap<String, String> buildRestoredSubscriptionArgs(
			BillingProcessor bp) {
		List<String> subsList = bp.listOwnedSubscriptions();
		Date oldest = null;
		String receiptToReturn = "";

		for (String subId : subsList) {

			PurchaseInfo pInfo = bp.getSubscriptionPurchaseInfo(subId);

			if (pInfo != null) {

				Date date = pInfo.purchaseData.purchaseTime;

				if (oldest == null) {
					oldest = date;
					receiptToReturn = pInfo.responseData;
				} else {
					// Only a strictly later time replaces the held one, so oldest ends holding the
					// latest purchase time. If no lookup returns info, the receipt stays empty.
					if (date.getTime() > oldest.getTime()) {
						oldest = date;
						receiptToReturn = pInfo.responseData;
					}

				}
			}
		}

		HashMap<String, String> result = new HashMap<String, String>();
		result.put("receipt", receiptToReturn);
		return result;
	}

}
