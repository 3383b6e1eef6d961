/*
 * Shows the screen for a finished conversion: onCreate reads the file name and path from the
 * launching intent's "SHARE_FILE_NAME" and "SHARE_FILE_PATH" extras, puts the name in the title
 * text and attaches a click listener to each action view. Most listeners are given this activity.
 * The companion's openNotesSheet is the way code outside the class opens the private path sheet.
 * That sheet reads filePath, so it only shows the real path once onCreate has stored the extras.
 */
package elvibex.filereader.office.pdf.word

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import elvibex.filereader.office.pdf.word.DocsReader.fc.hslf.usermodel.MenuItemClickListener

import base.BaseActivity
import base.EmailClickListener
import base.CancelClickListener
import base.LoveItClickListener
import base.NavigationClickListener
import base.NotReallyClickListener
import base.OpenFileClickListener
import base.PathClickListener
import base.PdfAdClickListener
import base.PdfViewClickListener
import base.PrintClickListener
import base.SaveToDriveClickListener
import base.SetPassClickListener
import base.ViewPdfClickListener

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import logging.Logger

import pdf.pdfreader.pdfviewer.pdfeditor.R

class ConvertToPdfActivity : BaseActivity() {
    /**
     * Both fields start empty and are set once in onCreate; an empty value means the extra was
     * absent.
     */
    var   fileName:String = ""
    var   filePath:String = ""

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun openNotesSheet(activity: ConvertToPdfActivity) {
            activity.showNotesBottomSheet()
        }
    }
    @Keep
    private fun showNotesBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        // A null root leaves the view's layout parameters to the dialog once setContentView adds
        // it.
        val view: View = LayoutInflater.from(applicationContext).inflate(R.layout.bottom_sheet_show_notes, null)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        try {
            // The view's parent is the bottom sheet container that BottomSheetDialog sets up.
            // Forcing STATE_EXPANDED opens the sheet at full height rather than its peek height.
            // Any failure here is swallowed, so the sheet still shows at its default height.
            val frameLayout = view.parent as View
            val behavior = BottomSheetBehavior.from(frameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Throwable) {
        }
        val  idBtnDone =view.findViewById<AppCompatButton>(R.id.idBtnDone)
        val  idtextViewNotes =view.findViewById<TextView>(R.id.idNotesText)

        val  idtextViewNotesHeading =view.findViewById<TextView>(R.id.idtextViewNotesHeading)
        // The sheet's layout is reused for the path, so the heading is replaced before the text is
        // filled in.
        idtextViewNotesHeading.text = "Path"
        try {
            // An empty path, such as when the extra was missing, shows placeholder text instead of
            // a blank field.
            if (filePath.isNotEmpty()) {
                idtextViewNotes.text = filePath
            } else {
                idtextViewNotes.text = "No notes found!"
            }

        } catch (e: Exception) {
        }
        idBtnDone.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convert_to_pdf)

        // for status bar color
        val window = this@ConvertToPdfActivity.window
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed
        // for statusBarColor to take effect. The light status bar flag switches the status bar
        // icons to dark.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = resources.getColor(R.color.status_bar_color)
        // getStringExtra returns null when the extra is missing, and the elvis operator turns that
        // into an empty string.
        fileName = intent.getStringExtra("SHARE_FILE_NAME") ?: ""
        filePath = intent.getStringExtra("SHARE_FILE_PATH") ?: ""
        // With no name, the layout's own text stays in place.
        if(!fileName.equals(""))
        {
            val idTextViewPdfConvertImage = findViewById<TextView>(R.id.idTextViewPdfConvertImage)
            idTextViewPdfConvertImage.text = fileName
        }
        Logger.debug("getIntentData-->$fileName-->$filePath")
        var  idTopAppBarNotes = findViewById<MaterialToolbar>(R.id.topAppBarConvertComplete)
        idTopAppBarNotes.setNavigationOnClickListener(NavigationClickListener(this@ConvertToPdfActivity))
        // This listener is built without the activity, unlike the navigation listener above.
        idTopAppBarNotes.setOnMenuItemClickListener(MenuItemClickListener())
        var  idConstraintViewPdf = findViewById<ConstraintLayout>(R.id.idConstraintViewPdf)
        var  idConstraintEmail = findViewById<ConstraintLayout>(R.id.idConstraintEmail)
        var  idConstraintPrint = findViewById<ConstraintLayout>(R.id.idConstraintPrint)
        var  idConstraintPath = findViewById<ConstraintLayout>(R.id.idConstraintPath)

        val idLinearLayoutNotReally = findViewById<LinearLayout>(R.id.idLinearLayoutNotReally)
        val idLinearLayoutLoveIt = findViewById<LinearLayout>(R.id.idLinearLayoutLoveIt)

         // Each action listener receives this activity instance rather than reading views or
         // fields itself.
         idConstraintViewPdf.setOnClickListener(ViewPdfClickListener(this@ConvertToPdfActivity))
         idConstraintEmail.setOnClickListener(EmailClickListener(this@ConvertToPdfActivity))
         idConstraintPrint.setOnClickListener(PrintClickListener(this@ConvertToPdfActivity))
         idConstraintPath.setOnClickListener(PathClickListener(this@ConvertToPdfActivity))

         idLinearLayoutNotReally.setOnClickListener(NotReallyClickListener(this@ConvertToPdfActivity))
         idLinearLayoutLoveIt.setOnClickListener(LoveItClickListener(this@ConvertToPdfActivity))

        val  idConstraintPdfAd = findViewById<ConstraintLayout>(R.id.idConstraintPdfAd)
        // The ad listener is the only view listener here created without the activity.
        idConstraintPdfAd.setOnClickListener(PdfAdClickListener())
        val  idImageViewCancel = findViewById<ImageView>(R.id.idImageViewCancel)
        idImageViewCancel.setOnClickListener(CancelClickListener(this@ConvertToPdfActivity))
        val  idConstraintSaveToDrive= findViewById<ConstraintLayout>(R.id.idConstraintSaveToDrive)
        val  idConstraint01PdfView= findViewById<ConstraintLayout>(R.id.idConstraint01PdfView)
        val  idConstraint01SetPass= findViewById<ConstraintLayout>(R.id.idConstraint01SetPass)
        val  idConstraint01OpenFile= findViewById<ConstraintLayout>(R.id.idConstraint01OpenFile)
        idConstraintSaveToDrive.setOnClickListener(SaveToDriveClickListener(this@ConvertToPdfActivity))
        idConstraint01PdfView.setOnClickListener(PdfViewClickListener(this@ConvertToPdfActivity))
        idConstraint01SetPass.setOnClickListener(SetPassClickListener(this@ConvertToPdfActivity))
        idConstraint01OpenFile.setOnClickListener(OpenFileClickListener(this@ConvertToPdfActivity))
    }
    @Keep
    fun startHome()
    {
    }
}
