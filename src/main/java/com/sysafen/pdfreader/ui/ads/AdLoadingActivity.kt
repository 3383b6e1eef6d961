/*
 * Shows a full-screen holding screen for a named interstitial: onCreate hides the system bars and
 * reads the "ad_type" extra, and each onResume starts a 500 ms countdown whose finish shows the
 * matching ad from the application and closes the screen. onPause cancels the countdown and clears
 * isResumed, so leaving early means the full 500 ms runs again on return. Back presses are
 * ignored, so only the countdown ends the screen.
 */
package com.sysafen.pdfreader.ui.ads

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.sysafen.pdfreader.PdfReaderApp
import pdf.pdfreader.pdfviewer.pdfeditor.R

class AdLoadingActivity : AppCompatActivity() {

    private var isResumed = false
    private var adType: String? = null

    /**
     * Ticks every 100 ms, but only onFinish acts.
     */
    private inner class AutoFinishTimer : CountDownTimer(500L, 100L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            if (this@AdLoadingActivity.isResumed) {
                // A missing or unknown ad_type shows nothing, yet the screen still finishes.
                when (adType) {
                    "splash_inter" -> {
                        (application as PdfReaderApp).splashInterAd?.showAd(
                            this@AdLoadingActivity, false
                        )
                    }

                    "pdf_open_inter" -> {
                        (application as PdfReaderApp).pdfOpenInterAd?.showAd(
                            this@AdLoadingActivity, true
                        )
                    }
                }

                this@AdLoadingActivity.finish()
            }
        }
    }

    /**
     * One timer per activity instance; start() in onResume restarts it from the full 500 ms.
     */
    private val autoFinishTimer = AutoFinishTimer()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception while hiding the bars is caught, and the screen then opens with them
        // visible.
        runCatching {
            val decorView = window.decorView

            val windowInsetsController = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    // Android 11 (API 30) and above
                    WindowInsetsControllerCompat(window, window.decorView)
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    // Android 8.0 (API 26) to Android 10 (API 29)
                    WindowInsetsControllerCompat(window, decorView)
                }

                else -> {
                    // Below Android 8.0
                    WindowInsetsControllerCompat(window, decorView)
                }
            }

            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars come back briefly on an edge swipe and then hide again.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_loading)

        this.intent?.getStringExtra("ad_type").also {
           this.adType = it
        }
    }

    override fun onPause() {
        this.isResumed = false
        this.autoFinishTimer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.isResumed = true
        this.autoFinishTimer.start()
    }

    override fun onBackPressed() {
        // Do nothing - prevent back navigation
    }
}
