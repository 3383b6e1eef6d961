package pdf.pdfreader.pdfviewer;

import i7.s_2;

import s7.a_2;
import s7.l_2;

import t7.j_2;

/**
 * One-argument callback. The argument, delegate and action are all unused, so invoking j has no
 * effect.
 */
final class StateCallback extends j_2 implements l_2 {

    final AppDelegate delegate;
    final a_2 action;

    StateCallback(AppDelegate delegate, a_2 action) {
        super(1);
        this.delegate = delegate;
        this.action = action;
    }

    @Override
    public Object j(Object p1) {
        return s_2.a;
    }
}
