package j5;

import androidx.lifecycle.Observer;

import bf.l;

/** A LiveData observer that hands each value to a function. */
public final class g implements Observer {
    private final l function;

    public g(l function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
