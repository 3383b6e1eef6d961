package app.pdf

import android.content.Context
import android.os.Environment
import e6.c_2
import pdf.core.p0_2
import pdf.core.q_2
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * One page per uri, in list order. Errors are returned in the Result and also reported as
 * onFinished(false, null).
 */
fun Context.createPdf(
    dest: File,
    uris: List<String>,
    listener: PdfProgressListener
): Result<Unit> = runCatching {
    listener.onStart()

    val pdfDocument = q_2(p0_2(FileOutputStream(dest)))
    val document = v6.a_2(pdfDocument, c_2.F2)
    document.g0(0f, 0f, 0f, 0f)

    Timber.d("all uris %s", uris.toTypedArray().contentToString())

    try { uris.forEachIndexed { index, uri ->
        Timber.d("uri for Image itext7 = $uri")

        val image = x6.f_2(s5.f_2.a(uri))

        val pageSizeW = c_2.F2.B()
        val pageSizeH = c_2.F2.x()

        // Image width & height in pdf page
        image.k0(pageSizeW, pageSizeH)

        // Halving the leftover space centres the image. For example, a page width of 600 minus an
        // e0() of 400 leaves 200, so the offset is 100.
        val marginW = pageSizeW - image.e0()
        val marginH = pageSizeH - image.d0()

        // Center the center of the image
        image.l0(index + 1, marginW / 2, marginH / 2)
        document.Z(image)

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


/**
 * Only builds the path <Documents>/<name>.pdf; the file itself is not created here.
 */
fun Context.getPdfFile(name: String): File? {
    val documentRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    if (documentRoot != null && !documentRoot.exists()) {
        documentRoot.mkdirs()
    }
    return runCatching {
        File(documentRoot?.absolutePath + File.separator + name + ".pdf")
    }.getOrNull()
}
