/*
 * Receives the outcome of one interstitial load for an ad unit. On success the ad is wrapped in an
 * InterAdPair, handed to onAdLoaded when given, and shown at once over the context when
 * showImmediately is set and the context is an Activity. On failure the unit and the error message
 * are logged under the InterAds tag, and onFailed runs when given.
 */
package interads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * The result of loadInterstitialAd's load: a loaded ad goes to onAdLoaded wrapped in an
 * InterAdPair (and is shown at once when asked and the context is a screen); a failure runs
 * onFailed.
 */
public final class InterLoadCallback extends InterstitialAdLoadCallback {

    private final Context context;
    private final ADUnitType unit;
    private final Function0<?> onDisabled;
    private final Function0<?> onFailed;
    private final Function1<? super InterAdPair, ?> onAdLoaded;
    private final boolean showImmediately;
    private final boolean onlyPremium;

    public InterLoadCallback(Context context, ADUnitType unit, Function0<?> onDisabled,
            Function0<?> onFailed, Function1<? super InterAdPair, ?> onAdLoaded, boolean showImmediately,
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
        // onAdLoaded receives the pair before any immediate show below.
        if (onAdLoaded != null) {
            onAdLoaded.invoke(pair);
        }
        // With a context that is not an Activity, such as the application, the pair is only handed
        // on and never shown here.
        if (showImmediately && context instanceof Activity) {
            pair.showAd((Activity) context, true);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Timber applies this tag to the next log call only, so it has to stay directly before
        // Timber.i.
        Timber.tag("InterAds");
        Timber.i(unit + ", failed to load: " + loadAdError.getMessage());
        if (onFailed != null) {
            onFailed.invoke();
        }
    }
}
