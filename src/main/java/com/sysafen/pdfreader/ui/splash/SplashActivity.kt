/*
 * Launch screen that sets up consent, ad SDKs and preferences, then routes the user once the view
 * model reports a Ready state. onCreate creates the ConsentManager, initializes the app, may
 * schedule an ad preload, and starts collecting uiState while the activity is started. On Ready it
 * pauses, shows a loaded consent form and suspends until it is dismissed, then picks a
 * destination. An incoming file or dynamic shortcut goes to MainActivity, a set language flag to
 * LanguageActivity, missing storage access to PermissionActivity, and anything else to
 * MainActivity. It then shows an interstitial and finishes. consentManager is the shared state the
 * consent step reads, so it must be assigned in onCreate before the flow runs.
 */
package com.sysafen.pdfreader.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import interads.InterstitialLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import base.AppPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.sysafen.pdfreader.core.StorageAccess
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.ui.MainActivity
import com.sysafen.pdfreader.ui.language.LanguageActivity
import com.sysafen.pdfreader.ui.permission.PermissionActivity
import consent.ConsentFormLoaded
import consent.ConsentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pdf.pdfreader.pdfviewer.pdfeditor.R
import pdf.pdfreader.pdfviewer.pdfeditor.databinding.ActivitySplashBinding
import shortcut.ShortcutUtils
import splash.AdsInitListener
import splash.ConsentDismissListener
import splash.SplashState
import splash.SplashViewModel
import utils.incomingFileUri
import utils.setSystemBarColors

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    /**
     * Its uiState drives splashFlow; only the Ready state leads to navigation.
     */
    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Stays null until onCreate runs; a null manager makes the consent step resume at once.
     */
    var consentManager: ConsentManager? = null

    /**
     * Forwards the incoming file URI as intent data and the dynamic shortcut id as an extra, which
     * may be null.
     */
    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.data = this.incomingFileUri()
        // True when the launching component declares a "signature" meta-data entry; any failure counts as false
        val alias = runCatching {
            val component = this.intent.component
            if (component != null) {
                // metaData may be null when the activity declares none; the resulting exception is
                // caught by runCatching and yields false.
                val activityInfo = packageManager.getActivityInfo(component, PackageManager.GET_META_DATA)
                activityInfo.metaData.containsKey("signature")
            } else {
                false
            }
        }.getOrDefault(false)
        intent.putExtra("EXTRA_SIGN_ALIAS", alias)
        intent.putExtra("shortcut_dynamic_id", ShortcutUtils.dynamicShortcutId(this))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setSystemBarColors(
            R.color.primary,
            R.color.primary,
            R.color.primary,
            R.color.primary
        )

        consentManager = ConsentManager(this)
        val app = application as PdfReaderApp
        app.initialize(null)
        // The preload is scheduled only while the language flag is still true (it defaults to true
        // when unset) and there is no incoming file or shortcut.
        if (AppPreferences.of(this).store.getBoolean("SHOW_LANGUAGE_SCREEN", true) && this.incomingFileUri() == null && ShortcutUtils.dynamicShortcutId(
                this
            ) == null
        ) {
            lifecycleScope.launch { showAd(app) }
        }


        // Launched separately because repeatOnLifecycle suspends until the scope is cancelled.
        lifecycleScope.launch { splashFlow() }


        // Written as true on every splash launch.
        AppPreferences
            .of(this)
            .store
            .edit()
            .putBoolean("viewing_doc_first_time", true)
            .apply()

        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(applicationContext, 1)

        MobileAds.initialize(this, AdsInitListener())
    }


    private suspend fun showAd(app: PdfReaderApp) {
        // If the activity is destroyed within these 2.5 seconds, lifecycleScope cancels the
        // coroutine and no preload happens.
        delay(2500L)
        app.adManager.value.preload()
    }

    private suspend fun splashFlow() {

        // Collection is cancelled on stop and restarted on start, so the latest Ready state can be
        // handled again after the user returns.
        this@SplashActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels an unfinished showConsentAndFinish when a newer state arrives
            // during its delays.
            viewModel.uiState.collectLatest {
                showConsentAndFinish(this@SplashActivity, it)
            }
        }

    }

    private suspend fun showConsentAndFinish(splashActivity: SplashActivity, state: SplashState) {
        if (state !is SplashState.Ready) return

        delay(500L)
        showConsentForm(splashActivity)
        delay(500L)

        splashActivity.run {
            // If the user left during the delays or the consent form, nothing is started; a
            // started but not resumed activity also skips navigation here.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !isFinishing) {
                if (this.incomingFileUri() != null ||
                    ShortcutUtils.dynamicShortcutId(this) != null
                ) {
                    openMainActivity()
                } else if (AppPreferences.of(this).store
                        .getBoolean("SHOW_LANGUAGE_SCREEN", true)
                ) {
                    val intent = Intent(this, LanguageActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("flag", 1)
                    // The language screen is opened for a result with request code 504 and a flag
                    // extra of 1.
                    startActivityForResult(intent, 504)
                } else {
                    if (!StorageAccess.isGranted(this)) {
                        val intent = Intent(this, PermissionActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    } else {
                        openMainActivity()
                    }
                }
                // Reached after whichever activity was started, so the interstitial follows every
                // branch before the splash finishes.
                InterstitialLauncher.show(this, "splash_inter")
                finish()
            }
        }
    }

    private suspend fun showConsentForm(splashActivity: SplashActivity) {
        // Suspends until the consent form is dismissed, or resumes at once when no form is loaded
        suspendCoroutine<Unit> { continuation ->
            println("showConsentForm: ${(splashActivity.consentManager?.consentState?.value as? ConsentFormLoaded)?.form}")
            val value = splashActivity.consentManager?.consentState?.value
            val form = ((value as? ConsentFormLoaded)?.form)
            // When no ConsentFormLoaded state or form exists, the coroutine resumes immediately.
            form?.show(
                splashActivity, ConsentDismissListener(continuation)
            ) ?: continuation.resume(Unit)
        }
    }

}
