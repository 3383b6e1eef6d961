package picker;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData whose k sets the value (on the main thread). */
public final class SettableLiveData<T> extends MutableLiveData<T> {
    public void k(T value) {
        setValue(value);
    }
}
