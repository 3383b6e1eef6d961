package ha;

import timber.log.Timber;

/** timber.log.Timber under its short name: a is Timber's forest of trees. */
public final class a_2 {

    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** Timber.d. */
    public void b(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e. */
    public void c(Throwable t) {
        Timber.e(t);
    }

    /** Timber.e with a message. */
    public void d(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
