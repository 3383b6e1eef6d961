package pdf.pdfreader.pdfviewer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback. The argument, delegate and action are all unused, so invoking it has no
 * effect.
 */
final class StateCallback extends Lambda implements Function1 {

    final AppDelegate delegate;
    final Function0 action;

    StateCallback(AppDelegate delegate, Function0 action) {
        super(1);
        this.delegate = delegate;
        this.action = action;
    }

    @Override
    public Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
