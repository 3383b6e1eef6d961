/*
 * open first adds the document to the app's recent list, then picks a reader: PDFs go to the PDF
 * reader, everything else to the document reader with the path and name as extras. iconOf starts
 * from isPdf, so a row's icon and the reader it opens agree on PDFs.
 */
package documents

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.data.docsmanager.models.Document
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R

/** Opens a stored document in its reader and records it for the Recent list. */
object DocumentOpener {

    /**
     * True when the type mentions pdf or the path ends in .pdf in any case; a null type and null
     * path give false.
     */
    fun isPdf(document: Document): Boolean =
        document.docType?.contains("pdf") == true || document.path?.endsWith(".pdf", true) == true

    /** The list icon for the document's type. */
    fun iconOf(document: Document): Int {
        val type = document.docType.orEmpty()
        // Checked in order, so a PDF wins over any other match; for example docType
        // application/msword gives ic_docx.
        return when {
            isPdf(document) -> R.drawable.ic_office_pdf
            type.contains("word") || type.contains("msword") -> R.drawable.ic_docx
            type.contains("sheet") || type.contains("excel") -> R.drawable.ic_xls
            type.contains("presentation") || type.contains("powerpoint") -> R.drawable.ic_ppt
            else -> R.drawable.ic_reader_file
        }
    }

    fun open(context: Context, document: Document) {
        (context.applicationContext as PdfReaderApp).recentDocuments()?.add(document)
        if (isPdf(document)) {
            PDFReaderActivity.Launcher.start(context, document, false, false)
            return
        }
        val intent = Intent(context, DocReaderActivity::class.java)
        val path = document.path
        if (path != null && path.startsWith("content:")) {
            // An imported document: the reader reads it through the resolver, as a VIEW from another app.
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Uri.parse(path), document.docType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra("KEY_SELECTED_FILE_URI", path)
        intent.putExtra("KEY_SELECTED_FILE_NAME", document.name)
        intent.putExtra("EXTRA_EXTERNAL_URI", false)
        context.startActivity(intent)
    }
}
