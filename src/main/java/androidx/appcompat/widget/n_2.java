package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences and ads switch, for the sysafen screens.
 */
public final class n_2 {

    /** A marker meaning "nothing resolved" (PDFReaderActivity.openUri's first stage). */
    public static final Object b = new Object();

    private n_2() {
    }

    /** The app's preferences (the default shared preferences). */
    public static Prefs b(Context context) {
        return new Prefs(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Whether ads are hidden because the user has bought their removal. The app sells nothing,
     * so this is always false and the ad containers show until a load fails.
     */
    public static boolean d(Context context) {
        return false;
    }

    /** The app's preferences: field a is the store, a(Boolean) sets KEY_APP_OPEN_DISMISSED. */
    public static final class Prefs {

        public final SharedPreferences a;

        Prefs(SharedPreferences a) {
            this.a = a;
        }

        /** Records whether an app-open ad has just been dismissed (KEY_APP_OPEN_DISMISSED). */
        public void a(boolean dismissed) {
            a.edit().putBoolean("KEY_APP_OPEN_DISMISSED", dismissed).apply();
        }
    }
}
