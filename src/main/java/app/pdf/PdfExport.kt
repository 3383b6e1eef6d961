/*
 * Builds a PDF from a list of image locations, one A4 page per image with no margins, and scales
 * each image to fit its page and centres it there. Start, per-image progress and the outcome are
 * reported through a PdfProgressListener. getPdfFile supplies a target file under the public
 * Documents directory. Any exception ends in onFinished(false, null) and a failed Result.
 */
package app.pdf

import android.content.Context
import android.os.Environment
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

fun Context.createPdf(
    dest: File,
    uris: List<String>,
    listener: PdfProgressListener
): Result<Unit> = runCatching {
    listener.onStart()

    val pdfDocument = PdfDocument(PdfWriter(FileOutputStream(dest)))
    val document = Document(pdfDocument, PageSize.A4)
    document.setMargins(0f, 0f, 0f, 0f)

    Timber.d("all uris %s", uris.toTypedArray().contentToString())

    // The finally block closes the layout document and then the underlying PDF document, even when
    // an image fails to load.
    try { uris.forEachIndexed { index, uri ->
        Timber.d("uri for Image itext7 = $uri")

        val image = Image(ImageDataFactory.create(uri))

        val pageSizeW = PageSize.A4.width
        val pageSizeH = PageSize.A4.height

        // Image width & height in pdf page
        image.scaleToFit(pageSizeW, pageSizeH)

        // Halving the leftover space centres the image. For example, a page width of 600 minus an
        // image width of 400 leaves 200, so the offset is 100.
        val marginW = pageSizeW - image.imageScaledWidth
        val marginH = pageSizeH - image.imageScaledHeight

        // Center the center of the image
        image.setFixedPosition(index + 1, marginW / 2, marginH / 2)
        document.add(image)

        // Progress is 1-based, so after the first of three images the listener gets (1, 3).
        listener.onProgress(index + 1, uris.size)
    } } finally {

    document.close()
    pdfDocument.close()
    }

    listener.onFinished(true, dest.absolutePath)
}.onFailure {
    Timber.e(it, "createPDFIT7")
    listener.onFinished(false, null)
}


fun Context.getPdfFile(name: String): File? {
    val documentRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    if (documentRoot != null && !documentRoot.exists()) {
        documentRoot.mkdirs()
    }
    // The given name gets a .pdf suffix, and the result is null if building the File throws.
    return runCatching {
        File(documentRoot?.absolutePath + File.separator + name + ".pdf")
    }.getOrNull()
}
