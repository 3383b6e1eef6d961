package picker;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.MediaItem;

/** A long press on an image shows it full size in an image viewer. */
public final class MediaItemLongClickListener implements Function1<MediaItem, Unit> {
    private final MediaPickerActivity activity;

    public MediaItemLongClickListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MediaItem item) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(item.uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(view);
        } catch (ActivityNotFoundException e) {
            // No viewer installed: the press does nothing.
        }
        return Unit.INSTANCE;
    }
}
