package s7;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under its short name: b() is invoke(). */
public interface a_2<R> extends Function0<R> {

    R b();

    @Override
    default R invoke() {
        return b();
    }
}
