package s7;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its short name: i(p1, p2) is invoke(p1, p2). */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    default R i(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
