/*
 * Opens the system screen that grants this app all-files access, falling back to the general
 * all-apps list when that screen cannot be found.
 */
package permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** All-files access (Android 11+): the system screen for this app, else the general list. */
public final class StoragePermissions {

    private StoragePermissions() {
    }

    public static void requestAllFilesAccess(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            // The user's return is delivered to the activity's onActivityResult with this
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // From the general list the user must find the app themselves; if this screen is
            // missing too, the exception propagates.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCode);
        }
    }

    /** Bit 1 of mask defaults requestCode to 0. */
    public static void requestAllFilesAccess(Activity activity, int requestCode, int mask, Object marker) {
        // For example, mask 1 with requestCode 7 sends 0; mask 0 sends 7. The marker is ignored.
        requestAllFilesAccess(activity, (mask & 1) != 0 ? 0 : requestCode);
    }
}
