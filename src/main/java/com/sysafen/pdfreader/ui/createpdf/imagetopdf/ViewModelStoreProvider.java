package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.NoArgFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Supplies the activity's ViewModelStore to ViewModelLazy on first use. The view model then lives
 * in that store, so it is kept across recreation.
 */
public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        NullChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
