/*
 * Thumbnails arrive through differ, and a tile shows its mark when selectedItems contains its
 * image. A click or long click hands the bound MediaItem to the owner's callbacks. DIFF is shared
 * with SelectedMediaAdapter, so both lists match images by the same rule.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.MediaItem;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The picker's image grid: a thumbnail per image, marked while the image is picked. */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    public final AsyncListDiffer<MediaItem> differ = new AsyncListDiffer<>(this, DIFF);
    public Function1<MediaItem, Unit> itemClickListener;
    public Function1<MediaItem, Unit> itemLongClickListener;
    /** The picked images; the owner refreshes the rows after replacing it. */
    public Set<MediaItem> selectedItems = Collections.emptySet();

    /**
     * Same id means the same tile; a tile is rebound only when MediaItem.equals reports a change.
     */
    static final DiffUtil.ItemCallback<MediaItem> DIFF = new DiffUtil.ItemCallback<MediaItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaItem item = differ.getCurrentList().get(position);
        Glide.with(holder.thumbnail).load(item.uri).centerCrop().into(holder.thumbnail);
        // The check uses the set's contains, so MediaItem's equals and hashCode decide it; the
        // default empty set marks nothing.
        holder.selectedMark.setVisibility(selectedItems.contains(item) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // This hands on the item captured at bind time. Because rows with equal contents
                // are not rebound, it stays the item this tile shows.
                itemClickListener.invoke(item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.invoke(item);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // The grid holds exactly the images in the differ's current list.
        return differ.getCurrentList().size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View selectedMark;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.mediaThumbIV);
            selectedMark = view.findViewById(R.id.mediaSelectedMark);
        }
    }
}
