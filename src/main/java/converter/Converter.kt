package converter

import android.content.Context
import app.pdf.PdfProgressListener
import app.pdf.createPdf as writePdf
import app.pdf.getPdfFile as pdfFileFor
import java.io.File

/** ConvertorVM's names for app/pdf/PdfExport.kt's createPdf and getPdfFile, in call form. */
fun createPdf(context: Context, dest: File, uris: List<String>, listener: PdfProgressListener): Result<Unit> =
    context.writePdf(dest, uris, listener)

fun getPdfFile(context: Context, name: String): File? = context.pdfFileFor(name)
