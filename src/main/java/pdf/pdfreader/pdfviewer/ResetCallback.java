package pdf.pdfreader.pdfviewer;

import i7.s_2;

import s7.a_2;

import t7.j_2;

/**
 * Zero-argument callback. run() is empty, so calling b() only returns s_2.a.
 */
final class ResetCallback extends j_2 implements a_2 {

    final AppDelegate delegate;

    ResetCallback(AppDelegate delegate) {
        super(0);
        this.delegate = delegate;
    }

    public final void run() {
    }

    @Override
    public Object b() {
        this.run();
        return s_2.a;
    }
}
