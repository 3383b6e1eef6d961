package x5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** InterstitialAd under the optimised build's name: b is InterstitialAd.load. */
public final class a_2 {

    private a_2() {
    }

    public static void b(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, request, callback);
    }
}
