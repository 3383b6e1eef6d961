// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): starting the SDK
// completes at once, as there is no ad server to reach.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Starts the SDK; the listener hears of it on the main looper. */
    public static void initialize(@NonNull Context context,
                                  @NonNull OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
