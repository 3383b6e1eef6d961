package viewer

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.artifex.mupdf.mini.ImageFile
import support.UriPdfStream
import java.io.File

/**
 * What the PDF reader learnt of a document opened from a content URI, kept across configuration
 * changes: its details, its stream, and its copy in the cache.
 */
class DocumentViewModel(val app: Application) : AndroidViewModel(app) {

    val appContext: Context get() = app.applicationContext

    var imageFile: ImageFile? = null

    var pdfStream: UriPdfStream? = null

    var cachedFile: File? = null
}
