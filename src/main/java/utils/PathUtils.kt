package utils

import android.content.Context
import android.net.Uri
import app.dialog.UriUtils

/** The file path behind a uri (file, media or document uri), as the app.* helpers resolve it. */
object PathUtils {

    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? = UriUtils.getPath(context, uri)
}
