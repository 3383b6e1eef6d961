package com.bumptech.glide.manager;

import android.content.Context;
import android.view.View;

import actions.DocumentIntents;

/** The app's view and intent helpers. */
public final class g {

    private g() {
    }

    /** Shows the view. */
    public static void l(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space. */
    public static void e(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view when visible is true, else hides it and frees its space. */
    public static void j(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Enables or disables the view, dimming it while disabled. */
    public static void b(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Shares the file at path, under a chooser titled with its name. */
    public static void i(Context context, String name, String path) {
        DocumentIntents.shareFile(context, name, path);
    }

    /** "Save to Drive": hands the file at path to an app that takes it, such as Drive. */
    public static void h(Context context, String name, String path) {
        DocumentIntents.shareFile(context, "Save " + name + " to Drive", path);
    }
}
