/*
 * Media-scan completion callback that logs the scanned path and URI, then passes the constructor's
 * file, not the scanned path, to onCreated.
 */
package pdf.pdfreader.pdfviewer.ui.main

import android.net.Uri
import logging.Logger
import java.io.File

class FileScanListener(
    private val onCreated: ((File) -> Unit)?,
    private val file: File
) : (String, Uri?) -> Unit {

    override fun invoke(path: String, uri: Uri?) {
        Logger.debug("file scanned uri $uri path = $path")
        onCreated?.invoke(file)
    }
}
