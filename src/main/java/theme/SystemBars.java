package theme;

import android.app.Activity;

import uiutils.ActivityUtils;

/** The system bars' colours (ActivityUtils.setSystemBarColors). */
public final class SystemBars {

    private SystemBars() {
    }

    /** Status and navigation bar colours, then the same two in night mode. */
    public static void setColors(Activity activity, int statusColor, int navigationColor,
            int nightStatusColor, int nightNavigationColor) {
        ActivityUtils.setSystemBarColors(activity, statusColor, navigationColor, nightStatusColor,
                nightNavigationColor);
    }
}
