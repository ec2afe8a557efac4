// Stand-in for Google Mobile Ads' InterstitialAd (AdMob is not usable here): nothing loads one, so there is never
// an ad to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
