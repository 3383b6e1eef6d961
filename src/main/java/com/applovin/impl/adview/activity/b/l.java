package com.applovin.impl.adview.activity.b;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

/** Image-to-PDF steps run later; which = 6, a while after the scanner opened: the loading overlay goes. */
public final class l implements Runnable {

    private final ImageToPDFActivity activity;

    private final int which;

    public l(ImageToPDFActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 6) {
            ViewUtils.hide(activity.binding.progressBar);
        }
    }
}
