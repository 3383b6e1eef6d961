package extra.blue.line.adsmanager;

import androidx.annotation.Keep;

/**
 * One ad placement: its AdMob and second-network unit ids (string resource ids, either may be
 * null), the native ad's media aspect ratio and AdChoices placement, and which network loads it.
 */
@Keep
public interface ADUnitType {

    Integer getAdUnitIDAM();

    void setAdUnitIDAM(Integer id);

    Integer getAdUnitIDFB();

    void setAdUnitIDFB(Integer id);

    int getMediaAspectRatio();

    void setMediaAspectRatio(int mediaAspectRatio);

    int getAdChoicesPlacement();

    void setAdChoicesPlacement(int adChoicesPlacement);

    AdsPriority getPriority();

    void setPriority(AdsPriority adsPriority);
}
