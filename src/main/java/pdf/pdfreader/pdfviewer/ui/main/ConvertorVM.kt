/*
 * Builds a PDF from a list of URI strings on an IO coroutine scoped to this view model. getPdfFile
 * picks the output file, and createPdf reports start, progress and result to a PdfCreationListener
 * that forwards them to the optional callbacks.
 */
package pdf.pdfreader.pdfviewer.ui.main

import android.os.Environment
import androidx.lifecycle.viewModelScope
import converter.createPdf
import converter.getPdfFile
import logging.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdf.pdfreader.pdfviewer.AppDelegate
import pdf.pdfreader.pdfviewer.base.BaseViewModel

class ConvertorVM(val app: AppDelegate) : BaseViewModel(app) {

    private fun getTargetPdfPath(name: String): File? {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (dir != null && !dir.exists())
            dir.mkdirs()
        return runCatching {
            File(dir?.absolutePath + "/${name}")
        }.getOrNull()
    }

    fun createPDFIT7(
        name: String,
        uris: List<String>,
        onCreated: ((File) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onProgress: ((Int, Int) -> Unit)? = null
    ) {
        // Every callback reached from here, including onFailure below, runs on the IO dispatcher,
        // not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // If getPdfFile returns null, nothing is created and no callback fires.
                getPdfFile(app, name)?.let { file ->
                    createPdf(app, file, uris, PdfCreationListener(onFailure, this@ConvertorVM, onCreated, onProgress))
                }
            }.onFailure {
                // This only covers exceptions thrown inside this block. Unsuccessful results
                // reported through the listener call onFailure there instead.
                Logger.error(it, "createPDFIT7 error")
                onFailure?.invoke()
            }
        }
    }
}
