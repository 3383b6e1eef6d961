package ad

import bf.a_2
import bf.l
import com.sysafen.pdfreader.PdfReaderApp
import extra.blue.line.adsmanager.InterAdPair
import se.h

/** loadInterstitialAd's onAdLoaded for the pdf-open placement: keeps the ad on the app until shown. */
class AdmobInterCallback(private val app: PdfReaderApp) : l<InterAdPair, h?> {
    override fun invoke(p1: InterAdPair): h? {
        app.pdfOpenInterAd = p1
        return null
    }
}

/** loadInterstitialAd's onFailed for the pdf-open placement: no ad is kept. */
class AppLovinInterCallback(private val app: PdfReaderApp) : a_2<h?> {
    override fun b(): h? {
        app.pdfOpenInterAd = null
        return null
    }
}

/** loadInterstitialAd's onDisabled for the pdf-open placement: no ad is kept. */
class IronSourceInterCallback(private val app: PdfReaderApp) : a_2<h?> {
    override fun b(): h? {
        app.pdfOpenInterAd = null
        return null
    }
}
