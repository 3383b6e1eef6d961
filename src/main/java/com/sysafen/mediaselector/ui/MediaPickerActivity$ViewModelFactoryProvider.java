package com.sysafen.mediaselector.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bf.a_2;

import cf.i;
import cf.j;

/**
 * Supplies the activity's default factory to ViewModelLazy. It is read only when the view model is
 * first resolved.
 */
public final class MediaPickerActivity$ViewModelFactoryProvider extends j implements a_2 {
    public final ComponentActivity activity;

    public MediaPickerActivity$ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object b() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        i.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
