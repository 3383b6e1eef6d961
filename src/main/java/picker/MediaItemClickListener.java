package picker;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.MediaItem;

/** A tap on a grid image picks it, or unpicks it when picked. */
public final class MediaItemClickListener implements Function1<MediaItem, Unit> {
    private final MediaPickerActivity activity;

    public MediaItemClickListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MediaItem item) {
        activity.getViewModel().toggleSelection(item);
        return Unit.INSTANCE;
    }
}
