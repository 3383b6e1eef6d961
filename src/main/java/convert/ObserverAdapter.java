package convert;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each LiveData value to a function (the screen's observer lambdas). */
public final class ObserverAdapter implements Observer<Object> {

    private final Function1<Object, ?> function;

    /** which tells the merged observers apart; every one hands the value on the same way. */
    private final int which;

    @SuppressWarnings("unchecked")
    public ObserverAdapter(Function1<?, ?> function, int which) {
        this.function = (Function1<Object, ?>) function;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
