package viewer

import android.view.View
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Leaves the document's title popup up for a moment, then fades it out. */
class HideTitlePopupTask(
    private val activity: PDFReaderActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        val popup = activity.documentTitle
        popup.animate().setListener(null).alpha(0f).setDuration(200L).withEndAction { popup.visibility = View.GONE }
    }
}
