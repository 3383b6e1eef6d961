package editmode

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pdf.pdfreader.pdfviewer.pdfeditor.R

/** Asks whether to drop the signatures placed so far; onConfirm runs when the user agrees. */
class DiscardChangesDialog(activity: Activity, onConfirm: () -> Unit) {

    init {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.signature_discard_title)
            .setMessage(R.string.signature_discard_message)
            .setPositiveButton(R.string.signature_discard) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.reader_cancel, null)
            .show()
    }
}
