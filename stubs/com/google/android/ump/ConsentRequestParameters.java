// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentRequestParameters):
// the options of a consent update; the app sets none.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
