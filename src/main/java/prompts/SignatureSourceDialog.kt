package prompts

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pdf.pdfreader.pdfviewer.pdfeditor.R
import viewer.SignatureChosenHandler

/** Asks where the signature comes from: a picture of it on the device, handed to onChosen. */
class SignatureSourceDialog(activity: Activity, onChosen: SignatureChosenHandler) {

    init {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.reader_add_signature)
            .setMessage(R.string.signature_source_message)
            .setPositiveButton(R.string.signature_choose_image) { _, _ -> onChosen() }
            .setNegativeButton(R.string.reader_cancel, null)
            .show()
    }
}
