package i7;

import kotlin.Unit;

/** kotlin.Unit under its short name. */
public final class s_2 {

    public static final Unit a = Unit.INSTANCE;

    private s_2() {
    }
}
