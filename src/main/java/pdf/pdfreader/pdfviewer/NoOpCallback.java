/*
 * One-argument Kotlin function holding an AppDelegate; invoking it ignores the argument and
 * returns Unit.INSTANCE.
 */
package pdf.pdfreader.pdfviewer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function1 {

    final AppDelegate delegate;

    NoOpCallback(AppDelegate delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object p1) {
        return Unit.INSTANCE;
    }
}
