package com.sysafen.pdfreader.ui.ads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.sysafen.pdfreader.PdfReaderApp
import kotlinx.coroutines.delay
import pdf.pdfreader.pdfviewer.pdfeditor.R
import welcome.WelcomeBackCallback

class WelcomeBackActivity : AppCompatActivity() {

    private var isResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_back)

        lifecycleScope.launchWhenResumed {
            // Waits 200 ms while the screen is resumed before looking for the ad; a user who
            // leaves meanwhile finds the wait going on when they come back.
            delay(200)

            val app = application as? PdfReaderApp
            val appOpenManager = app?.appOpenManager

            // With no loaded app-open ad the screen closes.
            if (appOpenManager?.appOpenAd == null) {
                finish()
            }

            // The ad is shown only while this activity is resumed and not already finishing.
            if (appOpenManager != null && !isFinishing && isResumed) {
                // The callback is set before show() so it is in place when the ad reports back.
                app?.welcomeBackCallback = WelcomeBackCallback(this@WelcomeBackActivity)

                appOpenManager.appOpenAd?.show(this@WelcomeBackActivity)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onBackPressed() {
        // Do nothing - disable back press
    }
}
