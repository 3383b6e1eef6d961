package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * Shows the "document cannot be opened" dialog when run; once the dialog goes away, by its
 * button or by back, [onDismiss] runs.
 */
class ErrorDialogCallback(
    private val activity: Activity,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.docreader_error_title)
            .setMessage(R.string.docreader_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
