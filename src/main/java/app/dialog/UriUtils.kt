/*
 * Maps a uri to a path on disk by one of three routes: plain paths pass through, document-provider
 * uris are decoded per provider, and other content uris are looked up through the media data
 * column. getPath picks the route, documentPath handles the three known providers, and dataColumn
 * does every cursor query. A path is returned only when it names a file the app can read.
 */
package app.dialog

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

/** The file path behind a uri: a file uri, a media store item or a storage/downloads document. */
object UriUtils {

    /** The path of the file the uri names, or null when it has none that can be read. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // Document uris also use the content scheme, so they must be tested before the generic
        // content branch.
        val path = when {
            uri.scheme == null || uri.scheme == "file" -> uri.path
            DocumentsContract.isDocumentUri(context, uri) -> documentPath(context, uri)
            uri.scheme == "content" -> dataColumn(context, uri)
            else -> null
        }
        return path?.takeIf { File(it).canRead() }
    }

    private fun documentPath(context: Context, uri: Uri): String? {
        val id = DocumentsContract.getDocumentId(uri)
        return when (uri.authority) {
            "com.android.externalstorage.documents" -> if (id.startsWith("primary:")) {
                // For example, id "primary:Download/a.pdf" gives the external storage root plus
                // "Download/a.pdf"; ids on other volumes give null.
                File(Environment.getExternalStorageDirectory(), id.substringAfter(':')).path
            } else null
            "com.android.providers.downloads.documents" -> if (id.startsWith("raw:")) id.substringAfter(':') else
                id.toLongOrNull()?.let {
                    // A numeric id such as "42" is looked up as row 42 of the public downloads
                    // table; any other id gives null.
                    dataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it))
                }
            "com.android.providers.media.documents" -> {
                val collection = when (id.substringBefore(':')) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Files.getContentUri("external")
                }
                // For example, "image:7" queries row 7 of the images collection, and an id with no
                // number after the colon gives null.
                id.substringAfter(':').toLongOrNull()?.let { dataColumn(context, ContentUris.withAppendedId(collection, it)) }
            }
            else -> null
        }
    }

    /**
     * Any failure of the query, such as a security exception or an unknown column, yields null
     * instead of throwing.
     */
    private fun dataColumn(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }.getOrNull()
}
