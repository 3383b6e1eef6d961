/*
 * Adds a readable and settable g value to ADUnitType for banner placements.
 */
package extra.blue.line.adsmanager;

import androidx.annotation.Keep;

import o5.g;

@Keep
public interface BannerADUnit extends ADUnitType {

    g getAdSizeAM();

    void setAdSizeAM(g adSize);

}
