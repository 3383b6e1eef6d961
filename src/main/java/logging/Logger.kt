/*
 * Forwards each log call to Timber, offering several method names that lead to the same Timber
 * calls. writer is the object itself as a static field for Java, and tree is a LogTree with its
 * own short names; the @JvmStatic methods are plain static calls from Java.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber. Java callers reach it as `Logger.writer`, Kotlin
 * callers as `Logger`.
 */
object Logger {

    @JvmField
    val writer: Logger = this

    /** Tags the next message. */
    @JvmStatic
    fun tag(tag: String) {
        // Timber applies the tag to the next message only, so call this right before the message
        // it labels.
        Timber.tag(tag)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        // The message is a format string whose placeholders Timber fills from args.
        Timber.d(message, *args)
    }

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    @JvmStatic
    fun error(t: Throwable?) {
        Timber.e(t)
    }

    @JvmStatic
    fun error(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }

    @JvmStatic
    fun exception(t: Throwable) {
        Timber.e(t)
    }

    // The names the pdfviewer screens and the app.* helpers use.

    /** The tree the app.* helpers log through. */
    @JvmField
    val tree: LogTree = LogTree()

    class LogTree {
        fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
        fun e(t: Throwable?, message: String) = Timber.e(t, message)
        fun debug(message: String) = Timber.d(message)
        fun error(t: Throwable?, message: String) = Timber.e(t, message)
    }

    @JvmStatic
    fun error(t: Throwable?, message: String) {
        Timber.e(t, message)
    }

    @JvmStatic
    fun d(t: Throwable, message: String) {
        Timber.d(t, message)
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun logError(t: Throwable) {
        Timber.e(t)
    }

    @JvmStatic
    fun logError(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    @JvmStatic
    fun logErrorWithMessage(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    @JvmStatic
    fun logException(t: Throwable) {
        Timber.e(t)
    }
}
