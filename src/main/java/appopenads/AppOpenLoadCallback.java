/*
 * Receives the result of an app-open ad load on behalf of an AppOpenManager. A loaded ad first
 * gets its full-screen callbacks and is then stored in manager.appOpenAd, where isAdAvailable sees
 * it. Dismissal or a failure to show clears that field and forwards the event to the app's
 * welcome-back callback. A failed load is only logged.
 */
package appopenads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sysafen.pdfreader.PdfReaderApp;

import extra.blue.line.adsmanager.aoa.AppOpenManager;
import timber.log.Timber;

import welcome.WelcomeBackCallback;

/**
 * Keeps a loaded app-open ad in the manager. The ad is used once: when it closes or fails to show
 * the manager drops it, and the welcome-back screen hears of it through the app's callback.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    private final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        // The manager's application must be a PdfReaderApp, or this cast throws.
        PdfReaderApp app = (PdfReaderApp) manager.getApplication();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                manager.appOpenAd = null;
                // The callback is read when the event fires, not at load time, so whichever screen
                // has registered by then hears it; if none has, nothing is forwarded.
                WelcomeBackCallback callback = app.getWelcomeBackCallback();
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                manager.appOpenAd = null;
                WelcomeBackCallback callback = app.getWelcomeBackCallback();
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(adError);
                }
            }
        });
        // The ad is stored only after its callbacks are set, so an ad shown from the manager
        // always reports how it ended.
        manager.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Timber's tag applies only to the next log call, which is the line below.
        Timber.tag("AppOpenAd");
        Timber.d("App-open ad not loaded: %s", loadAdError.getMessage());
    }
}
