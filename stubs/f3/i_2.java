// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task), as the Remote
// Config stand-in hands it out: a task that has already completed.
package f3;

public final class i_2<T> {

    private final T result;

    private final Exception exception;

    public i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** addOnCompleteListener: the task is complete, so the listener runs at once. */
    public i_2<T> b(d_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** getException: null when the task succeeded. */
    public Exception h() {
        return exception;
    }

    /** getResult. */
    public T i() {
        return result;
    }
}
