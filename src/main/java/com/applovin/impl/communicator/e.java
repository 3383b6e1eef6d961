package com.applovin.impl.communicator;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

/**
 * Merged runnable; which = 2 runs once the picker's strip shows the new selection: the grid
 * redraws its picked marks.
 */
public final class e implements Runnable {
    private final MediaPickerActivity activity;
    private final int which;

    public e(MediaPickerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which != 2) {
            return;
        }
        activity.mediaAdapter.notifyItemRangeChanged(0, activity.mediaAdapter.getItemCount());
    }
}
