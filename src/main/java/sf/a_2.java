package sf;

import timber.log.Timber;

/** timber.log.Timber under its short name: a is Timber's forest of trees. */
public final class a_2 {

    public static final a_3 a = new a_3();

    private a_2() {
    }

    /** Timber's forest: each member hands the message to Timber. */
    public static final class a_3 {

        /** Timber.d. */
        public void b(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Timber.i. */
        public void a(String message, Object... args) {
            Timber.i(message, args);
        }

        /** Timber.e. */
        public void c(Throwable t) {
            Timber.e(t);
        }

        /** Timber.e with a message. */
        public void d(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        /** Timber.tag: the tag of the next message. */
        public void g(String tag) {
            Timber.tag(tag);
        }
    }
}
