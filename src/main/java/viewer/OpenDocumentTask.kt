package viewer

import com.artifex.mupdf.fitz.Document
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the document at path, off the main thread, as the viewer's document. */
class OpenDocumentTask(
    private val activity: PDFReaderActivity,
    private val path: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.doc = Document.openDocument(path)
    }
}
