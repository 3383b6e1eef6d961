/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

/** One logged scanner event. */
public final class LogEvent {

    public final ScannerInfo scannerInfo;

    public LogEvent(LogEventBuilder builder) {
        this.scannerInfo = builder.scannerInfo;
    }
}
