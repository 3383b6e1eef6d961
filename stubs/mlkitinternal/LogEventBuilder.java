/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

/** Builds a LogEvent. */
public final class LogEventBuilder {

    public ScannerInfo scannerInfo;
}
