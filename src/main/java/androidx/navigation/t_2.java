package androidx.navigation;

/** Kotlin's createFailure: wraps a caught exception as a failed runCatching result. */
public final class t_2 {

    private t_2() {
    }

    public static Object b(Throwable exception) {
        return new Failure(exception);
    }

    /** A failed result; core.Outcome.exceptionOrNull reads it. */
    public static final class Failure {

        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
