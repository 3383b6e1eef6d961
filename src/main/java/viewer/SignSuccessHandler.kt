package viewer

import android.media.MediaScannerConnection
import com.sysafen.pdfreader.core.view.ViewUtils
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import java.io.File
import pdf.pdfreader.pdfviewer.pdfeditor.R
import uiutils.ActivityUtils

/**
 * The signed copy has been written (on the main thread): the progress goes, the screen leaves
 * edit mode, the user is told where the copy is, and the media store learns of it.
 */
class SignSuccessHandler(private val activity: PDFReaderActivity) : (File) -> Unit {

    override fun invoke(file: File) {
        ViewUtils.hide(activity.viewerProgress)
        activity.signingStarted = false
        PDFReaderActivity.exitEditMode(activity)
        ActivityUtils.showToast(activity, activity.getString(R.string.signature_saved, file.path))
        MediaScannerConnection.scanFile(activity, arrayOf(file.path), arrayOf("application/pdf"), null)
    }
}
