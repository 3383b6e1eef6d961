package viewer

import android.view.View
import android.widget.Toast
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * Runs when the document has been opened, or has failed to: on the main thread, it asks for the
 * password when the document has one, else lays the document out; a failure is reported.
 */
class DocumentOpenedHandler(private val activity: PDFReaderActivity, private val path: String) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        activity.runOnUiThread {
            val doc = activity.doc
            when {
                error != null || doc == null -> {
                    activity.onOpenError(error ?: IllegalStateException("Cannot open $path"))
                    activity.viewerProgress.visibility = View.GONE
                    Toast.makeText(activity, R.string.open_failed, Toast.LENGTH_SHORT).show()
                }
                doc.needsPassword() -> activity.askForPassword()
                else -> activity.loadDocument()
            }
        }
    }
}
