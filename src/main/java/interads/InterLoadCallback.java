package interads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;

/**
 * The result of loadInterstitialAd's load: a loaded ad goes to onAdLoaded wrapped in an
 * InterAdPair (and is shown at once when asked and the context is a screen); a failure runs
 * onFailed.
 */
public final class InterLoadCallback extends InterstitialAdLoadCallback {

    private final Context context;
    private final ADUnitType unit;
    private final bf.a_2<?> onDisabled;
    private final bf.a_2<?> onFailed;
    private final bf.l<? super InterAdPair, ?> onAdLoaded;
    private final boolean showImmediately;
    private final boolean onlyPremium;

    public InterLoadCallback(Context context, ADUnitType unit, bf.a_2<?> onDisabled,
            bf.a_2<?> onFailed, bf.l<? super InterAdPair, ?> onAdLoaded, boolean showImmediately,
            boolean onlyPremium) {
        this.context = context;
        this.unit = unit;
        this.onDisabled = onDisabled;
        this.onFailed = onFailed;
        this.onAdLoaded = onAdLoaded;
        this.showImmediately = showImmediately;
        this.onlyPremium = onlyPremium;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        InterAdPair pair = new InterAdPair(ad);
        if (onAdLoaded != null) {
            onAdLoaded.invoke(pair);
        }
        if (showImmediately && context instanceof Activity) {
            pair.showAd((Activity) context, true);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        sf.a_2.a_3 logger = sf.a_2.a;
        logger.g("InterAds");
        logger.a(unit + ", failed to load: " + loadAdError.getMessage());
        if (onFailed != null) {
            onFailed.invoke();
        }
    }
}
