// Stand-in for Firebase's Remote Config entry (Firebase.remoteConfig): hands out the Remote Config
// stand-in la.g.
package ba;

import la.g;

public final class a_2 {

    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** The Remote Config instance. */
    public g a() {
        return g.b();
    }
}
