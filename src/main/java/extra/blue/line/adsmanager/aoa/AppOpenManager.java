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

import cf.i;

import display.DisplayMode;

import se.e;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

public class AppOpenManager extends BaseAdManager implements LifecycleObserver {
    /**
     * Zero disables loading in loadAdIfNeeded; any other value allows it.
     */
    public int appOpenAdEnabled;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        // In MANUAL mode the start event shows nothing.
        if (!i.a(displayMode, DisplayMode.MANUAL)) {
            showAdIfAvailable();
        }

        // Runs 100 ms later on the main looper, after onStart has returned, whatever the display
        // mode.
        new Handler(Looper.getMainLooper()).postDelayed(new LoadAdRunnable(this), 100);
    }

    public final void loadAdIfNeeded() {
        Application context = application;
        if (n_2.c(context)) {
            return;
        }
        // Skips loading while isAdAvailable reports an ad.
        if (appOpenAdEnabled != 0 && !isAdAvailable()) {
            sf.a_2.a_3 logger = sf.a_2.a;
            logger.g("AppOpenAd");
            logger.b("A pre-cached Ad was not available, loading one.");
            AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
            try {
                AppOpenAd.load(context, context.getString(R.string.app_open_am), new AdRequest.Builder().build(), callback);
            } catch (Throwable th) {
                // Nothing is rethrown. The error is logged only when se.e.a yields a non-null
                // value.
                Throwable error = se.e.a(androidx.navigation.t_2.b(th));
                if (error != null) {
                    sf.a_2.a_3 errorLogger = sf.a_2.a;
                    errorLogger.g("AppOpenAd");
                    errorLogger.d(error, "Failed to load");
                }
                return;
            }
        }
    }

    public AppOpenManager(Application application) {
        super(application);
    }

}
