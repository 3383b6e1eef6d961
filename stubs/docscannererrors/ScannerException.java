/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package docscannererrors;

/** Why the scanner cannot start. */
public final class ScannerException extends Exception {

    public ScannerException(String message) {
        super(message);
    }
}
