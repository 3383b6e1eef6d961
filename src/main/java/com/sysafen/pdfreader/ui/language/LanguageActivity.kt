/*
 * Language names come from R.array.language_names, and the tapped row maps to the tag at the same
 * index of R.array.language_tags. A pick writes the tag under app_language and applies it through
 * LocaleManager on Android 13 and up. The "flag" extra then decides whether to route onward or
 * return a result.
 */
package com.sysafen.pdfreader.ui.language

import android.app.LocaleManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import base.AppPreferences
import com.sysafen.pdfreader.core.StorageAccess
import com.sysafen.pdfreader.ui.MainActivity
import com.sysafen.pdfreader.ui.permission.PermissionActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R
import utils.setSystemBarColors

/**
 * The language list. The choice becomes the app's locale and clears SHOW_LANGUAGE_SCREEN. On the
 * first run (extra flag = 1) the app goes on to the permission or home screen; opened from the
 * app it hands back RESULT_OK.
 */
class LanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        setSystemBarColors(R.color.primary, R.color.primary, R.color.primary, R.color.primary)

        val tags = resources.getStringArray(R.array.language_tags)
        val list = findViewById<ListView>(R.id.languageList)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.language_names))
        // The position indexes tags directly, so both arrays must be the same length and in the
        // same order. A tags array shorter than the names array would throw on the extra rows.
        list.setOnItemClickListener { _, _, position, _ -> chooseLanguage(tags[position]) }
    }

    private fun chooseLanguage(tag: String) {
        AppPreferences.of(this).store.edit()
            .putString("app_language", tag)
            .putBoolean("SHOW_LANGUAGE_SCREEN", false)
            .apply()
        // Below API 33 (TIRAMISU), no locale is applied here; only the preference is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(tag)
        }
        // Any other value, including the default 0 when the extra is missing, takes the RESULT_OK
        // path.
        if (intent.getIntExtra("flag", 0) == 1) {
            val next = if (StorageAccess.isGranted(this)) MainActivity::class.java else PermissionActivity::class.java
            startActivity(Intent(this, next))
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }
}
