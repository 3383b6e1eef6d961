package me

import adkit.BannerAdLoader
import android.app.Activity
import android.widget.FrameLayout
import extra.blue.line.adsmanager.ADUnitType

/** DocReaderActivity's banner: handed to [BannerAdLoader], with no remote on/off key. */
object AdHelper {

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
}
