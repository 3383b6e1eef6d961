package extra.blue.line.adsmanager;

import androidx.annotation.Keep;

/**
 * Which ad network loads a placement. Every placement in ADUnitPlacements uses ADMOB.
 */
@Keep
public enum AdsPriority {
    ADMOB
}
