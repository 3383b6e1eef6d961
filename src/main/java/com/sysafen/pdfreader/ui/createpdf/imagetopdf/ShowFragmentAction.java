/*
 * Shows the conversion dialog with a listener tied to the image-to-PDF activity, as a no-argument
 * Kotlin function. Calling it builds a new ConvertPdfDialog each time and shows it under the
 * activity's fragmentTag.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import convert.ConvertPdfDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Each invoke creates a new dialog and listener, so calling it twice adds two dialogs under the
 * same tag.
 */
public final class ShowFragmentAction extends Lambda implements Function0 {
    public final ImageToPDFActivity activity;

    public ShowFragmentAction(ImageToPDFActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int dialogId = ConvertPdfDialog.DEFAULT_ID;
        ImageToPDFActivity activity = this.activity;
        ConvertDialogListener listener = new ConvertDialogListener(activity);
        ConvertPdfDialog dialog = new ConvertPdfDialog();
        // The listener is set before show, so it is in place by the time the dialog's fragment
        // lifecycle starts.
        dialog.listener = listener;
        // Uses the activity's support FragmentManager, so the dialog is managed as a fragment of
        // that activity.
        dialog.show(activity.getSupportFragmentManager(), activity.fragmentTag);
        return Unit.INSTANCE;
    }
}
