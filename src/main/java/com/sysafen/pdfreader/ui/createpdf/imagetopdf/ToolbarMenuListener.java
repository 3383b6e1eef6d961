package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** The image-to-PDF toolbar's menu listener, whose toolbar inflates no menu, so it handles no item. */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public ToolbarMenuListener(Activity activity) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
