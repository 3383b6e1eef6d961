package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/** Runs the block, logging a failure instead of letting it cancel the caller's scope. */
class SafeSuspendBlock(
    private val block: suspend CoroutineScope.() -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
