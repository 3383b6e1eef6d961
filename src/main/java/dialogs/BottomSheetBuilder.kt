package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import pdf.pdfreader.pdfviewer.pdfeditor.R

/**
 * Builds a bottom sheet that asks one question: a title, a message and two buttons, whose taps
 * go to [listener] with the sheet.
 */
class BottomSheetBuilder {

    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var isCancelable: Boolean = true
    var listener: Listener? = null

    /** Told which button of the sheet was tapped. */
    interface Listener {
        fun onPositive(dialog: Dialog)
        fun onNegative(dialog: Dialog)
    }

    /** The sheet, not yet shown. */
    fun create(activity: Activity): Dialog {
        val dialog = BottomSheetDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.prompt_sheet, null)
        val titleView: TextView = view.findViewById(R.id.promptTitle)
        val messageView: TextView = view.findViewById(R.id.promptMessage)
        val positive: TextView = view.findViewById(R.id.promptPositive)
        val negative: TextView = view.findViewById(R.id.promptNegative)
        titleView.text = title
        messageView.text = message
        positive.text = positiveText
        negative.text = negativeText
        positive.setOnClickListener { listener?.onPositive(dialog) }
        negative.setOnClickListener { listener?.onNegative(dialog) }
        dialog.setContentView(view)
        dialog.setCancelable(isCancelable)
        return dialog
    }
}
