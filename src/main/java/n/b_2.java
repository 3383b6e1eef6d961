package n;

import androidx.lifecycle.Observer;

import bf.l;

/** A LiveData observer that hands each value to a function. */
public final class b_2 implements Observer {
    private final l function;

    public b_2(l function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
