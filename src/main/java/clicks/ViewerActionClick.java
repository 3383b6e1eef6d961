package clicks;

import android.view.View;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

/** The viewer's action buttons; which = 3 (the edit bar's confirm button) saves the signatures. */
public final class ViewerActionClick implements View.OnClickListener {

    private final PDFReaderActivity activity;

    private final int which;

    public ViewerActionClick(PDFReaderActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 3) {
            activity.onSaveRequested();
        }
    }
}
