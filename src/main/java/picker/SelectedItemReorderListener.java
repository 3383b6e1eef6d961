package picker;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dragging a picked image along the strip moves it in the picked order. */
public final class SelectedItemReorderListener implements Function2<Integer, Integer, Unit> {
    private final MediaPickerActivity activity;

    public SelectedItemReorderListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer from, Integer to) {
        activity.getViewModel().moveSelection(from, to);
        return Unit.INSTANCE;
    }
}
