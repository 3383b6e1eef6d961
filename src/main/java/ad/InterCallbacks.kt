package ad

import com.sysafen.pdfreader.PdfReaderApp
import extra.blue.line.adsmanager.InterAdPair

/** loadInterstitialAd's onAdLoaded for the pdf-open placement: keeps the ad on the app until shown. */
class AdmobInterCallback(private val app: PdfReaderApp) : (InterAdPair) -> Unit? {
    override fun invoke(p1: InterAdPair): Unit? {
        app.pdfOpenInterAd = p1
        return null
    }
}

/** loadInterstitialAd's onFailed for the pdf-open placement: no ad is kept. */
class AppLovinInterCallback(private val app: PdfReaderApp) : () -> Unit? {
    override fun invoke(): Unit? {
        app.pdfOpenInterAd = null
        return null
    }
}

/** loadInterstitialAd's onDisabled for the pdf-open placement: no ad is kept. */
class IronSourceInterCallback(private val app: PdfReaderApp) : () -> Unit? {
    override fun invoke(): Unit? {
        app.pdfOpenInterAd = null
        return null
    }
}
