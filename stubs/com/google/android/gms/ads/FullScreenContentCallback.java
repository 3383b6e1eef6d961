// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): the
// events of a full-screen ad being shown.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {

    /** Called when the ad's full-screen content is closed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Called when the ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
