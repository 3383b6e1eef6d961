/*
 * Returns the activity's ViewModelStore when invoked, as the store provider for
 * ImageToPDFActivity's ViewModelLazy. Because the store is read at call time, the view model stays
 * tied to the store the activity holds then.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invoked by ViewModelLazy on first access, so getViewModelStore is not called during the
 * activity's construction.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Throws if the activity returns a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
