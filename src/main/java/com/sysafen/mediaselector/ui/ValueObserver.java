package com.sysafen.mediaselector.ui;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import bf.l;

/**
 * Two merged handlers: built with a function, a LiveData observer that hands each value to it
 * (the media picker); built with an activity, the image-to-PDF toolbar's menu listener, whose
 * toolbar inflates no menu, so it handles no item.
 */
public final class ValueObserver implements Observer, Toolbar.OnMenuItemClickListener {
    private final l function;

    public ValueObserver(l function) {
        this.function = function;
    }

    public ValueObserver(Activity activity) {
        this.function = null;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
