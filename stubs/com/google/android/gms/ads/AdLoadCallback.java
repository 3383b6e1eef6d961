// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback): the result of a
// full-screen ad load.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {

    /** Called when an ad has loaded; the stand-in never calls it. */
    public void onAdLoaded(@NonNull AdT ad) {
    }

    /** Called when the load failed; the stand-in calls it with a no-fill error. */
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
