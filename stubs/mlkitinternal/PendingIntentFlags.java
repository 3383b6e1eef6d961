/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package mlkitinternal;

import android.content.ClipData;

/** PendingIntent flag checks and the blank clip filled into immutable intents. */
public final class PendingIntentFlags {

    public static final ClipData EMPTY_CLIP_DATA = ClipData.newIntent("", new android.content.Intent());

    private PendingIntentFlags() {
    }

    /** True when every bit of mask is set in flags. */
    public static boolean hasFlags(int flags, int mask) {
        return (flags & mask) == mask;
    }
}
