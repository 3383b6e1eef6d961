// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): the error a failed ad
// load reports. The stand-in's loads all report no fill.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
