package com.sysafen.mediaselector.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bf.a_2;

import cf.i;
import cf.j;

/**
 * Supplies the activity's own ViewModelStore, so the view model lives as long as that store and
 * survives recreation.
 */
public final class MediaPickerActivity$ViewModelStoreProvider extends j implements a_2 {
    public final ComponentActivity activity;

    public MediaPickerActivity$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object b() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        i.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
