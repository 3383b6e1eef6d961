package q7;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** kotlin.io.CloseableKt under its short name. */
public final class c_2 {

    private c_2() {
    }

    /** closeFinally: closes, adding a close failure to the cause when there is one. */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
