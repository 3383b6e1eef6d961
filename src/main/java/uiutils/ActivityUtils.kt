package uiutils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.core.content.ContextCompat
import logging.Logger

/** Small helpers the screens share. */
object ActivityUtils {

    /** Colours the status and navigation bars, with the last two colours in night mode. */
    @JvmStatic
    fun setSystemBarColors(activity: Activity, statusColor: Int, navigationColor: Int, nightStatusColor: Int, nightNavigationColor: Int) {
        val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        activity.window.statusBarColor = ContextCompat.getColor(activity, if (night) nightStatusColor else statusColor)
        activity.window.navigationBarColor = ContextCompat.getColor(activity, if (night) nightNavigationColor else navigationColor)
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Runs the block unless the activity is closing; a failure is logged, not thrown. */
    @JvmStatic
    fun runSafely(activity: Activity, block: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            block()
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
