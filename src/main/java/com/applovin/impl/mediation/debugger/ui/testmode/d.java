package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

/** Merged click handler; which = 1 is the media picker's toolbar back arrow. */
public final class d implements View.OnClickListener {
    private final Activity activity;
    private final int which;

    public d(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 1) {
            activity.onBackPressed();
        }
    }
}
