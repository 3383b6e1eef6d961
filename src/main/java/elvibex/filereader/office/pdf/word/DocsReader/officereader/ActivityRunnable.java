package elvibex.filereader.office.pdf.word.DocsReader.officereader;

import android.app.Activity;

import com.bumptech.glide.manager.g;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

/** Screen steps run after a list update; which tells them apart. */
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
            case 7:
                // Image-to-PDF: the list is shown, so the loading overlay goes.
                g.e(((ImageToPDFActivity) activity).binding.progressBar);
                break;
            default:
                break;
        }
    }
}
