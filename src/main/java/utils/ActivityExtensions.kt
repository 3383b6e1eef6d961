package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import uiutils.ActivityUtils

/** The file the app was opened with (a VIEW intent's data), else null. */
fun Activity.incomingFileUri(): Uri? =
    if (intent?.action == Intent.ACTION_VIEW) intent.data else null

/** Colours the status and navigation bars (the last two colours in night mode). */
fun Activity.setSystemBarColors(statusColor: Int, navigationColor: Int, nightStatusColor: Int, nightNavigationColor: Int) =
    ActivityUtils.setSystemBarColors(this, statusColor, navigationColor, nightStatusColor, nightNavigationColor)
