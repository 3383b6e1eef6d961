package app.logging

import timber.log.Timber

/** The app's log, written through Timber: `tree` for messages, `logException` for crashes. */
object Logger {

    @JvmField
    val tree: LogTree = LogTree()

    fun logException(t: Throwable) {
        Timber.e(t)
    }

    class LogTree {
        fun d(message: String) = Timber.d(message)
        fun e(t: Throwable?, message: String) = Timber.e(t, message)
        fun debug(message: String) = Timber.d(message)
        fun error(t: Throwable?, message: String) = Timber.e(t, message)
    }
}
