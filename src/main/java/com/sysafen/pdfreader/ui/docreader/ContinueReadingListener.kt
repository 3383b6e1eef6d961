package com.sysafen.pdfreader.ui.docreader

import android.app.Dialog
import dialogs.BottomSheetBuilder

/**
 * The "continue reading?" sheet's buttons: continue opens the page the reader was on last time
 * ([pageIndex] counts from 1, as in DocxViewerActivity's own sheet), discard only closes the sheet.
 */
class ContinueReadingListener(
    private val activity: DocReaderActivity,
    private val pageIndex: Int
) : BottomSheetBuilder.Listener {

    override fun onPositive(dialog: Dialog) {
        activity.control!!.appControl.showPage(pageIndex - 1, 1)
        dialog.dismiss()
    }

    override fun onNegative(dialog: Dialog) {
        dialog.dismiss()
    }
}
