package s7;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under its short name: j(p1) is invoke(p1). */
public interface l_2<P1, R> extends Function1<P1, R> {

    R j(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return j(p1);
    }
}
