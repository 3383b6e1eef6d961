package com.sysafen.mediaselector.ui;

/** Runs once the picker's strip shows the new selection: the grid redraws its picked marks. */
public final class SelectionCommitCallback implements Runnable {
    private final MediaPickerActivity activity;

    public SelectionCommitCallback(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mediaAdapter.notifyItemRangeChanged(0, activity.mediaAdapter.getItemCount());
    }
}
