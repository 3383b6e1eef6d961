// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd): every load
// reports no fill, so no rewarded ad ever exists and the app runs its no-ad paths.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    /**
     * Loads a rewarded ad. The stand-in has no ad to serve: it reports no fill to the callback,
     * posted on the main looper as the SDK delivers its results.
     */
    public static void load(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull AdRequest adRequest,
                            @NonNull RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads")));
    }

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(
            @Nullable FullScreenContentCallback fullScreenContentCallback);

    /** Shows the ad over the activity; the listener hears of the reward once it is earned. */
    public abstract void show(@NonNull Activity activity,
                              @NonNull OnUserEarnedRewardListener onUserEarnedRewardListener);
}
