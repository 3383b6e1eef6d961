package app.logging

import timber.log.Timber

/** The app.* helpers' log, written through Timber: Java callers reach it as `Logger.tree`. */
object Logger {

    @JvmField
    val tree = LogTree()

    fun logException(t: Throwable) {
        Timber.e(t)
    }

    class LogTree {
        fun debug(message: String) {
            Timber.d(message)
        }

        fun error(t: Throwable, message: String) {
            Timber.e(t, message)
        }

        fun d(message: String) = debug(message)

        fun e(t: Throwable, message: String) = error(t, message)
    }
}
