package com.artifex.mupdf.mini;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import editmode.DiscardChangesDialog;
import kotlin.Unit;

/**
 * The viewer's bar buttons; which = 1 opens the search bar in place of the action bar, which = 2
 * (the edit bar's cancel button) leaves edit mode once the user agrees to drop the signatures.
 */
public final class BarButtonClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final int which;

    public BarButtonClickListener(PdfViewActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 1) {
            activity.actionBar.setVisibility(View.GONE);
            activity.searchBar.setVisibility(View.VISIBLE);
            activity.searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (which == 2 && activity instanceof PDFReaderActivity) {
            PDFReaderActivity reader = (PDFReaderActivity) activity;
            new DiscardChangesDialog(reader, () -> {
                PDFReaderActivity.exitEditMode(reader);
                return Unit.INSTANCE;
            });
        }
    }
}
