/*
 * Binds a list of stored documents to row views for a RecyclerView. Setting documents replaces the
 * whole list and redraws every row; each bind takes the icon and the tap action from
 * DocumentOpener and builds a secondary line from the creation date and size.
 */
package documents

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysafen.pdfreader.data.docsmanager.models.Document
import pdf.pdfreader.pdfviewer.pdfeditor.R
import java.text.DateFormat
import java.util.Date

/** Rows of documents (icon by type, name, date and size); a tap opens the document. */
class DocumentAdapter : RecyclerView.Adapter<DocumentAdapter.Holder>() {

    var documents: List<Document> = emptyList()
        set(value) {
            // Any new list, even an equal one, triggers a full redraw; there is no per-item
            // diffing.
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.documentIcon)
        val name: TextView = view.findViewById(R.id.documentName)
        val info: TextView = view.findViewById(R.id.documentInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_document, parent, false))

    override fun getItemCount(): Int = documents.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val document = documents[position]
        val context = holder.itemView.context
        holder.icon.setImageResource(DocumentOpener.iconOf(document))
        holder.name.text = document.displayName()
        val date = document.dateCreated?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)) }.orEmpty()
        val size = document.size?.let { Formatter.formatShortFileSize(context, it) }.orEmpty()
        // A missing date or size becomes an empty string, which the filter drops, so a row with
        // only a size shows just the size with no separator.
        holder.info.text = listOf(date, size).filter { it.isNotEmpty() }.joinToString("  ·  ")
        holder.itemView.setOnClickListener { DocumentOpener.open(context, document) }
    }
}
