package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Two merged handlers: built with a function, a LiveData observer that hands each value to it
 * (the media picker); built with an activity, the image-to-PDF toolbar's menu listener, whose
 * toolbar inflates no menu, so it handles no item.
 */
public final class n_2 implements Observer, Toolbar.OnMenuItemClickListener {
    private final Function1 function;

    public n_2(Function1 function) {
        this.function = function;
    }

    public n_2(Activity activity) {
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
