/*
 * Extension helpers for an Android screen: checking and requesting runtime permissions, converting
 * dp to pixels, formatting epoch-millisecond timestamps, and setting up the toolbar and immersive
 * full-screen mode of an AppCompatActivity. When no permission names are passed, both permission
 * helpers fall back to every permission the app's manifest requests, which the private
 * getRequestedPermissions reads. The toolbar and immersive helpers both act on the activity's
 * support action bar, so setUpToolbar must run first if a custom Toolbar is to be the bar that
 * later gets hidden or shown.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * On Android 11 (API 30) and above the answer is only whether the app holds all-files access, and
 * perms is not consulted; below that, every listed permission must be granted.
 */
fun Context.hasPermissions(vararg perms: String): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        // An empty fallback array makes all return true, so an app whose manifest requests nothing
        // counts as fully granted.
        val permissions = if (perms.isEmpty()) getRequestedPermissions() else perms
        return permissions.all { androidx.core.content.ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }
}

fun Activity.requestPermissions(requestCode: Int, vararg perms: String) {
    val permissions = perms.ifEmpty { getRequestedPermissions() }

    val missing = permissions.filter { androidx.core.content.ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }

    // Only permissions not yet granted are asked for; when none are missing no request is made, so
    // no result for requestCode follows.
    if (missing.isNotEmpty()) {
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
    }
}

@SuppressLint("InlinedApi")
private fun Context.getRequestedPermissions(): Array<String> {
    return try {
        val packageInfo =
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        // A null or empty requestedPermissions, or any failure to read the package info, yields an
        // empty array.
        packageInfo.requestedPermissions?.takeIf { it.isNotEmpty() }
            ?: (emptyArray())
    } catch (e: Exception) {
        emptyArray()
    }
}

fun isAndroid11OrAbove(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * The result is truncated toward zero: 10 dp at density 2.75 gives 27.5, returned as 27. The
 * system density is used, not that of any particular context.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The receiver is taken as epoch milliseconds, and a new formatter is built on each call in the
 * default locale.
 */
fun Long.formatDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))



fun AppCompatActivity.setUpToolbar(toolbar: Toolbar? = null, backEnable: Boolean = false, title: String? = null) {
    // The up arrow is wired to onBackPressed only when a toolbar is passed in.
    toolbar?.let(this::setSupportActionBar)
    supportActionBar?.setDisplayHomeAsUpEnabled(backEnable)
    title?.let(this::setTitle)
    toolbar?.setNavigationOnClickListener { onBackPressed() }
}

fun AppCompatActivity.setImmersiveMode(on: Boolean) {
    var newUIOptions: Int = window.decorView.systemUiVisibility
    // OR-ing in the sticky bit leaves the value unchanged only if that bit is already set, so this
    // detects the current state; here it only chooses the log message.
    val isImmersiveOn = newUIOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == newUIOptions
    if (isImmersiveOn) {
        // Turning immersive off
        Timber.d(this.packageName, "Turning immersive mode mode off. ")
    } else {
        Timber.d(this.packageName, "Turning immersive mode mode on.")
    }

    // These three flags are set when on and cleared otherwise, as the action bar follows on.
    newUIOptions = if (on) newUIOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else newUIOptions and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
    newUIOptions = if (on) newUIOptions or View.SYSTEM_UI_FLAG_FULLSCREEN else newUIOptions and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    newUIOptions = if (on) newUIOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else newUIOptions and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()

    window.decorView.systemUiVisibility = newUIOptions
    try {
        supportActionBar?.setHomeButtonEnabled(true)
        if (on) supportActionBar?.hide() else supportActionBar?.show()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
