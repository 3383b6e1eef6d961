/*
 * Zero-argument Kotlin function that returns a LayoutInflater for the captured Context, serving as
 * the initializer of a lazy value, so the lookup happens on first use.
 */
package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyInflater extends Lambda implements Function0 {

    final Context context;

    LazyInflater(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LayoutInflater invoke() {
        return LayoutInflater.from(this.context);
    }
}
