/*
 * Adapts PDF creation events to createPDFIT7's optional callbacks. Progress passes straight
 * through and failure calls onFailure. On success, the output file is media-scanned first, and
 * FileScanListener calls onCreated once that scan finishes.
 */
package pdf.pdfreader.pdfviewer.ui.main

import app.pdf.PdfProgressListener
import logging.Logger
import app.dialog.MediaFileScanner
import java.io.File

class PdfCreationListener(
    private val onFailure: (() -> Unit)?,
    private val vm: ConvertorVM,
    private val onCreated: ((File) -> Unit)?,
    private val onProgress: ((Int, Int) -> Unit)?
) : PdfProgressListener {
    override fun onStart() {
        Logger.debug("onPDFCreationStarted")
    }

    override fun onFinished(success: Boolean, path: String?) {
        Logger.debug("onPDFCreated")
        if (success) {
            // A successful result with a null path triggers neither onCreated nor onFailure.
            path?.let {
                val file = File(it)
                MediaFileScanner(vm.app, file, FileScanListener(onCreated, file))
            }
        } else {
            onFailure?.invoke()
        }
    }

    override fun onProgress(progress: Int, total: Int) {
        onProgress?.invoke(progress, total)
    }
}
