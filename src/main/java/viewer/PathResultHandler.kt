package viewer

import android.widget.Toast
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * Gets the outcome of the path search: a path found goes to onLoaded; when none was found the
 * viewer is told the document cannot be opened.
 */
class PathResultHandler(private val onLoaded: (String?) -> Unit, private val activity: PDFReaderActivity) {

    fun invoke(flag: Boolean, fromFirstStage: Boolean, value: Any?) {
        if (flag && value is String) {
            onLoaded(value)
        } else {
            activity.onOpenError(IllegalStateException("No readable file for " + activity.documentUri))
            Toast.makeText(activity, R.string.open_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
