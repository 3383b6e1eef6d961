package adkit

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import extra.blue.line.adsmanager.ADUnitType
import logging.Logger

/**
 * Loads a placement's AdMob banner into a container.
 */
object BannerAdLoader {

    /**
     * Puts a banner view for [unit] into [container] and requests an ad; [onLoaded] or [onFailed]
     * follows on the main thread. With no container or no unit id there is nothing to load, and
     * [onFailed] runs at once. [remoteKey] names the placement's remote on/off flag; the viewer
     * passes none.
     */
    fun load(
        activity: Activity,
        unit: ADUnitType,
        container: FrameLayout?,
        remoteKey: String?,
        onFailed: () -> Unit,
        onLoaded: () -> Unit
    ) {
        val adUnitId = unit.adUnitIDAM?.let { activity.getString(it) }
        if (container == null || adUnitId == null) {
            onFailed()
            return
        }
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                onLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Logger.tag("BannerAds")
                Logger.info("$unit: banner failed to load (${loadAdError.code}: ${loadAdError.message})")
                onFailed()
            }
        })
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
