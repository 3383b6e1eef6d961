/*
 * Callback contract for createPdf's start, per-image progress and outcome.
 */
package app.pdf

interface PdfProgressListener {
    fun onStart()
    fun onProgress(current: Int, total: Int)
    fun onFinished(success: Boolean, path: String?)
}
