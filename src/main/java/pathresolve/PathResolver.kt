package pathresolve

/** Tries ways of finding a document's file path, one after another. */
object PathResolver {

    /**
     * Runs the actions in order until one gives a value; a failing action counts as giving none.
     * Reports once: the value found with true, or null with false when none gave one.
     */
    @JvmStatic
    fun runInOrder(vararg actions: () -> Any?, onResult: (Any?, Boolean) -> Unit) {
        for (action in actions) {
            val value = runCatching { action() }.getOrNull()
            if (value != null) {
                onResult(value, true)
                return
            }
        }
        onResult(null, false)
    }
}
