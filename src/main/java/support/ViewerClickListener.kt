/*
 * Each tap builds a dialog with a number field. On OK the text is parsed, and a page within
 * 1..pageCount is scrolled to and loaded by its index from 0. Any other input is ignored and the
 * dialog just closes.
 */
package support

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.artifex.mupdf.mini.PdfViewActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R

/** A tap on the scroll handle asks for a page number and goes to that page. */
class ViewerClickListener(private val activity: PdfViewActivity, private val which: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val input = EditText(activity)
        // Digits only, but empty or overflowing text still makes toIntOrNull return null.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.hint = activity.getString(R.string.go_to_page_hint, PdfViewActivity.pageCount)
        AlertDialog.Builder(activity)
            .setTitle(R.string.go_to_page)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val page = input.text.toString().toIntOrNull()
                // For example, with pageCount 12, "12" goes to index 11, while "0" or "13" does
                // nothing.
                if (page != null && page in 1..PdfViewActivity.pageCount) {
                    activity.pageView.scrollToPage(page - 1)
                    activity.pageView.loadPage(page - 1)
                }
            }
            .show()
    }
}
