package welcome

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.sysafen.pdfreader.ui.ads.WelcomeBackActivity

/** The app-open ad's end on the welcome-back screen: once the ad closes or fails, the screen closes. */
class WelcomeBackCallback(private val activity: WelcomeBackActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.finish()
    }
}
