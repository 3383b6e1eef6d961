/*
 * Picked images arrive through differ, which reuses MediaAdapter.DIFF, so an image keeps the same
 * identity here as in the grid. A tap on a tile and a tap on its remove button hand the bound
 * MediaItem to separate callbacks.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.MediaItem;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The strip of picked images, in the order picked, each with a remove button. */
public final class SelectedMediaAdapter extends RecyclerView.Adapter<SelectedMediaAdapter.ViewHolder> {
    public final AsyncListDiffer<MediaItem> differ = new AsyncListDiffer<>(this, MediaAdapter.DIFF);
    public Function1<MediaItem, Unit> itemClickListener;
    public Function1<MediaItem, Unit> itemRemoveListener;
    /** Called with the from and to positions when an image is dragged to another place. */
    public Function2<Integer, Integer, Unit> itemReorderListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The strip's order is the order of the list the owner submits.
        MediaItem item = differ.getCurrentList().get(position);
        Glide.with(holder.thumbnail).load(item.uri).centerCrop().into(holder.thumbnail);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.invoke(item);
            }
        });
        // This only reports the item. The row disappears when the owner submits a list without it.
        holder.removeButton.setOnClickListener(v -> {
            if (itemRemoveListener != null) {
                itemRemoveListener.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the differ's current list.
        return differ.getCurrentList().size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View removeButton;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.selectedThumbIV);
            removeButton = view.findViewById(R.id.removeSelectedIV);
        }
    }
}
