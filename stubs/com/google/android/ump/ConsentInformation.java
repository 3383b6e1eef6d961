// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentInformation): the
// update succeeds at once and finds that no consent is required and no form is available.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class ConsentInformation {

    private boolean updated;

    ConsentInformation() {
    }

    /** Asks for the user's consent status; the success listener hears on the main looper. */
    public void requestConsentInfoUpdate(@NonNull Activity activity,
                                         @NonNull ConsentRequestParameters params,
                                         @NonNull OnConsentInfoUpdateSuccessListener successListener,
                                         @NonNull OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    /** Whether a form waits to be shown: never here, as consent is not required. */
    public boolean isConsentFormAvailable() {
        return false;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}
