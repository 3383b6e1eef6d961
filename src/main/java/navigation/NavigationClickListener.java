package navigation;

import android.app.Activity;
import android.view.View;

/** The toolbar's back arrow (which = 2): goes back, as the back key does. */
public final class NavigationClickListener implements View.OnClickListener {

    private final Activity activity;

    public NavigationClickListener(Activity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
