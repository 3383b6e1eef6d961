package app.config

import la.g

/**
 * The pdfviewer screens' view of Remote Config (la.g, the stand-in in stubs/la). The app sets no
 * defaults for the keys read here and nothing is fetched, so each read gives null and the caller's
 * own fallback applies.
 */
object RemoteConfig {
    private val defaults: Map<String, Long> = emptyMap()

    val config: g get() = g.b()

    fun getInteger(key: String): Int? = defaults[key]?.toInt()
}
