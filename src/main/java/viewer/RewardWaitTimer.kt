package viewer

import android.os.CountDownTimer
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity

/**
 * Waits up to [millis] for the signature's rewarded ad, checking each second. The wait ends
 * early when the ad has arrived; either way [onTimeout] then runs (RewardTimeoutAction, which
 * shows the ad if there is one and saves otherwise).
 */
class RewardWaitTimer(
    private val activity: PDFReaderActivity,
    private val onTimeout: () -> Unit,
    millis: Long
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity.rewardedAd != null) {
            cancel()
            endWait()
        }
    }

    override fun onFinish() {
        endWait()
    }

    private fun endWait() {
        // onResume restarts countDownTimer, so a finished wait is cleared: otherwise each return
        // to the screen would run onTimeout again.
        if (activity.countDownTimer === this) {
            activity.countDownTimer = null
        }
        onTimeout()
    }
}
