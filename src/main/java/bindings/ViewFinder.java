package bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById with the id first, as the screens call it. */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
