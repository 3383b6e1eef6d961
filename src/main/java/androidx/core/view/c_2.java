package androidx.core.view;

import android.view.View;
import android.view.Window;

/**
 * A window's insets controller, as AdLoadingActivity uses it to hide the system bars. The three
 * factories stood for the API 30+, API 26-29 and older implementations; androidx.core's
 * WindowCompat picks the right one itself, so all three hand the work to it.
 */
public final class c_2 {

    private final WindowInsetsControllerCompat controller;

    private c_2(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    /** The controller of window (API 30 and above). */
    public static c_2 d(Window window) {
        return new c_2(WindowCompat.getInsetsController(window, window.getDecorView()));
    }

    /** The controller of window and its decor view (API 26 to 29). */
    public static c_2 c_3(Window window, View view) {
        return new c_2(WindowCompat.getInsetsController(window, view));
    }

    /** The controller of window and its decor view (below API 26). */
    public static c_2 b_2(Window window, View view) {
        return new c_2(WindowCompat.getInsetsController(window, view));
    }

    /** Hides the status and navigation bars. */
    public void a() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Lets a swipe from the edge show the hidden bars for a moment. */
    public void e() {
        controller.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
