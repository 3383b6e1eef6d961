package runtime;

/** Boxes a value or a failure as a kotlin.Result value (the dialogs drop it). */
public final class ResultKt {

    private ResultKt() {
    }

    public static Object toResult(Object value) {
        return value;
    }
}
