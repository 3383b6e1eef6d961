/*
 * Lets only view type 0 tiles be dragged, in four directions, with swiping off. Each step of a
 * drag moves the item in the adapter. When the drag ends, the adapter's current list goes to
 * ImageToPDFActivity's view model.
 */
package touch;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

import adapters.PdfImageAdapter;

/** Drag to reorder the image tiles; the "add" tile neither moves nor takes a tile's place. */
public final class SelectedItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Read both while moving items and when the final order is handed on.
     */
    private final PdfImageAdapter adapter;

    public SelectedItemTouchCallback(PdfImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Other view types, such as the add tile, get no flags, so they can never be picked up.
        if (viewHolder.getItemViewType() != 0) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        // Swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing a non-zero target keeps the add tile from swapping with a dragged tile.
        if (target.getItemViewType() != 0) {
            return false;
        }
        // Positions in the binding adapter, moved one target at a time as the drag crosses tiles.
        adapter.moveItem(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /** At the end of a drag the screen's view model takes the new order. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        Context context = recyclerView.getContext();
        // When the context is not that activity, the new order stays only in the adapter.
        if (context instanceof ImageToPDFActivity) {
            ((ImageToPDFActivity) context).getViewModel().setImages(adapter.getDiffer().getCurrentList());
        }
    }
}
