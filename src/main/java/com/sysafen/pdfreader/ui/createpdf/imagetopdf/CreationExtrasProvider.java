/*
 * Supplies an activity's default ViewModel creation extras on demand, as a no-argument Kotlin
 * function that ViewModelLazy calls when it first builds the view model. It reads the extras from
 * the activity at call time rather than at construction.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Passed as the extras provider to ViewModelLazy in ImageToPDFActivity's constructor, so the
 * activity is only asked for its extras once the view model is first requested.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Fails the not-null check below and throws if the activity returns null.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
