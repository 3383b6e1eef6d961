// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): a
// local store of the app's own defaults, fetched and activated at once without network.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing is fetched, so the defaults stay active and the task succeeds. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.TRUE);
    }
}
