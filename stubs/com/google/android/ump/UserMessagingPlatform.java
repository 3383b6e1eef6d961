// Stand-in for Google's User Messaging Platform (com.google.android.ump.UserMessagingPlatform):
// there is no consent server, so no form is ever required or loaded.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** The app's consent information (one per process). */
    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Loads the consent form; the stand-in has none and reports the failure on the main looper. */
    public static void loadConsentForm(@NonNull Context context,
                                       @NonNull OnConsentFormLoadSuccessListener successListener,
                                       @NonNull OnConsentFormLoadFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> failureListener.onConsentFormLoadFailure(
                new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form is available.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(@NonNull FormError formError);
    }
}
