package ui;

import android.app.Activity;
import android.content.Context;

import uiutils.ActivityUtils;

/** The image-to-PDF screen's names for the shared helpers in uiutils.ActivityUtils. */
public final class UiUtils {

    private UiUtils() {
    }

    public static void setSystemBarColors(Activity activity, int statusColor, int navigationColor, int nightStatusColor, int nightNavigationColor) {
        ActivityUtils.setSystemBarColors(activity, statusColor, navigationColor, nightStatusColor, nightNavigationColor);
    }

    public static void showToast(Context context, String message) {
        ActivityUtils.showToast(context, message);
    }
}
