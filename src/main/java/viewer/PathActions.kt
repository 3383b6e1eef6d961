package viewer

import android.content.ContentUris
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import java.io.File

// The ways the PDF reader finds the file behind a URI. Each gives a readable path or null.

/** Copies the document into the cache and gives the copy's path. */
class CachedPathAction(private val activity: PDFReaderActivity, private val uri: Uri) : () -> Any? {
    override fun invoke(): Any? = PDFReaderActivity.copyToCache(activity, uri)
}

/** Reads the document's details from its content provider and gives the path it names. */
class QueriedPathAction(private val activity: PDFReaderActivity, private val uri: Uri) : () -> Any? {
    override fun invoke(): Any? = PDFReaderActivity.loadFromContentUri(activity, uri)?.takeIf { File(it).canRead() }
}

/** The path the activity was started with. */
class ActivityPathAction(private val activity: PDFReaderActivity) : () -> Any? {
    override fun invoke(): Any? = activity.filePath?.takeIf { it.isNotEmpty() && File(it).canRead() }
}

/** A file URI's own path. */
class UriPathAction(private val activity: PDFReaderActivity, private val uri: Uri) : () -> Any? {
    override fun invoke(): Any? =
        uri.path?.takeIf { uri.scheme == null || uri.scheme == "file" }?.takeIf { File(it).canRead() }
}

/** A document of the device's storage ("primary:Download/a.pdf") or of the downloads provider. */
class DocumentPathAction(private val activity: PDFReaderActivity, private val uri: Uri) : () -> Any? {
    override fun invoke(): Any? {
        if (!DocumentsContract.isDocumentUri(activity, uri)) return null
        val id = DocumentsContract.getDocumentId(uri)
        val path = when (uri.authority) {
            "com.android.externalstorage.documents" -> if (id.startsWith("primary:")) {
                File(Environment.getExternalStorageDirectory(), id.substringAfter(':')).path
            } else null
            "com.android.providers.downloads.documents" -> if (id.startsWith("raw:")) id.substringAfter(':') else
                id.toLongOrNull()?.let { ContentDataPath.query(activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)) }
            else -> null
        }
        return path?.takeIf { File(it).canRead() }
    }
}

/** The file path that a content provider keeps in its data column. */
class ContentPathAction(private val activity: PDFReaderActivity, private val uri: Uri) : () -> Any? {
    override fun invoke(): Any? = ContentDataPath.query(activity, uri)?.takeIf { File(it).canRead() }
}

/** Copies the document's stream into the cache and gives the copy's path. */
class StreamPathAction(private val activity: PDFReaderActivity, private val uri: Uri) : () -> Any? {
    override fun invoke(): Any? = PDFReaderActivity.copyToCache(activity, uri)
}

internal object ContentDataPath {
    fun query(activity: PDFReaderActivity, uri: Uri): String? =
        activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
}
