/*
 * Base RecyclerView view holder that records the item, its position and the list size on each
 * bindData call, so subclasses can read them through the protected accessors. Subclasses override
 * bindData to fill their views and call super first. The callback argument is accepted here but
 * not stored.
 */
package pdf.pdfreader.pdfviewer.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    private Object mObject;
    private int mPosition;
    private int mSize;

    public BindableViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public void bindData(Object object, int position, int size, Function1 callback) {
        this.mObject = object;
        this.mPosition = position;
        this.mSize = size;
    }

    protected final Object getMObject() {
        return this.mObject;
    }

    protected final int getMPosition() {
        return this.mPosition;
    }

    protected final int getMSize() {
        return this.mSize;
    }

    protected final void setMObject(Object value) {
        this.mObject = value;
    }

    protected final void setMPosition(int value) {
        this.mPosition = value;
    }

    protected final void setMSize(int value) {
        this.mSize = value;
    }
}
