package signature

import android.app.Activity
import java.io.File

/**
 * Runs when the signing job ends: on the main thread, a job that succeeded hands the signed file
 * to onSuccess; one that failed (its error went to SigningErrorHandler) leaves no half-written
 * or empty file behind.
 */
class SigningCompletionHandler(
    private val activity: Activity,
    private val out: File,
    private val onSuccess: (File) -> Unit,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        activity.runOnUiThread {
            if (cause == null) {
                onSuccess(out)
            } else {
                out.delete()
            }
        }
    }
}
