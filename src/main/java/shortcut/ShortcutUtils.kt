package shortcut

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.sysafen.pdfreader.ui.splash.SplashActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R

/** The app's dynamic launcher shortcuts. */
object ShortcutUtils {

    /** The extra that names the dynamic shortcut an intent came from. */
    private const val EXTRA_SHORTCUT_ID = "shortcut_dynamic_id"

    private const val SEARCH_SHORTCUT_ID = "search_dynamic"

    /** The id of the dynamic shortcut that started the activity ("search_dynamic"), or null. */
    fun dynamicShortcutId(activity: Activity): String? =
        activity.intent?.getStringExtra(EXTRA_SHORTCUT_ID)

    /** Registers the search shortcut: it starts the splash, which hands its id to the home screen. */
    fun registerShortcuts(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(EXTRA_SHORTCUT_ID, SEARCH_SHORTCUT_ID)
        val search = ShortcutInfoCompat.Builder(context, SEARCH_SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.shortcut_search))
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_reader_search))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.setDynamicShortcuts(context, listOf(search))
    }
}
