/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package moduleinstallimpl;

import java.util.List;

import gmscommon.ApiFeature;

/** The features a module install asks for. */
public final class FeatureRequest {

    public final List<ApiFeature> features;

    public final boolean urgent;

    public final String sessionId;

    public final String callingPackage;

    public FeatureRequest(List<ApiFeature> features, boolean urgent, String sessionId, String callingPackage) {
        this.features = features;
        this.urgent = urgent;
        this.sessionId = sessionId;
        this.callingPackage = callingPackage;
    }
}
