package selection;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Shows or hides a screen's chrome (action bar and status/navigation bars) around its content. */
public final class SelectionHelper {

    private SelectionHelper() {
    }

    /** Flips the state: selected hides the chrome. Returns the new state. */
    public static boolean toggleSelection(Activity activity, boolean selected) {
        boolean now = !selected;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(now
                ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_VISIBLE);
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (bar != null) {
            if (now) bar.hide(); else bar.show();
        }
        return now;
    }
}
