package viewutils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById, with the id first. */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
