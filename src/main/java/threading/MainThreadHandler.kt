/*
 * Creates Android Handlers whose messages are asynchronous where the platform allows it, and
 * exposes one for the main looper as a coroutine dispatcher. Asynchronous messages are not held
 * back by synchronization barriers in the looper's queue.
 */
package threading

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler {

    @SuppressLint("NewApi")
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Wrapper around an async main-thread handler, or null if it could not be created
        @JvmField
        val mainHandlerWrapper: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()

        @JvmStatic
        fun createHandler(looper: Looper, async: Boolean): Handler {
            if (async) {
                // API 28 exposes createAsync, which is reached by reflection and invoked as a
                // static method, hence the null receiver.
                if (Build.VERSION.SDK_INT >= 28) {
                    val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    return method(null, looper) as Handler
                }

                // Below API 28 a constructor taking an async flag is tried; if it is absent, a
                // plain synchronous Handler is returned.
                try {
                    return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Ignore
                }
            }

            return Handler(looper)
        }
    }
}
