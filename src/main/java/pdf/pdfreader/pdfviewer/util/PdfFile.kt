package pdf.pdfreader.pdfviewer.util

import java.io.Serializable

/** One PDF of the list: title, path, last-modified time and formatted size. */
data class PdfFile(
    val name: String,
    val path: String,
    val createdDate: Long?,
    val size: String,
) : Serializable
