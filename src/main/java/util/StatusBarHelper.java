package util;

import android.app.Activity;

import uiutils.ActivityUtils;

/** The system-bar colouring the picker calls, kept by ActivityUtils. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setColors(Activity activity, int statusColor, int navigationColor, int nightStatusColor, int nightNavigationColor) {
        ActivityUtils.setSystemBarColors(activity, statusColor, navigationColor, nightStatusColor, nightNavigationColor);
    }
}
