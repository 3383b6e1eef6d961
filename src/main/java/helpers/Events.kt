package helpers

import adkit.EventLogger

/** Logs the usage event [name] with its one [value]. */
fun logEvent(name: String, value: String) {
    EventLogger.log(EventLogger.Event(name, mapOf("value" to value)))
}
