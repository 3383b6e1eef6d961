/*
 * Each click starts ImageToPDFActivity with extra_open_scanner set to true.
 * BackOrGalleryClickListener's gallery case starts the same screen with the flag false.
 */
package com.sysafen.pdfreader.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

/** The home screen's scan button: images to PDF from the scanner. */
public final class ScanClickListener implements View.OnClickListener {
    private final Activity activity;

    public ScanClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is built on every click, carrying only the scanner flag as an extra.
        activity.startActivity(new Intent(activity, ImageToPDFActivity.class)
                .putExtra("extra_open_scanner", true));
    }
}
