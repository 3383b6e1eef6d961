package app.dialog

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Makes a readable file of any uri: a copy of its content in the app's "shared" folder (not the
 * cache, which the PDF list clears on every load while a conversion may still need the copy).
 */
object FileUtils {

    /** The copy, named as the provider names the item, or null when the uri cannot be read. */
    fun fromUri(context: Context, uri: Uri): File? {
        val name = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment ?: "file_${System.currentTimeMillis()}"
        val file = File(File(context.filesDir, "shared").apply { mkdirs() }, File(name).name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
