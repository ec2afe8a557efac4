// Stand-in for AdMob's InterstitialAd (play-services-ads is not usable here): an ad the app shows if one
// was loaded; none is ever served here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
