package pdf.pdfreader.pdfviewer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback. run() is empty, so invoking it only returns Unit.INSTANCE.
 */
final class ResetCallback extends Lambda implements Function0 {

    final AppDelegate delegate;

    ResetCallback(AppDelegate delegate) {
        super(0);
        this.delegate = delegate;
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
