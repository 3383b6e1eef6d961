package adkit

import actions.BannerCallback
import adkit.BannerAdLoader
import android.app.Activity
import android.widget.FrameLayout
import extra.blue.line.adsmanager.ADUnitType

/** The screens' banners, handed to [BannerAdLoader]. */
object AdHelper {

    /** DocReaderActivity's banner, with no remote on/off key. */
    @JvmStatic
    fun loadBanner(
        activity: Activity,
        unit: ADUnitType,
        container: FrameLayout?,
        onFailed: () -> Unit,
        onLoaded: () -> Unit
    ) {
        BannerAdLoader.load(activity, unit, container, null, onFailed, onLoaded)
    }

    /** MainActivity's banner, under the remote on/off key [remoteKey]. */
    @JvmStatic
    fun loadBanner(
        activity: Activity,
        unit: ADUnitType,
        container: FrameLayout?,
        remoteKey: String?,
        onFailed: () -> Unit = {},
        onLoaded: () -> Unit = {}
    ) {
        BannerAdLoader.load(activity, unit, container, remoteKey, onFailed, onLoaded)
    }

    /** NewPDFActivity's banner: [callback] hears whether it loaded. */
    @JvmStatic
    fun loadAndShowBanner(
        activity: Activity,
        unit: ADUnitType,
        container: FrameLayout?,
        remoteKey: String?,
        callback: BannerCallback
    ) {
        BannerAdLoader.load(activity, unit, container, remoteKey, callback::onFailed, callback::onLoaded)
    }
}
