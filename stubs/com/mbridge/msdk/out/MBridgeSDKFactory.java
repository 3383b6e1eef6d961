// Stand-in for the Mintegral ad SDK (com.mbridge.msdk.out.MBridgeSDKFactory): the SDK object,
// which only keeps the consent status the app gives it, as there is no ad network to tell.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
