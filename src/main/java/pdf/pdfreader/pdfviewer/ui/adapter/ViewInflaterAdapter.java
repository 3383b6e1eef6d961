/*
 * ArrayAdapter base for list rows that inflates the given layout only when the list offers no view
 * to reuse, then passes the row view, item and position to the subclass's bindView. The
 * LayoutInflater comes lazily through LazyInflater, on the first getView that must inflate.
 */
package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewInflaterAdapter extends ArrayAdapter {
    private final int layoutResId;
    private final Lazy inflaterLazy;

    public ViewInflaterAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutResId = layoutResId;
        this.inflaterLazy = LazyKt.lazy(new LazyInflater(context));
    }

    private final LayoutInflater getInflater() {
        return (LayoutInflater) this.inflaterLazy.getValue();
    }

    /**
     * Called for every row, recycled or new, so an implementation must set every part of the view
     * to avoid showing data from a previous item.
     */
    public abstract void bindView(View view, Object data, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            // attachToRoot is false, so the parent's layout params apply while the list itself
            // adds the view to the parent.
            convertView = getInflater().inflate(this.layoutResId, parent, false);
        }

        View view = convertView;
        Intrinsics.checkNotNullExpressionValue(view, "this");
        bindView(view, this.getItem(position), position);
        Intrinsics.checkNotNullExpressionValue(convertView, "convertView ?: mInflater…em(position), position) }");
        return convertView;
    }
}
