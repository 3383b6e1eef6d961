package helpers

/** The home screen's usage events, written through adkit.EventLogger. */
object EventLogger {

    data class Param(val key: String, val value: String)

    data class Event(val name: String, val params: List<Param>)

    fun log(event: Event) {
        adkit.EventLogger.log(adkit.EventLogger.Event(event.name, event.params.associate { it.key to it.value }))
    }
}
