package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences, for the sysafen screens.
 */
public final class AppPreferences {

    /** A marker meaning "nothing resolved" (PDFReaderActivity.openUri's first stage). */
    public static final Object UNRESOLVED = new Object();

    private AppPreferences() {
    }

    /** The app's preferences (the default shared preferences). */
    public static Prefs of(Context context) {
        return new Prefs(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /** The app's preferences: store is the store, setAppOpenDismissed sets KEY_APP_OPEN_DISMISSED. */
    public static final class Prefs {

        public final SharedPreferences store;

        Prefs(SharedPreferences store) {
            this.store = store;
        }

        /** Records whether an app-open ad has just been dismissed (KEY_APP_OPEN_DISMISSED). */
        public void setAppOpenDismissed(boolean dismissed) {
            store.edit().putBoolean("KEY_APP_OPEN_DISMISSED", dismissed).apply();
        }
    }
}
