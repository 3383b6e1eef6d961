/*
 * Connects ItemTouchHelper gestures on the picked-images list to the SelectedMediaAdapter's
 * listeners. Moves are reported as a pair of positions and swipes as the swiped item. The
 * listeners, not this callback, change the list.
 */
package callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SelectedMediaAdapter;
import model.MediaItem;

/**
 * Touch handling of the picked-images strip: dragging an image sideways moves it in the order,
 * swiping it up or down removes it.
 */
public final class SelectedItemTouchCallback extends ItemTouchHelper.Callback {
    private final SelectedMediaAdapter adapter;

    public SelectedItemTouchCallback(SelectedMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags come first and swipe flags second: horizontal drags reorder, vertical swipes
        // remove.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (adapter.itemReorderListener != null) {
            // For example, dragging the item at position 0 over position 1 invokes the listener
            // with (0, 1).
            adapter.itemReorderListener.invoke(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }
        // Returning true tells ItemTouchHelper the move was accepted, even when no listener is
        // set.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // NO_POSITION means the holder no longer maps to an adapter item, for example while it is
        // being removed.
        if (adapter.itemRemoveListener != null && position != RecyclerView.NO_POSITION) {
            // The item comes from the differ's current list, the list the holder positions refer
            // to.
            MediaItem item = adapter.differ.getCurrentList().get(position);
            adapter.itemRemoveListener.invoke(item);
        }
    }
}
