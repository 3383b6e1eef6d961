package app.dialog

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/** Turns a file: or content: Uri into a readable local File; throws when it cannot. */
object FileResolver {

    fun resolve(context: Context, uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path ?: throw FileNotFoundException(uri.toString()))
            if (!file.canRead()) throw FileNotFoundException(file.path)
            return file
        }
        // A content uri is copied into the cache under its display name.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: "document.pdf"
        val dir = File(context.cacheDir, "resolved").apply { mkdirs() }
        val file = File(dir, File(name).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: throw FileNotFoundException(uri.toString())
        return file
    }
}
