// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.InitializationStatus):
// the state of the SDK's start. The stand-in starts no mediation adapters, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
