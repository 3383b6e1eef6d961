package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import com.sysafen.pdfreader.core.view.ViewUtils;

/** Posted a while after the scanner opened: the loading overlay goes. */
public final class HideProgressRunnable implements Runnable {

    private final ImageToPDFActivity activity;

    public HideProgressRunnable(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewUtils.hide(activity.binding.progressBar);
    }
}
