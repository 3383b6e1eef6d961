package u2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById under the optimised build's name (id first). */
public final class a_2 {

    private a_2() {
    }

    public static View a(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
