package se;

import core.Outcome;

/** Kotlin's Result under the optimised build's name: a is exceptionOrNull. */
public final class e {

    private e() {
    }

    /** The failure's exception when result is a failure (made by t_2.b), else null. */
    public static Throwable a(Object result) {
        return Outcome.exceptionOrNull(result);
    }
}
