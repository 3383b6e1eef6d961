/*
 * Builds an ImageFile of display details for an image uri. Content uris are read from their
 * provider's columns, and any other uri is treated as a file path. A column the provider lacks
 * leaves its value null, and the name and path then fall back to the uri's last segment or its
 * text. Any exception makes the whole result null.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.format.DateUtils
import java.io.File
import pdf.pdfreader.pdfviewer.ui.preview.ImageFile

/** The details of an image uri: name, path, date, size; null when nothing can be read. */
object ImageFiles {

    @JvmStatic
    fun fromUri(context: Context, uri: Uri): ImageFile? = runCatching {
        var name: String? = null
        var size: Long? = null
        var date: Long? = null
        var path: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a column the provider does not have, hence the
                    // checks.
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) }
                    cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !cursor.isNull(it) }?.let { size = cursor.getLong(it) }
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED).takeIf { it >= 0 && !cursor.isNull(it) }
                        ?.let { date = cursor.getLong(it) * 1000 }
                    cursor.getColumnIndex(MediaStore.MediaColumns.DATA).takeIf { it >= 0 }?.let { path = cursor.getString(it) }
                }
            }
        } else {
            // A uri with no path, or a path to a missing file, makes fromUri return null.
            val file = File(uri.path ?: return null)
            if (!file.exists()) return null
            name = file.name
            size = file.length()
            date = file.lastModified()
            path = file.path
        }
        ImageFile(name ?: uri.lastPathSegment, path ?: uri.toString(), date, size?.let { formatSize(it) },
            date?.let { DateUtils.formatDateTime(context, it, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME) })
    }.getOrNull()

    private fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = "KMGTPE"
        var value = bytes.toDouble()
        var unit = -1
        // For example, 1536 bytes takes one division, giving 1.5 with unit 0, so "1.5 KB"; the
        // loop never steps past the last unit letter.
        while (value >= 1024 && unit < units.length - 1) { value /= 1024; unit++ }
        return String.format("%.1f %sB", value, units[unit])
    }
}
