package signature

import android.graphics.Bitmap
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Image
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Rect
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.PageEntry

/**
 * Writes a signed copy of the PDF at docPath to out: the bitmap is stamped on the page of each
 * shown signature, at its place (perX, perY in percent of the page) and at its size, which is
 * taken relative to the size its page had in the viewer. Runs blocking, on the caller's
 * dispatcher; a failure is thrown to the coroutine's exception handler.
 */
class SignPdfBlock(
    private val docPath: String?,
    private val out: File,
    private val items: List<PageEntry>,
    private val bitmap: Bitmap?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pdf = Document.openDocument(docPath) as PDFDocument
        try {
            if (bitmap != null) {
                val png = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
                val image = Image(png.toByteArray())
                for (item in items.filter { !it.hidden }) {
                    val page = pdf.loadPage(item.pageNumber) as PDFPage
                    val bounds = page.bounds
                    val width = bounds.x1 - bounds.x0
                    val height = bounds.y1 - bounds.y0
                    // Points per pixel of the page as the viewer showed it.
                    val scale = width / item.pageWidth
                    val x0 = bounds.x0 + item.perX / 100f * width
                    val y0 = bounds.y0 + item.perY / 100f * height
                    val stamp = page.createAnnotation(PDFAnnotation.TYPE_STAMP)
                    stamp.setRect(Rect(x0, y0, x0 + item.width * scale, y0 + item.height * scale))
                    stamp.setAppearance(image)
                }
            }
            pdf.save(out.path, "")
        } finally {
            pdf.destroy()
        }
    }
}
