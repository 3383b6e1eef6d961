package splash

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.Logger

/** Hears that the ads SDK has started; the ads load on their own screens, so it only logs. */
class AdsInitListener : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Logger.info("Mobile ads initialised")
    }
}
