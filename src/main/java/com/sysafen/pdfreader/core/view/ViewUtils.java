package com.sysafen.pdfreader.core.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.DocumentIntents;

/** The app's view and intent helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shows the view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view when visible is true, else hides it and frees its space. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Enables or disables the view, dimming it while disabled. */
    public static void setEnabledDimmed(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Shares the file at path, under a chooser titled with its name. */
    public static void shareFile(Context context, String name, String path) {
        DocumentIntents.shareFile(context, name, path);
    }

    /** "Save to Drive": hands the file at path to an app that takes it, such as Drive. */
    public static void saveToDrive(Context context, String name, String path) {
        DocumentIntents.shareFile(context, "Save " + name + " to Drive", path);
    }

    /** Lays the list out as one column of rows. */
    public static void useLinearLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
