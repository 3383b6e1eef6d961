package extra.blue.line.adsmanager;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A loaded interstitial, kept on the app (PdfReaderApp.splashInterAd, pdfOpenInterAd) until
 * AdLoadingActivity shows it.
 */
public final class InterAdPair {

    private final InterstitialAd interstitialAd;

    public InterAdPair(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Shows the interstitial over the activity. pdfOpen is true for the pdf-open placement and
     * false for the splash one; the pdf-open delay (InterDelayTimer, read from Remote Config) is
     * not in this build, so both show alike.
     */
    public void showAd(Activity activity, boolean pdfOpen) {
        interstitialAd.show(activity);
    }
}
