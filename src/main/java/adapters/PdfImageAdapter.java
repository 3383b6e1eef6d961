/*
 * Each PdfImage's type picks its layout: 1 gives the add tile, and any other value gives an image
 * tile. The owner submits lists to differ, also reachable through getDiffer. Because both of the
 * differ's executors run inline, submitList has updated the current list and notified the adapter
 * before it returns. moveItem reorders tiles during a drag, and taps reach the callbacks with the
 * item at the holder's current position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdfimages.PdfImage;

/** The image-to-PDF list: image tiles (type 0) with remove and edit buttons, and the "add" tile (type 1). */
public final class PdfImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same id means the same tile; a tile is rebound only when PdfImage.equals reports a change.
     */
    private static final DiffUtil.ItemCallback<PdfImage> DIFF = new DiffUtil.ItemCallback<PdfImage>() {
        @Override
        public boolean areItemsTheSame(PdfImage oldItem, PdfImage newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(PdfImage oldItem, PdfImage newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The lists are short, so the diff runs at once on the calling (main) thread: a drag's moves
     * and the item positions stay in step.
     */
    public final AsyncListDiffer<PdfImage> differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
            new AsyncDifferConfig.Builder<>(DIFF).setBackgroundThreadExecutor(Runnable::run)
                    .setMainThreadExecutor(Runnable::run).build());

    public Function1<PdfImage, ?> onItemClick;

    public Function1<PdfImage, ?> onItemRemove;

    public Function1<PdfImage, ?> onItemEdit;

    public AsyncListDiffer<PdfImage> getDiffer() {
        return differ;
    }

    /** Moves an image tile during a drag. */
    public void moveItem(int from, int to) {
        // The differ's current list is read-only, and submitList skips a list identical to the
        // current one, so a fresh copy is changed and submitted.
        List<PdfImage> list = new ArrayList<>(differ.getCurrentList());
        // to is an index into the final list. For example, [A,B,C] with moveItem(0,2): removing A
        // leaves [B,C], and inserting at 2 gives [B,C,A].
        list.add(to, list.remove(from));
        // With inline executors, the move is dispatched right here, so the next drag step sees
        // positions that are already updated.
        differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field becomes the view type that onCreateViewHolder receives.
        return differ.getCurrentList().get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only type 1 gets the add layout; every other type uses the image layout.
        int layout = viewType == 1 ? R.layout.item_pdf_image_add : R.layout.item_pdf_image;
        // RecyclerView.ViewHolder is abstract, so an empty subclass is used, and the views are
        // looked up in onBindViewHolder.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfImage image = differ.getCurrentList().get(position);
        View view = holder.itemView;
        // The click is set for both types, so the add tile also reports itself through
        // onItemClick.
        view.setOnClickListener(v -> call(onItemClick, holder));
        if (image.type == 1) {
            // The add tile has no thumbnail and no buttons to bind.
            return;
        }
        ImageView thumbnail = view.findViewById(R.id.pdfImageIV);
        Glide.with(thumbnail).load(image.uri).centerCrop().into(thumbnail);
        view.findViewById(R.id.removeImageBtn).setOnClickListener(v -> call(onItemRemove, holder));
        view.findViewById(R.id.editImageBtn).setOnClickListener(v -> call(onItemEdit, holder));
    }

    /** Hands the holder's current item to the callback, if it still has a position. */
    private void call(Function1<PdfImage, ?> callback, RecyclerView.ViewHolder holder) {
        // The position is read at tap time, so a tile moved by a drag hands on its current item,
        // and a tile being removed hands on nothing.
        int position = holder.getBindingAdapterPosition();
        if (callback != null && position != RecyclerView.NO_POSITION) {
            callback.invoke(differ.getCurrentList().get(position));
        }
    }
}
