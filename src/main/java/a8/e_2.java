package a8;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under its short name. */
public final class e_2 {

    private e_2() {
    }

    /** startsWith$default: bit 2 of mask defaults ignoreCase to false. */
    public static boolean i(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** isBlank. */
    public static boolean f(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
