package core;

import kotlin.Result;

/**
 * kotlin.Result for Java callers, which cannot call Result's inline members: a result is the value
 * itself, or the failure that kotlin.ResultKt.createFailure made.
 */
public final class Outcome {

    private Outcome() {
    }

    /** Result's constructor: the value, or a failure, is the result. */
    public static Object of(Object value) {
        return value;
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }

    public static boolean isSuccess(Object result) {
        return !(result instanceof Result.Failure);
    }

    /** The failure's exception when result is a failure, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
