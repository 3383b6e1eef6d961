// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): a
// local store of the app's own defaults, fetched and activated at once without network.
package la;

import f3.i_2;

public final class g {

    private static final g INSTANCE = new g();

    private g() {
    }

    /** getInstance. */
    public static g b() {
        return INSTANCE;
    }

    /** fetchAndActivate: nothing is fetched, so the defaults stay active and the task succeeds. */
    public i_2<Boolean> i() {
        return new i_2<>(Boolean.TRUE, null);
    }
}
