package viewer

import com.sysafen.pdfreader.core.view.ViewUtils
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import logging.Logger
import pdf.pdfreader.pdfviewer.pdfeditor.R
import uiutils.ActivityUtils

/**
 * Writing the signed copy failed (called on the job's thread): on the main thread the progress
 * goes and the user is told; the signatures stay, so the save can be tried again.
 */
class SignErrorHandler(private val activity: PDFReaderActivity) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.error(error)
        activity.runOnUiThread {
            ViewUtils.hide(activity.viewerProgress)
            activity.signingStarted = false
            ActivityUtils.showToast(activity, activity.getString(R.string.signature_save_failed))
        }
    }
}
