package t7;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under its short name: the base of a lambda of the given arity. */
public abstract class j_2<R> extends Lambda<R> {

    protected j_2(int arity) {
        super(arity);
    }
}
