package functions;

/** A one-argument callback of the dialogs (the name, page or rating entered). */
public interface Callback<T> {
    void invoke(T value);
}
