/*
 * Holds the activity and a selector fixed at construction; onClick reads the selector on each
 * click.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

/** A toolbar's navigation button; which = 2 acts as the back key. */
public final class NavigationClickListener implements View.OnClickListener {

    private final Activity activity;

    private final int which;

    public NavigationClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Any other value of which leaves the click without effect.
        if (which == 2) {
            activity.onBackPressed();
        }
    }
}
