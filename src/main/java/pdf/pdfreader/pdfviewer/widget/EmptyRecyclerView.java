/*
 * Wraps a RecyclerView and a TextView from one inflated layout and switches between them by the
 * adapter's item count. setAdapter moves one shared AdapterDataObserver from the old adapter to
 * the new one, so changes in the current adapter call updateEmptyState. The state is also
 * refreshed at construction and on every adapter swap. The empty text can be set from a string
 * resource id or from a plain string.
 */
package pdf.pdfreader.pdfviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.styles.Ids;

import java.util.LinkedHashMap;
import java.util.Map;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

public final class EmptyRecyclerView extends FrameLayout {
   private final TextView emptyView;
   private final RecyclerView recyclerView;
   private final RecyclerView.AdapterDataObserver adapterDataObserver;
   public Map viewCache;

   public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
      // Passing mask 4 resets defStyleAttr to 0 while the given attrs are kept.
      this(context, attributeSet, 0, 4, null);
   }

   public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.viewCache = new LinkedHashMap();
      // Full, range-changed, inserted and removed notifications refresh the empty state; a move
      // leaves the item count as it is.
      this.adapterDataObserver = new RecyclerView.AdapterDataObserver() {
         @Override
         public void onChanged() {
            EmptyRecyclerView.this.updateEmptyState();
         }

         @Override
         public void onItemRangeChanged(int positionStart, int itemCount) {
            EmptyRecyclerView.this.updateEmptyState();
         }

         @Override
         public void onItemRangeInserted(int positionStart, int itemCount) {
            EmptyRecyclerView.this.updateEmptyState();
         }

         @Override
         public void onItemRangeRemoved(int positionStart, int itemCount) {
            EmptyRecyclerView.this.updateEmptyState();
         }
      };
      View view = LayoutInflater.from(context).inflate(R.layout.v_empty_recycler_view, this, true);
      this.emptyView = view.findViewById(Ids.emptyView);
      this.recyclerView = view.findViewById(Ids.recyclerView);
      // Runs before any adapter is set, so the empty view starts visible and the list hidden.
      this.updateEmptyState();
   }

   /**
    * Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
    * defStyleAttr with 0, so mask 6 yields (context, null, 0).
    */
   public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void updateEmptyState() {
      RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
      TextView empty = this.emptyView;
      if (empty != null) {
         boolean isEmpty;
         // A null adapter counts as empty, as does one with zero items; after three items are
         // inserted into an empty adapter, onItemRangeInserted makes the list visible again.
         if (adapter != null && adapter.getItemCount() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         // Exactly one of the two views shows.
         empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
         this.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
      }

   }

   public final RecyclerView.Adapter getAdapter() {
      return this.recyclerView.getAdapter();
   }

   public final RecyclerView getRecyclerView() {
      return this.recyclerView;
   }

   public final void setAdapter(RecyclerView.Adapter adapter) {
      // Unregistering first keeps the replaced adapter from driving this view's empty state.
      if (this.recyclerView.getAdapter() != null) {
         RecyclerView.Adapter oldAdapter = this.recyclerView.getAdapter();
         oldAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);
      }

      this.recyclerView.setAdapter(adapter);
      // A null adapter clears the list, and the updateEmptyState call below then shows the empty
      // view.
      if (adapter != null) {
         adapter.registerAdapterDataObserver(this.adapterDataObserver);
      }

      this.updateEmptyState();
   }

   public final void setEmptyText(int stringId) {
      // stringId is a string resource id, which TextView resolves to its text.
      this.emptyView.setText(stringId);
   }

   public final void setEmptyText(String text) {
      this.emptyView.setText(text);
   }
}
