@file:JvmName("ViewerCalls")

package app.crash

import android.content.Context
import android.net.Uri

/** ViewerIntentsKt.launchViewerForUri with isWithinAp left at its default, false. */
fun launchViewerForUri(context: Context, uri: Uri?) = ViewerIntentsKt.launchViewerForUri(context, uri, false)
