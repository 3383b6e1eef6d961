package com.sysafen.pdfreader.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import extra.blue.line.adsmanager.ADUnitPlacements
import logging.Logger

/** Loads the language screen's native ad ahead of time and keeps it until a screen takes it. */
class NativeAdsProvider(private val context: Context) {

    /** The preloaded native ad, null while none is loaded. */
    private var nativeAd: NativeAd? = null

    /** Starts loading the language screen's native ad unless ads are off or one is held. */
    fun preload() {
        if (androidx.activity.n_2.c(context) || nativeAd != null) return
        val unitId = ADUnitPlacements.LANGUAGE_NATIVE_AD.adUnitIDAM ?: return
        AdLoader.Builder(context, context.getString(unitId))
            .forNativeAd { nativeAd = it }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Logger.info("Native ad not loaded: %s", loadAdError.message)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Runs onDestroyAction when the activity is destroyed for good (not on a configuration change). */
    fun observerOnDestroy(activity: FragmentActivity, onDestroyAction: () -> Unit) {
        activity.lifecycle.addObserver(FinishingDestroyObserver(activity, onDestroyAction))
    }
}
