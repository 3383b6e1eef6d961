package consent

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/**
 * The consent step (Google's User Messaging Platform): updates the consent information when
 * created and, when a form is available, loads it for the splash to show.
 */
class ConsentManager(activity: Activity) {

    private val state = MutableStateFlow<ConsentState>(ConsentPending)

    val consentState: StateFlow<ConsentState> = state

    init {
        val info = UserMessagingPlatform.getConsentInformation(activity)
        info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            if (info.isConsentFormAvailable) {
                UserMessagingPlatform.loadConsentForm(activity, { form ->
                    state.value = ConsentFormLoaded(form)
                }, { error ->
                    Logger.info("Consent form not loaded: %s", error.message)
                    state.value = ConsentNoForm
                })
            } else {
                state.value = ConsentNoForm
            }
        }, { error ->
            Logger.info("Consent update failed: %s", error.message)
            state.value = ConsentNoForm
        })
    }
}
