package com.sysafen.mediaselector.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import bf.a_2;

import cf.i;
import cf.j;

/**
 * Supplies the activity's default creation extras, handed to the factory when the view model is
 * first created.
 */
public final class MediaPickerActivity$CreationExtrasProvider extends j implements a_2 {
    public final ComponentActivity activity;

    public MediaPickerActivity$CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object b() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        i.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
