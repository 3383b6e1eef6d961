package picker;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.MediaItem;

/** A tap on a picked image in the strip shows it full size, as a long press in the grid does. */
public final class SelectedItemClickListener implements Function1<MediaItem, Unit> {
    private final MediaPickerActivity activity;

    public SelectedItemClickListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MediaItem item) {
        return new MediaItemLongClickListener(activity).invoke(item);
    }
}
