package a8;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under its short name, for the Java callers. */
public final class e_2 {

    private e_2() {
    }

    /** isBlank */
    public static boolean f(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith with the ignoreCase default (mask bit 2) */
    public static boolean i(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
