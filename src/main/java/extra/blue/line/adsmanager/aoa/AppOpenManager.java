/*
 * Ties app open ads to a lifecycle. On each ON_START it shows an ad unless displayMode is MANUAL,
 * then posts a LoadAdRunnable for this manager on the main looper 100 ms later. loadAdIfNeeded
 * returns without loading in three cases: n_2.c is true for the application, appOpenAdEnabled is
 * 0, or isAdAvailable reports a cached ad. Otherwise it requests an AppOpenAd with the app_open_am
 * unit and passes the result to AppOpenLoadCallback. The application, displayMode,
 * showAdIfAvailable and isAdAvailable are inherited from BaseAdManager.
 */
package extra.blue.line.adsmanager.aoa;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.activity.n_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import appopenads.AppOpenLoadCallback;

import base.BaseAdManager;

import kotlin.jvm.internal.Intrinsics;

import display.DisplayMode;

import core.Outcome;

import kotlin.ResultKt;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import timber.log.Timber;

public class AppOpenManager extends BaseAdManager implements LifecycleObserver {
    /**
     * Zero blocks loading, and any other value allows it. Only loadAdIfNeeded reads it here.
     */
    public int appOpenAdEnabled;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        if (!Intrinsics.areEqual(displayMode, DisplayMode.MANUAL)) {
            showAdIfAvailable();
        }

        // A new Handler is created on each start. The runnable runs on the main thread at least
        // 100 ms after the show attempt above.
        new Handler(Looper.getMainLooper()).postDelayed(new LoadAdRunnable(this), 100);
    }

    public final void loadAdIfNeeded() {
        Application context = application;
        if (n_2.c(context)) {
            return;
        }
        if (appOpenAdEnabled != 0 && !isAdAvailable()) {
            Timber.tag("AppOpenAd");
            Timber.d("A pre-cached Ad was not available, loading one.");
            AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
            try {
                // Only exceptions thrown synchronously by the load call land in the catch. Load
                // results go to the callback.
                AppOpenAd.load(context, context.getString(R.string.app_open_am), new AdRequest.Builder().build(), callback);
            } catch (Throwable th) {
                // Nothing is rethrown. The error is logged only when Outcome.exceptionOrNull yields a non-null
                // value.
                Throwable error = Outcome.exceptionOrNull(ResultKt.createFailure(th));
                if (error != null) {
                    Timber.tag("AppOpenAd");
                    Timber.e(error, "Failed to load");
                }
                return;
            }
        }
    }

    public AppOpenManager(Application application) {
        super(application);
    }

}
