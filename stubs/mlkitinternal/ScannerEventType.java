/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

/** Scanner events that are logged. */
public enum ScannerEventType {
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
}
