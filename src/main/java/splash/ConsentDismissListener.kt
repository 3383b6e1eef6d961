package splash

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the splash flow once the user closes the consent form. */
class ConsentDismissListener(private val continuation: Continuation<Unit>) :
    ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        continuation.resume(Unit)
    }
}
