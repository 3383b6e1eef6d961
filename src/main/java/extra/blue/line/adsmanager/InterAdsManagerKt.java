/*
 * Loads an AdMob interstitial for a placement, or reports that ads are disabled. The disabled path
 * runs when n_2.c returns true for the context, or when a non-null popup launch type fails n_2.f.
 * That path logs and invokes onDisabled. loadInterstitialAdWithDefaults stands in for default
 * arguments by using a bitmask and forwards to loadInterstitialAd. Only ADMOB priority is handled.
 * Any other priority returns silently without invoking a callback. On success, the load result and
 * every callback and flag pass to InterLoadCallback.
 */
package extra.blue.line.adsmanager;

import android.content.Context;

import androidx.activity.n_2;
import androidx.annotation.Keep;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import interads.InterLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

import timber.log.Timber;

public final class InterAdsManagerKt {

    // each set bit of mask selects the default value for one argument
    static public void loadInterstitialAdWithDefaults(
            Context context,
            ADUnitType adUnitType,
            boolean showImmediately,
            Function1 onAdLoaded,
            Function0 onFailed,
            Function0 onDisabled,
            int mask
    ) {
        // Bit 2 forces showImmediately to false. For example, mask 44 (32+8+4) keeps
        // showImmediately as given. It makes onlyPremium false and nulls onAdLoaded and
        // onDisabled, while keeping onFailed.
        if ((mask & 2) != 0) {
            showImmediately = false;
        }
        // Bit 4 set gives onlyPremium false, and clear gives true. popupLaunchType is always null
        // here, so only n_2.c can disable the load.
        loadInterstitialAd(context, adUnitType, showImmediately, (mask & 4) == 0, (mask & 8) != 0 ? null : onAdLoaded, (mask & 16) != 0 ? null : onFailed, (mask & 32) != 0 ? null : onDisabled, null);
    }

    @Keep
    static public final void loadInterstitialAd(
            Context context,
            ADUnitType aDUnit,
            boolean showImmediately,
            boolean onlyPremium,
            Function1<? super InterAdPair, Unit> onAdLoaded,
            Function0<Unit> onFailed,
            Function0<Unit> onDisabled,
            String popupLaunchType
    ) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(aDUnit, "ADUnit");
        if (!n_2.c(context)) {
            // A null launch type passes this check. A non-null one passes only when n_2.f returns
            // true.
            if (!(popupLaunchType != null && !n_2.f(popupLaunchType))) {
                AdsPriority priority = aDUnit.getPriority();
                switch (priority) {
                    case ADMOB: {
                        Number adUnitIDAM = aDUnit.getAdUnitIDAM();
                        // A null resource ID leaves the string null, so nothing is requested and
                        // no callback runs.
                        String string = adUnitIDAM != null ? context.getString(adUnitIDAM.intValue()) : null;
                        if (string != null) {
                            InterstitialAd.load(
                                    context,
                                    string,
                                    new AdRequest.Builder().build(),
                                    new InterLoadCallback(context, aDUnit, onDisabled, onFailed, onAdLoaded, showImmediately, onlyPremium)
                            );
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Returning here keeps the disabled log and the onDisabled call off every path
                // that reached the priority switch.
                return;
            }
        }
        Timber.tag("InterAds");
        Timber.i(aDUnit + ", AD is disabled, either user is premium or disabled remotely.");
        if (onDisabled != null) {
            onDisabled.invoke();
        }
    }

}
