/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package moduleinstallimpl;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The module install service's client: runs a call and answers through a Task. */
public final class ModuleInstallApiClient {

    public final Context context;

    public ModuleInstallApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Runs the call (method 0 is a read) and returns its task. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task doCall(int method, TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        call.run(this, source);
        return source.getTask();
    }
}
