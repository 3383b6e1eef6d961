/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package docscanner;

import android.os.Binder;

/** The binder the scanner screen may call back on; the stand-in screen never calls it. */
public final class ScannerCallbacksBinder extends Binder {
}
