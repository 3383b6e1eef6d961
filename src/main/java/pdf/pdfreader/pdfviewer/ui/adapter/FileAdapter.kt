/*
 * Shows PdfFile rows in a RecyclerView, creating each holder by reflection from holderClass on the
 * inflated layoutRes, then calling bindData with the file, its position, the list size and null.
 */
package pdf.pdfreader.pdfviewer.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pdf.pdfreader.pdfviewer.util.PdfFile

/** Rows of PdfFile, each bound by a holder of holderClass made on the inflated layoutRes. */
class FileAdapter(
    private val layoutRes: Int,
    private val holderClass: Class<out BindableViewHolder>,
) : RecyclerView.Adapter<BindableViewHolder>() {

    var items: List<PdfFile> = ArrayList()
        private set

    fun setItems(list: List<PdfFile>) {
        // Copying the list keeps the caller's later changes to it from reaching the adapter.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        items = items.toMutableList().also { it.removeAt(position) }
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // holderClass needs a public constructor taking a single View; otherwise
        // NoSuchMethodException is thrown.
        return holderClass.getConstructor(View::class.java).newInstance(view)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bindData(items[position], position, items.size, null)
    }

    override fun getItemCount(): Int = items.size
}
