/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

import com.google.android.gms.internal.ads.ls;

/** The scanner's logging details for one event. */
public final class ScannerInfo {

    public final String loggingOptions;

    public ScannerInfo(ls config) {
        this.loggingOptions = config.a;
    }
}
