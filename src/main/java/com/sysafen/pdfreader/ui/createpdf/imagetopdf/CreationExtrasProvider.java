package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Supplies the activity's default creation extras to ViewModelLazy. They are read on demand, once
 * the activity can provide them.
 */
public final class CreationExtrasProvider extends LambdaBase implements NoArgFunction {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        NullChecks.checkExpressionNotNull(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
