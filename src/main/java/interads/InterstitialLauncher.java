package interads;

import android.app.Activity;
import android.content.Intent;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.ui.ads.AdLoadingActivity;

import extra.blue.line.adsmanager.InterAdPair;

/** The interstitial screen's start. */
public final class InterstitialLauncher {

    private InterstitialLauncher() {
    }

    /**
     * Shows the interstitial named by key ("splash_inter" or "pdf_open_inter") when the app holds
     * a loaded one: AdLoadingActivity starts with extra ad_type = key and shows it. Without a
     * loaded ad, or with another key, nothing happens.
     */
    public static void show(Activity activity, String key) {
        PdfReaderApp app = (PdfReaderApp) activity.getApplication();
        InterAdPair ad;
        if ("splash_inter".equals(key)) {
            ad = app.getSplashInterAd();
        } else if ("pdf_open_inter".equals(key)) {
            ad = app.getPdfOpenInterAd();
        } else {
            ad = null;
        }
        if (ad == null) {
            return;
        }
        Intent intent = new Intent(activity, AdLoadingActivity.class);
        intent.putExtra("ad_type", key);
        activity.startActivity(intent);
    }
}
