package elvibex.filereader.office.pdf.word.DocsReader.officereader;

import android.app.Activity;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

/**
 * Merged runnables that screens post after a list update; which = 6: the media picker has shown
 * another album, so its grid goes back to the top.
 */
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
                ((MediaPickerActivity) activity).binding.rvMediaList.scrollToPosition(0);
                break;
            default:
                break;
        }
    }
}
