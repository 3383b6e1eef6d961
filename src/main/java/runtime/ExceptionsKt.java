package runtime;

/** kotlin.ResultKt.createFailure under the name the dialogs use. */
public final class ExceptionsKt {

    private ExceptionsKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
