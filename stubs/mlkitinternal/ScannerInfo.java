/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

/** The scanner's logging details for one event. */
public final class ScannerInfo {

    public final String loggingOptions;

    public ScannerInfo(ScannerConfig config) {
        this.loggingOptions = config.loggingOptions;
    }
}
