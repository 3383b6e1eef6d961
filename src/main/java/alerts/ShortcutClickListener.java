package alerts;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import viewer.AddShortcutClickListener;

/**
 * PDFReaderActivity's add-to-home row (which 1): dismisses the sheet and pins a home-screen
 * shortcut that opens this document in the viewer; AddShortcutClickListener does the work.
 */
public final class ShortcutClickListener implements View.OnClickListener {

    private final AddShortcutClickListener shortcut;

    public ShortcutClickListener(int which, BottomSheetDialog dialog, PdfViewActivity activity) {
        this.shortcut = new AddShortcutClickListener(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        shortcut.onClick(v);
    }
}
