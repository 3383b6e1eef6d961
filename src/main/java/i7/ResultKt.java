package i7;

/** kotlin.ResultKt for Java callers. */
public final class ResultKt {

    private ResultKt() {
    }

    /** A failed result holding the throwable. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
