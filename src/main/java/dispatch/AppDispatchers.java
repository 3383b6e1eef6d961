package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The coroutine contexts the viewers run their work on. */
public final class AppDispatchers {

    /** Work that reads files or documents. */
    public static final CoroutineContext background = Dispatchers.getIO();

    private AppDispatchers() {
    }
}
