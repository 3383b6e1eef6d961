package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;
import uiutils.ActivityUtils;

/**
 * The scanner could not start: the reason is shown, the step that follows a start runs as well
 * (it clears the loading overlay), and a screen with nothing listed closes.
 */
public final class ScannerFailureListener implements OnFailureListener {

    private final ImageToPDFActivity activity;

    private final Function0<?> afterStart;

    public ScannerFailureListener(ImageToPDFActivity activity, Function0<?> afterStart) {
        this.activity = activity;
        this.afterStart = afterStart;
    }

    @Override
    public void onFailure(Exception error) {
        ActivityUtils.showToast(activity, String.valueOf(error.getMessage()));
        afterStart.invoke();
        if (activity.pdfImageAdapter.getDiffer().getCurrentList().isEmpty()) {
            activity.finish();
        }
    }
}
