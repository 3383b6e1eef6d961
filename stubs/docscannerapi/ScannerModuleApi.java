/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package docscannerapi;

import gmsapi.OptionalApi;
import gmscommon.ApiFeature;

/** The scanner as an optional Play services module: it needs the scanner feature. */
public final class ScannerModuleApi implements OptionalApi {

    public final String moduleOptions;

    public ScannerModuleApi(String moduleOptions) {
        this.moduleOptions = moduleOptions;
    }

    @Override
    public ApiFeature[] getFeatures() {
        return new ApiFeature[]{ScannerApiFeatures.SCANNER_FEATURE};
    }
}
