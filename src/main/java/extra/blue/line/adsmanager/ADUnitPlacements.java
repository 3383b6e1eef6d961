/*
 * Lists the app's ad placements. Each constant holds an AdMob string resource ID, an optional
 * second resource ID, a media aspect ratio, an ad-choices placement and a network priority.
 * Loaders read the priority first and then turn the resource ID into a unit string with
 * Context.getString. All fields have setters, and each constant is a single instance per process,
 * so a value changed at runtime applies to every caller of that placement. Every constant below
 * starts with a null second ID, ratio 2, placement 1 and ADMOB priority.
 */
package extra.blue.line.adsmanager;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@Keep
public enum ADUnitPlacements implements ADUnitType {
    MM_HOME_NATIVE_AD(
            R.string.mm_native_am,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    INTER_SPLASH_AD(
            R.string.media_inter_am,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    INTER_OPEN_PDF_AD(
            R.string.open_pdf_inter_am,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    REWARDED_VIDEO_SIGNATURE_AD(
            R.string.signature_rewarded_video_am,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    LANGUAGE_NATIVE_AD(
            R.string.language_native_am,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    MAIN_BANNER(
            R.string.main_banner,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    CREATE_PDF_BANNER(
            R.string.create_pdf_banner,
            null,
            2,
            1,
            AdsPriority.ADMOB
    ),

    VIEWER_BANNER(
            R.string.viewer_banner,
            null,
            2,
            1,
            AdsPriority.ADMOB
    );

    @Override
    public void setPriority(AdsPriority adsPriority) {
        // Changing the priority changes which branch the interstitial loader takes for this
        // constant. Any priority other than ADMOB makes it load nothing.
        this.priority = adsPriority;
    }

    /**
     * Nullable string resource ID. When it is null, the interstitial loader skips the request and
     * invokes no callback.
     */
    private Integer adUnitIDAM;
    /**
     * Null for every constant declared here and never read by the loaders shown.
     */
    private Integer adUnitIDFB;
    private int mediaAspectRatio;
    private int adChoicesPlacement;
    private AdsPriority priority;


    /**
     * Both IDs are string resource IDs, not unit strings. They are resolved later against a
     * Context.
     */
    ADUnitPlacements(@StringRes Integer adID,
                     @StringRes Integer adIDF,
                     int mediaAspectRatio,
                     int adChoicesPlacement,
                     AdsPriority priority) {
        this.adUnitIDAM = adID;
        this.adUnitIDFB = adIDF;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }


    @Override
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Override
    public Integer getAdUnitIDAM() {
        return adUnitIDAM;
    }

    @Override
    public Integer getAdUnitIDFB() {
        return adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Override
    public AdsPriority getPriority() {
        return priority;
    }

    @Override
    public void setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    @Override
    public void setAdUnitIDAM(Integer id) {
        this.adUnitIDAM = id;
    }

    @Override
    public void setAdUnitIDFB(Integer id) {
        this.adUnitIDFB = id;
    }

    @Override
    public void setMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }


}
