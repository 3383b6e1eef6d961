package base;

import android.view.View;

import com.sysafen.pdfreader.core.view.ViewUtils;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

/** The "Save to Drive" tile: hands the PDF to an app that stores it, such as Drive. */
public final class SaveToDriveClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public SaveToDriveClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.saveToDrive(activity, activity.getFileName(), activity.getFilePath());
    }
}
