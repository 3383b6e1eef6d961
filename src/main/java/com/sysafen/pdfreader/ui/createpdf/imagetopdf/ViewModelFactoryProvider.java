/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, as the factory provider
 * that ImageToPDFActivity gives its ViewModelLazy. The factory is fetched at call time, not when
 * this object is built.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built in ImageToPDFActivity's constructor but only invoked when the view model is first
 * requested, after the activity is attached and its default factory can be read.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // Throws if the activity returns a null factory, instead of handing null on to
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
