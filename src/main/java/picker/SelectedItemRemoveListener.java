/*
 * Removes the tapped strip image from the picked list through the view model. removeSelection
 * matches the item by MediaItem equality and leaves the selection untouched when it is not there.
 */
package picker;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.MediaItem;

/** The strip's remove button unpicks the image. */
public final class SelectedItemRemoveListener implements Function1<MediaItem, Unit> {
    private final MediaPickerActivity activity;

    public SelectedItemRemoveListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MediaItem item) {
        activity.getViewModel().removeSelection(item);
        return Unit.INSTANCE;
    }
}
