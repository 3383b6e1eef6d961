package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import s7.a_2;

import t7.j_2;

/**
 * Returns an inflater for the context captured at construction. ViewInflaterAdapter obtains its
 * inflater through this.
 */
final class LazyInflater extends j_2 implements a_2 {

    final Context context;

    LazyInflater(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LayoutInflater b() {
        return LayoutInflater.from(this.context);
    }
}
