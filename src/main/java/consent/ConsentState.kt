package consent

import com.google.android.ump.ConsentForm

/** Where the consent step stands for this launch. */
sealed interface ConsentState

/** The consent update is still running. */
object ConsentPending : ConsentState

/** No form to show: consent is not required, or the update or the form load failed. */
object ConsentNoForm : ConsentState

/** A consent form is loaded and waits to be shown. */
class ConsentFormLoaded(val form: ConsentForm) : ConsentState
