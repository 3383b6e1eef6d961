/*
 * Reads and writes int and boolean values in the app's default SharedPreferences. Instances come
 * from the constructor, Companion.create or getInstance, and each call builds a new store over the
 * same default preferences. The one-argument getters go through the $default bridges. When bit 2
 * of the mask is set, those bridges replace the passed default with -1 for ints or false for
 * booleans.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    /**
     * Built with a null marker, which only selects the public constructor.
     */
    public static final Factory Companion = new Factory(null);
    private final Context appContext;
    private SharedPreferences prefs;

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PreferenceStore create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new PreferenceStore(context);
        }
    }

    public PreferenceStore(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
        this.prefs = defaultSharedPreferences;
    }

    /** Kotlin callers' name for Companion.create. */
    public static PreferenceStore getInstance(Context context) {
        return Companion.create(context);
    }

    /** The one-argument form Kotlin callers use: a missing key reads as -1, as the bridge says. */
    public final int getInt(String key) {
        // The 0 passed here is ignored by the bridge because the mask is 2.
        return getInt$default(this, key, 0, 2, null);
    }

    private final void requireKey(String key) {
        Objects.requireNonNull(key);
    }

    public final boolean getBoolean(String key, boolean def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getBoolean(key, def);
    }

    // Default-argument bridge: bit 2 of the mask selects the default value.
    public static boolean getBoolean$default(PreferenceStore store, String key, boolean def, int mask, Object marker) {
        if ((mask & 2) != 0) {
            def = false;
        }
        return store.getBoolean(key, def);
    }

    public final int getInt(String key, int def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getInt(key, def);
    }

    /**
     * With mask 2, getInt$default(store, "k", 5, 2, null) returns the stored value or -1; with
     * mask 0 it falls back to 5.
     */
    public static int getInt$default(PreferenceStore store, String key, int def, int mask, Object marker) {
        if ((mask & 2) != 0) {
            def = -1;
        }
        return store.getInt(key, def);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        requireKey(key);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // failed disk write is not reported to the caller.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        requireKey(key);
        this.prefs.edit().putInt(key, value).apply();
    }

    /** getBoolean with its default, false. */
    public final boolean getBoolean(String key) {
        return getBoolean$default(this, key, false, 2, null);
    }
}
