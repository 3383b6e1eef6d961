package i7;

import kotlin.ResultKt;

/** kotlin.ResultKt for Java callers. */
public final class n_2 {

    private n_2() {
    }

    /** createFailure: a failed result holding the throwable. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
