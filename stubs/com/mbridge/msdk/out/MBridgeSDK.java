// Stand-in for the Mintegral ad SDK (com.mbridge.msdk.MBridgeSDK): keeps the user's consent
// status (1 = consent given) for ads that the stand-in never loads.
package com.mbridge.msdk.out;

import android.content.Context;

public final class MBridgeSDK {

    private int consentStatus = -1;

    MBridgeSDK() {
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }
}
