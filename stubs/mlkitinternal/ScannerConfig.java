/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

/** Builder of the scanner's logging details. */
public final class ScannerConfig {

    public String loggingOptions;
}
