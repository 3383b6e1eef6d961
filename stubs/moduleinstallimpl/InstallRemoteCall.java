/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package moduleinstallimpl;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import docscannerapi.ScannerApiFeatures;
import gmscommon.ApiFeature;
import moduleinstall.ModuleAvailability;

/**
 * The install request as run by the module install service. In this build the scanner module is
 * the stand-in screen shipped with the app, so its feature is always there; any other feature is
 * not, and the call fails.
 */
public final class InstallRemoteCall implements RemoteCall<ModuleInstallApiClient, ModuleAvailability> {

    private final ModuleInstallApiClient client;

    private final FeatureRequest request;

    public InstallRemoteCall(ModuleInstallApiClient client, FeatureRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void accept(ModuleInstallApiClient client, TaskCompletionSource<ModuleAvailability> result) {
        for (ApiFeature feature : request.features) {
            if (!feature.name.equals(ScannerApiFeatures.SCANNER_FEATURE.name)) {
                result.setException(new IllegalStateException("No module provides " + feature.name));
                return;
            }
        }
        result.setResult(new ModuleAvailability(0, true));
    }
}
