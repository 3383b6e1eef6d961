// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.
// OnInitializationCompleteListener): hears that the SDK has started.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
