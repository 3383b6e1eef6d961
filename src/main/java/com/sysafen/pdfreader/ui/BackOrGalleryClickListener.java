package com.sysafen.pdfreader.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

/**
 * which = 1 is the media picker's toolbar back arrow, 2 the home screen's
 * gallery button: images to PDF from the media picker.
 */
public final class BackOrGalleryClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int which;

    public BackOrGalleryClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 1) {
            activity.onBackPressed();
        } else if (which == 2) {
            activity.startActivity(new Intent(activity, ImageToPDFActivity.class)
                    .putExtra("extra_open_scanner", false));
        }
    }
}
