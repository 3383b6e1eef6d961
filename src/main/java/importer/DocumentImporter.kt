package importer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.data.docsmanager.models.Document
import main.MainViewModel
import java.io.File

/** Adds a document opened from another app to the database, so that the lists show it. */
object DocumentImporter {

    /**
     * Stores the document under its URI (or its path, for a file URI) with its name, size, date
     * and type, keeping the id of an earlier import of the same URI. Blocking: call it off the
     * main thread. Returns the stored record, or null without a database.
     */
    fun importDocument(context: Context, uri: Uri): Document? {
        val dao = (context.applicationContext as PdfReaderApp).database?.documentDao() ?: return null
        val resolver = context.contentResolver
        var name: String? = null
        var size: Long? = null
        val path: String
        if (uri.scheme == "file") {
            val file = File(uri.path!!)
            path = file.path
            name = file.name
            size = file.length()
        } else {
            path = uri.toString()
            // Keeps the right to read the URI after this run where the provider grants it.
            runCatching { resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0)
                    if (!cursor.isNull(1)) size = cursor.getLong(1)
                }
            }
        }
        val now = System.currentTimeMillis()
        // Imported records take negative ids, apart from the media store's positive ones.
        val id = dao.getDocumentByPath(path)?.id ?: -now
        val document = Document(name ?: uri.lastPathSegment, path, now, now / 1000, size, resolver.getType(uri), id)
        dao.insertDocuments(listOf(document))
        MainViewModel.documentsStored()
        return document
    }
}
