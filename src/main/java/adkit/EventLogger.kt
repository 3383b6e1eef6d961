package adkit

import logging.Logger

/**
 * The app's usage events. Nothing is sent anywhere: each event is written to the log.
 */
object EventLogger {

    /** One event: its name and its parameters. */
    data class Event(val name: String, val params: Map<String, Any?>)

    fun log(event: Event) {
        Logger.tag("Events")
        Logger.info("${event.name} ${event.params}")
    }
}
