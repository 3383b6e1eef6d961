package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

/**
 * Merged click handler; which = 1 is the picker's Import button: it returns the picked images'
 * uris, in the order picked, under "selected_media", and closes the picker.
 */
public final class ImportClickListener implements View.OnClickListener {
    /** The result extra that the image-to-PDF screen reads (picker.PickerResults.selectedMedia). */
    public static final String EXTRA_SELECTED_MEDIA = "selected_media";

    private final MediaPickerActivity activity;
    private final int which;

    public ImportClickListener(MediaPickerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which != 1) {
            return;
        }
        List<MediaItem> selected = activity.getViewModel().selectedMedia.getValue();
        ArrayList<Uri> uris = new ArrayList<>();
        if (selected != null) {
            for (MediaItem item : selected) {
                uris.add(item.uri);
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, uris);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
