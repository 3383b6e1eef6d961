package viewer

import com.google.android.gms.ads.rewarded.RewardedAd
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity

/**
 * Keeps the loaded rewarded ad on the viewer, ready for the signature save.
 */
class RewardedAdLoadedHandler(private val activity: PDFReaderActivity) : (RewardedAd) -> Unit {

    override fun invoke(ad: RewardedAd) {
        activity.rewardedAd = ad
    }
}
