package i7;

import kotlin.Result.Failure;

/**
 * kotlin.Result for Java callers, which cannot call Result's inline members: a result is the value
 * itself, or the failure that ResultKt.createFailure made.
 */
public final class Result {

    public static final Companion Companion = new Companion();

    /** Result.Companion. */
    public static final class Companion {
        private Companion() {
        }
    }

    private Result() {
    }

    /** Result's constructor: the value, or a failure, is the result. */
    public static Object b(Object value) {
        return value;
    }

    /** exceptionOrNull: the failure's throwable, or null for a value. */
    public static Throwable d(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    /** isFailure. */
    public static boolean g(Object result) {
        return result instanceof Failure;
    }
}
