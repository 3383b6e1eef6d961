package bf;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the optimised build's name. */
public interface l<P, R> extends Function1<P, R> {
}
