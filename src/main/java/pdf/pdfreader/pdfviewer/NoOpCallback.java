package pdf.pdfreader.pdfviewer;

import i7.s_2;

import s7.l_2;

import t7.j_2;

/**
 * One-argument callback. Both the argument and the delegate are unused, so invoking it has no
 * effect.
 */
final class NoOpCallback extends j_2 implements l_2 {

    final AppDelegate delegate;

    NoOpCallback(AppDelegate delegate) {
        super(1);
        this.delegate = delegate;
    }

    @Override
    public Object j(Object p1) {
        return s_2.a;
    }
}
