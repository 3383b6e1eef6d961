/*
 * Zero-argument Kotlin function that forwards to the AppDelegate's appState callback, reading it
 * on each call; when it is null, invoking does nothing and still returns Unit.
 */
package pdf.pdfreader.pdfviewer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StateRunnable extends Lambda implements Function0 {

    final AppDelegate appDelegate;

    StateRunnable(AppDelegate appDelegate) {
        super(0);
        this.appDelegate = appDelegate;
    }

    public final void run() {
        Function0 state = this.appDelegate.getAppState();
        if (state != null) {
            state.invoke();
        }
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
