package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

// The AndroidUtils extensions in the call form that MainActivity uses (receiver first).

fun hasPermissions(context: Context, vararg perms: String): Boolean = context.hasPermissions(*perms)

fun setUpToolbar(activity: AppCompatActivity, toolbar: Toolbar?) = activity.setUpToolbar(toolbar)

fun dpToPx(dp: Int): Int = dp.dpToPx()
