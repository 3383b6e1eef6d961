package config

import android.app.Activity
import android.content.Context

/** The home screen's launch settings. */
object AppConfig {

    /**
     * Called when the home screen starts and when storage access is granted. The flags it serves
     * live in the launching intent, so there is nothing to load.
     */
    fun setup(context: Context) {
    }

    /**
     * Whether the app was launched through the alias that offers signing: SplashActivity hands
     * that on as the EXTRA_SIGN_ALIAS extra.
     */
    fun isSignatureEnabled(context: Context): Boolean =
        (context as? Activity)?.intent?.getBooleanExtra("EXTRA_SIGN_ALIAS", false) == true
}
