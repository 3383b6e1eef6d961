// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): a
// loaded interstitial. The stand-in's loads all report no fill, so none is ever created.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class InterstitialAd {

    /** Shows the ad over the activity. */
    public abstract void show(@NonNull Activity activity);
}
