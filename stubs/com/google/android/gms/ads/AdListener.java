// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): the events of a
// banner's load.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {

    /** Called when the banner has loaded; the stand-in never calls it. */
    public void onAdLoaded() {
    }

    /** Called when the load failed; the stand-in calls it with a no-fill error. */
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
