package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.settings.ImageToPDFSettingActivity;

/**
 * The settings screen's Done: hands back the checked option's title, under extra_d_size_string
 * for the page size (720) or extra_compression_string for compression (1080), and closes the
 * screen. With no row checked the current setting goes back unchanged; for another request code
 * there is no setting, and the screen closes without a result.
 */
public final class SettingDoneClickListener implements View.OnClickListener {

    private final int requestCode;

    private final ImageToPDFSettingActivity activity;

    public SettingDoneClickListener(int requestCode, ImageToPDFSettingActivity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String key = requestCode == 720 ? "extra_d_size_string"
                : requestCode == 1080 ? "extra_compression_string" : null;
        if (key != null) {
            int index = activity.adapter.selectedIndex;
            String chosen = index >= 0 && index < activity.options.size()
                    ? activity.options.get(index).title
                    : activity.selectedOption;
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(key, chosen));
        }
        activity.finish();
    }
}
