package i7;

import kotlin.Result;

/**
 * kotlin.Result for Java callers, which cannot call Result's inline members: a result is the value
 * itself, or the failure that n_2.a made.
 */
public final class m_2 {

    public static final a_2 x2 = new a_2();

    /** Result.Companion. */
    public static final class a_2 {
        private a_2() {
        }
    }

    private m_2() {
    }

    /** Result's constructor: the value, or a failure, is the result. */
    public static Object b(Object value) {
        return value;
    }

    /** isFailure. */
    public static boolean g(Object result) {
        return result instanceof Result.Failure;
    }

    /** isSuccess. */
    public static boolean h(Object result) {
        return !(result instanceof Result.Failure);
    }

    /** exceptionOrNull: the failure's throwable, or null for a value. */
    public static Throwable d(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
