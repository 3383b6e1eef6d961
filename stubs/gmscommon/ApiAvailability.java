/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package gmscommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Reads the installed Play services version. */
public final class ApiAvailability {

    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailability() {
    }

    /** The version code of the installed com.google.android.gms package, or 0 without one. */
    @SuppressWarnings("deprecation")
    public static int getApkVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
