/*
 * Albums arrive through differ: the owner submits a list, the differ compares it with the last one
 * and notifies this adapter, and each bind and the item count read its current list.
 * selectedPosition picks the highlighted row, and a tap reports the row's position through
 * itemClickListener. Nothing here changes selectedPosition, so the owner sets it and refreshes the
 * affected rows.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.AlbumItem;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The album chooser's rows: cover, name and image count; the album shown is highlighted. */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    public final AsyncListDiffer<AlbumItem> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<AlbumItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull AlbumItem oldItem, @NonNull AlbumItem newItem) {
            // Albums are matched by name alone, so two albums with the same name count as the same
            // row.
            return oldItem.name.equals(newItem.name);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AlbumItem oldItem, @NonNull AlbumItem newItem) {
            // A row is rebound only when AlbumItem.equals reports a difference.
            return oldItem.equals(newItem);
        }
    });
    /**
     * Compared with the bound position in onBindViewHolder; as an int it starts at 0, so the first
     * row is highlighted until the owner sets another.
     */
    public int selectedPosition;
    /** Called with the position of the album tapped. */
    public Function1<Integer, Unit> itemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlbumItem album = differ.getCurrentList().get(position);
        Glide.with(holder.cover).load(album.cover).centerCrop().into(holder.cover);
        holder.name.setText(album.name);
        holder.count.setText(String.valueOf(album.count));
        // Color 0 is transparent, which clears a highlight left on a recycled holder.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.picker_album_selected) : 0);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time, so a row that moved since binding reports
                // where it is now; a row being removed reports RecyclerView.NO_POSITION (-1),
                // which is passed on as is.
                itemClickListener.invoke(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the differ's current list, which changes only when a submitted list
        // has been applied.
        return differ.getCurrentList().size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.albumCoverIV);
            name = view.findViewById(R.id.albumNameTV);
            count = view.findViewById(R.id.albumCountTV);
        }
    }
}
