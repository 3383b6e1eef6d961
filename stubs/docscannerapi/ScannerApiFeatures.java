/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package docscannerapi;

import gmscommon.ApiFeature;

/** The scanner's module feature. */
public final class ScannerApiFeatures {

    public static final ApiFeature SCANNER_FEATURE = new ApiFeature("mlkit_docscan_ui", 1L);

    private ScannerApiFeatures() {
    }
}
