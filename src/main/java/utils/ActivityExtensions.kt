package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import uiutils.ActivityUtils

/** The file the app was opened with: a VIEW intent's data, or a SEND intent's stream; else null. */
fun Activity.incomingFileUri(): Uri? {
    val intent = intent ?: return null
    return when (intent.action) {
        Intent.ACTION_VIEW -> intent.data
        Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM)
        else -> null
    }
}

/** Colours the status and navigation bars (the last two colours in night mode). */
fun Activity.setSystemBarColors(statusColor: Int, navigationColor: Int, nightStatusColor: Int, nightNavigationColor: Int) =
    ActivityUtils.setSystemBarColors(this, statusColor, navigationColor, nightStatusColor, nightNavigationColor)
