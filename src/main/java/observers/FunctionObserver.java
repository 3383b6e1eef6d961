/*
 * Adapts a Kotlin function to a LiveData Observer, passing each emitted value to it.
 */
package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each LiveData value to a function. */
public final class FunctionObserver implements Observer<Object> {

    private final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public FunctionObserver(Function1<?, ?> function) {
        // The cast is unchecked: the value's type is never tested here.
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
