package threading

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** kotlinx-coroutines-android's HandlerDispatcher under the name MainThreadHandler uses. */
typealias BaseHandlerWrapper = HandlerDispatcher

/** A coroutine dispatcher that runs its work on the handler's thread. */
fun HandlerWrapper(handler: Handler): BaseHandlerWrapper = handler.asCoroutineDispatcher()
