/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

/** Why a scanner start failed, as logged. */
public enum ScannerErrorCode {
    LOW_MEMORY,
    GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
    UNKNOWN_ERROR
}
