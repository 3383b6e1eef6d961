package ad;

import android.content.Context;

import base.AppPreferences;

/** The ads switches: whether ads are off for this user, and each placement's remote on/off flag. */
public final class AdSwitches {

    private AdSwitches() {
    }

    /** Whether ads are off for this user (bought removal): the ads switch of the other screens. */
    public static boolean isAdsRemoved(Context context) {
        return AppPreferences.isAdsRemoved(context);
    }

    /**
     * The remote on/off flag of an ad placement (such as inter_document_on_off). Remote Config's
     * stand-in fetches nothing and the app sets no default for these keys, so placements are on.
     */
    public static boolean isPlacementEnabled(String key) {
        return true;
    }
}
