package core;

import androidx.navigation.t_2;

/** Kotlin's Result.exceptionOrNull for the runCatching results the screens keep as Object. */
public final class Outcome {

    private Outcome() {
    }

    /** The failure's exception when result is a failure (made by t_2.b), else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof t_2.Failure ? ((t_2.Failure) result).exception : null;
    }
}
