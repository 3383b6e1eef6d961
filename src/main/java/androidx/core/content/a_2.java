package androidx.core.content;

import android.content.Context;

/** androidx.core.content.ContextCompat under its short name. */
public final class a_2 {

    private a_2() {
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
