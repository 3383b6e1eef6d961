// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): loads native ads. Every
// load reports no fill to the ad listener, so the app runs its no-ad paths.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks for an ad; the stand-in has none and tells the listener so on the main looper. */
    public void loadAd(@NonNull AdRequest adRequest) {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads")));
    }

    public static class Builder {

        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        /** The listener that would receive each loaded native ad. */
        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
