package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The pdfviewer screens' view of Remote Config (FirebaseRemoteConfig, the stand-in in stubs/). The
 * app sets no defaults for the keys read here and nothing is fetched, so each read gives null and
 * the caller's own fallback applies.
 */
object RemoteConfig {
    private val defaults: Map<String, Long> = emptyMap()

    val config: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

    fun getInteger(key: String): Int? = defaults[key]?.toInt()
}
