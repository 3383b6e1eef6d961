/*
 * Lifecycle observer that runs a supplied callback when its owner is destroyed while the given
 * activity is finishing, then unregisters itself from that owner's lifecycle. Every other
 * lifecycle callback is empty, and the observer must be added to a lifecycle before it can receive
 * onDestroy.
 */
package com.sysafen.pdfreader.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FinishingDestroyObserver implements DefaultLifecycleObserver {
    public final FragmentActivity activity;
    public final Function0<Unit> onDestroyAction;

    public FinishingDestroyObserver(FragmentActivity activity, Function0<Unit> onDestroyAction) {
        this.activity = activity;
        this.onDestroyAction = onDestroyAction;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Only act when the activity is really going away, then stop observing
        if (this.activity.isFinishing()) {
            // The callback runs before removal, so an exception thrown by it leaves the observer
            // still registered.
            this.onDestroyAction.invoke();
            owner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }
}
