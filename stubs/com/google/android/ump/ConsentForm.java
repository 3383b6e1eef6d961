// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentForm): a loaded
// consent form. The stand-in never loads one.
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ConsentForm {

    /** Shows the form; the listener hears when the user closes it. */
    void show(@NonNull Activity activity, @NonNull OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
