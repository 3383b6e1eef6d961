/*
 * Each click flips activity.isDarkMode, then saves it, swaps the toggle's icon and tells the page
 * view. All state lives in the activity's fields.
 */
package toggles;

import android.content.SharedPreferences;
import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** Switches the pages between night and day colours and saves the choice. */
public final class NightModeClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final SharedPreferences.Editor editor;

    public NightModeClickListener(int which, PdfViewActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        activity.isDarkMode = !activity.isDarkMode;
        // apply() writes the preference in the background, and the editor is reused for every
        // click.
        editor.putBoolean(activity.getString(R.string.is_dark_mode_key), activity.isDarkMode).apply();
        // The icon shows the mode a tap would switch to: the light icon while dark mode is on.
        activity.nightModeButton.setImageResource(activity.isDarkMode ? R.drawable.ic_outline_light_mode_24 : R.drawable.ic_night_mode);
        activity.pageView.setNightMode(activity.isDarkMode);
    }
}
