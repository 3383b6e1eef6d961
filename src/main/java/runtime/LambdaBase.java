package runtime;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base class (it carries the arity) under the name the screens use. */
public abstract class LambdaBase<R> extends Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
