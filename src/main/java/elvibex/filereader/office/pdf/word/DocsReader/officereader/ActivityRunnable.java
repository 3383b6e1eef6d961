package elvibex.filereader.office.pdf.word.DocsReader.officereader;

import android.app.Activity;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.sysafen.mediaselector.ui.MediaPickerActivity;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

/** Merged runnables that screens post after a list update; which tells them apart. */
public final class ActivityRunnable implements Runnable {

    private final Activity activity;

    private final int which;

    public ActivityRunnable(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 6:
                // Media picker: another album is shown, so its grid goes back to the top.
                ((MediaPickerActivity) activity).binding.rvMediaList.scrollToPosition(0);
                break;
            case 7:
                // Image-to-PDF: the list is shown, so the loading overlay goes.
                ViewUtils.hide(((ImageToPDFActivity) activity).binding.progressBar);
                break;
            default:
                break;
        }
    }
}
