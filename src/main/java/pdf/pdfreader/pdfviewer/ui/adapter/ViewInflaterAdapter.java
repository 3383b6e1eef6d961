package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import i7.g_2;
import i7.h_2;

import t7.i_2;

/**
 * Inflates layoutResId only when the list offers no recycled view. Filling the view is left to
 * bindView.
 */
public abstract class ViewInflaterAdapter extends ArrayAdapter {
    private final int layoutResId;
    private final g_2 inflaterLazy;

    public ViewInflaterAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        i_2.e(context, "context");
        this.layoutResId = layoutResId;
        this.inflaterLazy = h_2.a(new LazyInflater(context));
    }

    private final LayoutInflater getInflater() {
        return (LayoutInflater) this.inflaterLazy.getValue();
    }

    public abstract void bindView(View view, Object data, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        i_2.e(parent, "parent");
        if (convertView == null) {
            // attachToRoot is false so the list adds the view itself, while parent still supplies
            // its layout params.
            convertView = getInflater().inflate(this.layoutResId, parent, false);
        }

        View view = convertView;
        i_2.d(view, "this");
        // Called for both new and recycled views, so bindView must reset everything it sets.
        bindView(view, this.getItem(position), position);
        i_2.d(convertView, "convertView ?: mInflater…em(position), position) }");
        return convertView;
    }
}
