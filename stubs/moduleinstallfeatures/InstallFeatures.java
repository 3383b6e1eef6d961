/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package moduleinstallfeatures;

import gmscommon.ApiFeature;

/** The module install service's feature. */
public final class InstallFeatures {

    public static final ApiFeature INSTALL = new ApiFeature("module_install", 1L);

    private InstallFeatures() {
    }
}
