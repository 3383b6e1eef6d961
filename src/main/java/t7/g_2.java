package t7;

/** kotlin.jvm.internal.DefaultConstructorMarker under its short name (only passed as null). */
public final class g_2 {
    private g_2() {
    }
}
