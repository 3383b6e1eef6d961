/*
 * Adapts a Kotlin function to Play services' success listener: the result is passed unchanged and
 * the function's return value is dropped.
 */
package taskcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands a Task's result to a function. */
public final class SuccessCallback implements OnSuccessListener<Object> {

    private final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public SuccessCallback(Function1<?, ?> function) {
        // The argument type is not checked, so a mismatch fails with a ClassCastException only
        // when invoked.
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
