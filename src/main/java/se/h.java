package se;

import kotlin.Unit;

/** Kotlin's Unit under the optimised build's name. */
public final class h {
    public static final Unit a = Unit.INSTANCE;

    private h() {
    }
}
