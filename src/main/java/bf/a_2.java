package bf;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the optimised build's name, with invoke() as b(). */
public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
