package pdf.pdfreader.pdfviewer;

import i7.s_2;

import s7.a_2;

import t7.j_2;

final class StateRunnable extends j_2 implements a_2 {

    final AppDelegate appDelegate;

    StateRunnable(AppDelegate appDelegate) {
        super(0);
        this.appDelegate = appDelegate;
    }

    /**
     * Reads the delegate's state when called, not when constructed, and does nothing if that state
     * is null.
     */
    public final void run() {
        a_2 state = this.appDelegate.getAppState();
        if (state != null) {
            state.b();
        }
    }

    @Override
    public Object b() {
        this.run();
        return s_2.a;
    }
}
