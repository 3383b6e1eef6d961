package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

/** Merged click handler; which = 1 is the home screen's scan button: images to PDF from the scanner. */
public final class e implements View.OnClickListener {
    private final Activity activity;
    private final int which;

    public e(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 1) {
            activity.startActivity(new Intent(activity, ImageToPDFActivity.class)
                    .putExtra("extra_open_scanner", true));
        }
    }
}
