package cf;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base under the optimised build's name. */
public abstract class j<R> extends Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}
