package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the names the dialogs use. */
public final class StringUtils {

    private StringUtils() {
    }

    /** trim. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** toIntOrNull. */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
