package base;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sysafen.pdfreader.ui.ads.WelcomeBackActivity;

import display.DisplayMode;

/**
 * Holds the app-open ad. A manager that observes lifecycles is registered on the process
 * lifecycle, so it hears when the app comes to the front.
 */
public abstract class BaseAdManager {

    protected final Application application;

    protected DisplayMode displayMode = DisplayMode.AUTO;

    /** The loaded app-open ad, null while none is loaded. */
    public AppOpenAd appOpenAd;

    protected BaseAdManager(Application application) {
        this.application = application;
        if (this instanceof LifecycleObserver) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** With an ad loaded, opens the welcome-back screen, which shows it. */
    public void showAdIfAvailable() {
        if (!isAdAvailable()) {
            return;
        }
        Intent intent = new Intent(application, WelcomeBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
