package base;

import android.view.View;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

/** The "Path" tile: shows where the PDF was saved, in the notes sheet. */
public final class PathClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public PathClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConvertToPdfActivity.openNotesSheet(activity);
    }
}
