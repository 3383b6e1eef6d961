package adkit

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.Logger

/**
 * Hands a loaded rewarded ad to [onLoaded]; a failed load is logged and passed to [onFailed].
 */
class RewardedLoadCallback(
    private val onFailed: ((LoadAdError) -> Unit)?,
    private val onLoaded: (RewardedAd) -> Unit
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        onLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger.tag("RewardedAds")
        Logger.info("Rewarded ad failed to load (${loadAdError.code}: ${loadAdError.message})")
        onFailed?.invoke(loadAdError)
    }
}
