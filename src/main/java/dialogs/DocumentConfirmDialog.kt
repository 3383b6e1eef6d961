package dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sysafen.pdfreader.data.docsmanager.models.Document
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * Asks whether to save a signed copy of the document (name, else the file name of path). Save
 * hands the dialog, still open, to onConfirm, which closes it when the saving goes ahead. doc,
 * the document's record, is not needed for the question.
 */
class DocumentConfirmDialog(
    activity: Activity,
    name: String?,
    path: String?,
    doc: Document?,
    onConfirm: (AlertDialog) -> Unit,
) {

    init {
        val shownName = name ?: path?.substringAfterLast('/') ?: activity.getString(R.string.document)
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.signature_save_title)
            .setMessage(activity.getString(R.string.signature_save_message, shownName))
            .setPositiveButton(R.string.signature_save, null)
            .setNegativeButton(R.string.reader_cancel, null)
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onConfirm(dialog) }
    }
}
