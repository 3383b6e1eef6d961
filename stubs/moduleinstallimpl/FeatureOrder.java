/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package moduleinstallimpl;

import java.util.Comparator;

import gmscommon.ApiFeature;

/** Orders features by name, then version, so that a feature set holds each once. */
public final class FeatureOrder {

    public static final Comparator<ApiFeature> COMPARATOR = (a, b) -> {
        int byName = a.name.compareTo(b.name);
        return byName != 0 ? byName : Long.compare(a.version, b.version);
    };

    private FeatureOrder() {
    }
}
