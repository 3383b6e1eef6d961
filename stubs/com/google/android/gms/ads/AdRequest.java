// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a request carries
// nothing, since no ad server is asked.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {

    /** The error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
