/*
 * Hosts a viewer for office documents. It takes a file either from another app's VIEW or SEND
 * intent, copying the content into app storage, or from the app's own launch extras. It then
 * classifies the file as word, spreadsheet or presentation and hands it to MainControl, which
 * renders into an AppFrame inside the layout. onCreate builds the control and frame and posts
 * loadDocument, which runs init, openFile and createView and then wires the toolbar in clicks, so
 * applicationType is known before any visibility depends on it. The activity also answers the
 * engine's IMainFrame queries and action codes, and acts as its BooleanCallback to offer the last
 * read page kept in SharedPreferences. Further features render pages to bitmaps for PDF export or
 * printing, switch night-mode backgrounds, search in the background and drive slide shows through
 * the control's action values.
 */
package elvibex.filereader.office.pdf.word.DocsReader.officereader

import elvibex.filereader.office.pdf.word.DocsReader.common.IOfficeToPicture
import elvibex.filereader.office.pdf.word.DocsReader.fc.util.IOUtils
import elvibex.filereader.office.pdf.word.DocsReader.macro.DialogListener
import elvibex.filereader.office.pdf.word.DocsReader.res.ResKit
import elvibex.filereader.office.pdf.word.DocsReader.ss.sheetbar.SheetBar
import elvibex.filereader.office.pdf.word.DocsReader.system.DocsLoading
import elvibex.filereader.office.pdf.word.DocsReader.system.FileKit
import elvibex.filereader.office.pdf.word.DocsReader.system.IControl
import elvibex.filereader.office.pdf.word.DocsReader.system.IMainFrame
import elvibex.filereader.office.pdf.word.DocsReader.system.MainControl
import elvibex.filereader.office.pdf.word.DocsReader.utils.FileUtils
import elvibex.filereader.office.pdf.word.utils.ImageFile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.sysafen.pdfreader.core.view.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import pdf.pdfreader.pdfviewer.pdfeditor.R

import timber.log.Timber

import base.BaseActivity
import callbacks.BooleanCallback
import callbacks.ScanCallback
import dialogs.LoadingDialog
import fileinfo.ImageFileUtils
import printing.PdfPrintAdapter
import utility.AppUtils

/**
 * Subclasses can override docListener, onPdfConverted, moreDocumentOption,
 * continueReadingBottomSheet, showAD and scanFile; the other members are final.
 */
open class DocxViewerActivity : BaseActivity(), IMainFrame, BooleanCallback {
    internal var actionBar: ConstraintLayout? = null
    private var appFrame: AppFrame? = null
    private var application: Application? = null
    private var bottomBar: SheetBar? = null
    internal var bottomNav: View? = null
    internal var bottomNavLayout: ConstraintLayout? = null
    /**
     * Created in onCreate with docListener(). dispose disposes it and sets it to null, after which
     * the many !! dereferences in the handlers would throw.
     */
    @JvmField
    var control: MainControl? = null
    /**
     * Display name used by the toolbar, sharing and the properties sheet. In the external-intent
     * branches of init it is first set as a side effect of getFilePathFromExternalAppsURI and then
     * replaced with imageFile's name.
     */
    @JvmField
    var fileName: String? = null
    internal var fileNameTextView: TextView? = null
    /**
     * Path handed to the engine: the copy under filesDir for external intents, or the
     * KEY_SELECTED_FILE_URI extra for in-app launches. If it is still null when openFile runs,
     * openFile derives it from the intent's data string.
     */
    @JvmField
    var filePath: String? = null
    /**
     * Assigned first thing in init. receivedUri dereferences it with !!, so that property may only
     * be read after init has started.
     */
    internal var receivedIntent: Intent? = null
    /** The document another app hands over: a VIEW intent's data or a SEND intent's stream. */
    private val receivedUri: Uri?
        get() = receivedIntent!!.data ?: receivedIntent!!.getParcelableExtra(Intent.EXTRA_STREAM)
    internal var forwardBackwardLayout: ConstraintLayout? = null
    private var fullscreen = false
    private var gapView: View? = null
    @JvmField
    var imageFile: ImageFile? = null
    private var isDispose = false
    private var isThumbnail = false
    internal var layout: ConstraintLayout? = null
    @JvmField
    var loadingOverly: View? = null
    private var mainFrameLayout: FrameLayout? = null
    /**
     * Toggled by markFile whenever the engine sends the matching action code.
     */
    private var marked = false
    @JvmField
    protected var nativeAdContainerView: FrameLayout? = null
    @JvmField
    var progressBar: ProgressBar? = null
    internal var searchBar: ConstraintLayout? = null
    internal var searchText: EditText? = null
    internal var slideShow: FloatingActionButton? = null
    /**
     * Extension with its leading dot, e.g. ".docx". The search-close and back handlers test it
     * with contains("xls"), which also matches ".xlsx" and ".xlsm".
     */
    @JvmField
    var tempFileExtension: String? = null
    private var tempFilePath: String? = null
    private var toast: Toast? = null
    internal var topAppToolbar: View? = null
    private var window: Window? = null
    /**
     * Cancel flag shared by createPdf and printDocument. Each conversion resets it to false, and
     * the LoadingDialog callback sets it; true makes onPostExecute drop the result. Because there
     * is one field, two conversions running together would share it.
     */
    private var isContinue = false
    /**
     * Starts true, meaning the top toolbar is shown; enableDisableFullScreen flips it on every
     * call that isn't blocked by search.
     */
    @JvmField
    var isFullScreen: Boolean? = true
    /**
     * Stays -1 until createView runs. It then holds 0 for word and text files, 1 for spreadsheets
     * and 2 for presentations; a path ending in "pdf" leaves it unchanged. clicks, the menus,
     * printing and the slide-show checks all branch on it.
     */
    @JvmField
    var applicationType = -1
    private var windowManager: WindowManager? = null
    private var wmParams: WindowManager.LayoutParams? = null
    private var writeLog = true
    /**
     * Becomes true only after a VIEW or SEND file has been resolved and copied without an
     * exception. It decides how the last page is keyed: by filePath for in-app opens, or by the
     * path FileUtils resolves from receivedUri otherwise.
     */
    private var thirdPartyIntent = false
    /**
     * Color int the engine reads through getViewBackground. clicks and both night-mode toggles
     * overwrite it. It is typed Any? because the toggles apply it either as a color or as a
     * Drawable.
     */
    private var backgroundColor: Any? = Color.GRAY
    /**
     * While true, enableDisableFullScreen only logs and changes nothing, so taps on the page don't
     * hide bars during a search.
     */
    private var isSearchVisible: Boolean? = false
    /**
     * Set to false when back closes the search bar or a slide show, and to true when back leaves
     * the document.
     */
    @JvmField
    var isBack: Boolean? = false
    internal var isSaved: Boolean? = false
    /**
     * Last page read in init for in-app files; forced to 0 when restoring throws.
     */
    internal var currentPageNo = 0

    /**
     * Registers an IOfficeToPicture with the control that hands out one reusable ARGB_8888 bitmap.
     * Its callBack only logs the size of what was rendered, and a null bitmap there is caught and
     * logged.
     */
    private fun backgroundOTP() {
        control!!.setOffictToPicture(object : IOfficeToPicture {
            private var bitmap: Bitmap? = null
            override fun callBack(bitmap: Bitmap?) {
                try {
                    Timber.d(
                        "backgroundOTP--->" + bitmap!!.height + "," + bitmap.width
                    )
                } catch (e: Throwable) {
                    Timber.d("Save Bitmap Exception--->>%s", e.message)
                }
            }

            // Reuses the cached bitmap while the requested size stays the same. For example, two
            // 800x600 requests return the same object; a following 1024x768 request recycles it
            // and allocates a new one.
            override fun getBitmap(width: Int, height: Int): Bitmap? {
                // A zero width or height returns null without touching the cache.
                if (width != 0 && height != 0) {
                    if (bitmap == null || bitmap!!.width != width || bitmap!!.height != height) {
                        bitmap?.recycle()
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    }
                    return bitmap
                }
                return null
            }

            override fun setModeType(type: Byte) {}
            override fun getModeType(): Byte {
                return 1
            }

            override fun isZoom(): Boolean {
                return false
            }

            override fun dispose() {}
        })
    }

    /**
     * Stores the current view index under the path FileUtils resolves from receivedUri. This is
     * the same key restoreReceivedFileLastPage and myCallBack read for externally opened files.
     * Any exception is only logged.
     */
    private fun saveReceivedFileLastPage() {
        try {
            saveLastPage(
                FileUtils.getPath(this, receivedUri),
                control!!.currentViewIndex
            )
        } catch (e: java.lang.Exception) {
            Timber.d("control.getPageNo()->3->" + e.message)
        }
    }

    /**
     * Looks up the saved index for the received file and passes it to the control with this
     * activity as the callback. init runs this on a background thread. A null real path is only
     * logged, and the lookup still goes ahead with that null key.
     */
    private fun restoreReceivedFileLastPage() {
        try {
            val realPath = FileUtils.getPath(this, receivedUri)
            Timber.d("realPath--->>%s", realPath)
            if (realPath == null) {
                Timber.d("realPath--->realPath == null>%s", realPath)
            }
            control!!.setBoolCallback(this, getLastPage(realPath))
        } catch (e: java.lang.Exception) {
            Timber.d("control.getPageNo()->3->" + e.message)
        }
    }

    /**
     * Does nothing when the control is gone. onBackPressed calls it after restoring the bars and
     * leaving fullScreen.
     */
    fun exitSlideShow() {
        if (control != null) {
            // Ends the running slide show
            control!!.actionEvent(1358954498, null)
        }
    }

    /**
     * For anything other than a presentation this is false without asking the control. For a
     * presentation it is the control's Boolean action value, or false when that value is null.
     */
    private val isSlideShowMode: Boolean
        get() {
            var slideshow = false
            if (control != null && applicationType == 2) {
                val result = control!!.getActionValue(1358954496, null)
                if (result != null) {
                    slideshow = result as Boolean
                }
            }
            return slideshow
        }

    /**
     * Returns -1 when there is no control or the value is null. getSlideNote returns null for
     * anything below 1, so the notes sheet then shows nothing new.
     */
    private val currentSlideNumber: Int
        get() {
            val mainControl = control ?: return -1
            val result = mainControl.getActionValue(536870924, null)
            return if (result != null) {
                result as Int
            } else -1
        }

    /**
     * Returns -1 when there is no control or the value is null. printDocument treats a negative
     * count as nothing to print, and beginSlideShow uses the count as its upper bound.
     */
    fun getSlidesCount(): Int {
        val mainControl = control ?: return -1
        val result = mainControl.getActionValue(536870923, null)
        return if (result != null) {
            result as Int
        } else -1
    }

    /**
     * Hides the search bar and the bottom nav before the control switches to the slide show; with
     * no control it only logs.
     */
    private fun beginSlideShow(
        slideNumber: Int
    ) {
        var slideNumber = slideNumber
        if (control != null) {
            slideNumber =
                if (slideNumber < 1 || slideNumber > getSlidesCount()) 1 else slideNumber
            if (searchBar!!.visibility == View.VISIBLE) {
                searchBar!!.visibility = View.GONE
            }
            bottomNav!!.visibility = View.GONE
            // Starts the slide show at the given slide
            control!!.actionEvent(
                1358954497,
                if (slideNumber >= 1) slideNumber else 1
            )
            Timber.d("Main Control Is Not Null!")
        } else {
            Timber.d("Main Control Is Null!")
        }
    }

    /**
     * Looks up the toolbar, search and navigation views in the activity layout and installs their
     * handlers. It must run after createView because it sets visibility and the background from
     * applicationType. onDocumentLoaded posts it to the UI thread after init returns.
     */
    private fun clicks(forwardBackwardView: ConstraintLayout?, toolbarView: ConstraintLayout?) {
        slideShow = findViewById(R.id.fab)
        val homeButton = findViewById<ImageView>(R.id.idImageViewHome)
        val homeCloseButton = findViewById<ImageView>(R.id.idImageViewHomeClose)
        val closeSearch = findViewById<ImageView>(R.id.idImageCancel)
        val searchButton = findViewById<ImageView>(R.id.idImageSearch)
        val moreOptionButton = findViewById<ImageView>(R.id.idImageMoreOpt)
        val forwardSearch = findViewById<ImageView>(R.id.idForwardSearch)
        val backwardSearch = findViewById<ImageView>(R.id.idBackwardSearch)
        val goToPageLayout = findViewById<LinearLayout>(R.id.idLinearLayoutGoToPage)
        val shareLayout = findViewById<LinearLayout>(R.id.idLinearLayoutShare)
        val orientationLayout = findViewById<LinearLayout>(R.id.idLinearLayoutOrientation)
        val moreOptionLayout = findViewById<LinearLayout>(R.id.idLinearLayoutMoreOpt)
        val notesLayout = findViewById<LinearLayout>(R.id.idLinearLayoutNotes)
        val slideShowLayout = findViewById<LinearLayout>(R.id.idLinearLayoutSlideShow)
        val shareSecondLayout = findViewById<LinearLayout>(R.id.idLinearLayoutShare01)
        val moreOptionSecondLayout = findViewById<LinearLayout>(R.id.idLinearLayoutMoreOpt01)
        searchBar = findViewById(com.applovin.sdk.R.id.search_bar)
        actionBar = findViewById(com.applovin.sdk.R.id.action_bar)
        topAppToolbar = findViewById(R.id.idToolbarAppActivity)
        bottomNav = findViewById(R.id.idbottomNav01)
        val searchNavigation = findViewById<ConstraintLayout>(R.id.idConstrainLayoutFBSearch)
        val documentFrame = findViewById<FrameLayout>(R.id.idDocumentFrame)
        searchText = findViewById(R.id.idEditTextSearch)
        fileNameTextView = findViewById(R.id.idTextViewFileName)
        fileNameTextView!!.text = fileName
        // Spreadsheets get no search button, only word files show go-to-page, and presentations
        // swap the document nav row for the slide nav row and use black in night mode.
        if (applicationType == 1) {
            searchButton.visibility = View.GONE
        } else {
            searchButton.visibility = View.VISIBLE
        }
        if (applicationType == 0) {
            goToPageLayout.visibility = View.VISIBLE
        } else {
            goToPageLayout.visibility = View.GONE
        }
        if (applicationType == 2) {
            findViewById<View>(R.id.idLinearLayoutDocNav).visibility = View.GONE
            findViewById<View>(R.id.idLinearLayoutSlideNav).visibility = View.VISIBLE
            if (AppUtils.getInstance(this).isNightMode()) {
                backgroundColor = getColor(R.color.black)
            } else {
                backgroundColor = getColor(R.color.back_color)
            }
        } else {
            backgroundColor = getColor(R.color.back_color)
        }
        // Shares the current file through ViewUtils with the same name and path as the main share
        // button.
        shareSecondLayout.setOnClickListener {
            Timber.d("IntentUtilKTKt-->$fileName,$filePath")
            ViewUtils.shareFile(this, fileName, filePath)
        }
        moreOptionSecondLayout.setOnClickListener { moreDocumentOption() }
        notesLayout.setOnClickListener { showNotesBottomSheet() }
        val nightMode = findViewById<ImageView>(R.id.idNightMode)
        // Flips the stored night-mode flag and the toolbar icon, sets backgroundColor, then reads
        // it back through getViewBackground. It applies the value as a color or a drawable to the
        // control's view and finally invalidates the engine's view so the pages repaint.
        nightMode.setOnClickListener {
            if (AppUtils.getInstance(this).isNightMode()) {
                nightMode.setImageResource(R.drawable.ic_outline_dark_mode_24)
                AppUtils.getInstance(this).setNightMode(false)
                backgroundColor = getColor(R.color.back_color)
                val view = getControl()!!.view
                val background = viewBackground
                // If the view or the background is null, the background is left as it was, but the
                // repaint below still runs.
                if (null != view && null != background) {
                    if (background is Int) {
                        view.setBackgroundColor(background)
                    } else if (background is Drawable) {
                        view.background = background
                    }
                }
            } else {
                nightMode.setImageResource(R.drawable.ic_outline_light_mode_24)
                AppUtils.getInstance(this).setNightMode(true)
                backgroundColor = getColor(R.color.black)
                val view = getControl()!!.view
                val background = viewBackground
                if (null != view && null != background) {
                    if (background is Int) {
                        view.setBackgroundColor(background)
                    } else if (background is Drawable) {
                        view.background = background
                    }
                }
            }
            control!!.appControl.view.invalidate()
        }
        searchText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Runs on a background thread, so the change to the navigation row and the not-found
            // toast are posted with runOnUiThread. The query is lowercased with the default locale
            // before it goes to find; a thrown exception is only logged.
            private fun backgroundTaskSearch() {
                try {
                    if (control!!.find.find(searchText!!.text.toString().lowercase(Locale.getDefault()))) {
                        runOnUiThread { searchNavigation.visibility = View.VISIBLE }
                    } else {
                        runOnUiThread {
                            searchNavigation.visibility = View.GONE
                            Toast.makeText(
                                this@DocxViewerActivity,
                                getString(R.string.toast_search_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Timber.d("control.getPageNo()->3->" + e.message)
                }
            }

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search IME action is consumed. Non-empty text starts a background
                // search and hides the keyboard; empty text shows a toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchText!!.text.length > 0) {
                        val query = searchText!!.text.toString()
                        if (query.length > 0) {
                            AppUtils.runInBackground { backgroundTaskSearch() }
                            AppUtils.hideKeyboard(this@DocxViewerActivity, searchText)
                        }
                    } else {
                        Toast.makeText(
                            this@DocxViewerActivity,
                            "Enter Something to search!!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return true
                }
                return false
            }
        })
        searchText!!.addTextChangedListener(object : TextWatcher {
            // Any text shows the clear button. Clearing the field, including through setText(""),
            // hides the clear button, the result navigation row and the bottom nav.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence!!.length > 0) {
                    closeSearch.visibility = View.VISIBLE
                } else {
                    closeSearch.visibility = View.GONE
                    searchNavigation.visibility = View.GONE
                    bottomNav!!.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Saves the reading position before finishing. In-app files are saved on the UI thread
        // under filePath; external files are saved in the background under the resolved received
        // path. It then marks the document as no longer open.
        homeButton.setOnClickListener(object : View.OnClickListener {
            private fun saveReceivedFileLastPage() {
                try {
                    val path = FileUtils.getPath(this@DocxViewerActivity, receivedUri)
                    saveLastPage(path, control!!.currentViewIndex)
                } catch (e: java.lang.Exception) {
                    Timber.d("control.getPageNo()->3->" + e.message)
                }
            }

            override fun onClick(view: View?) {
                if (!thirdPartyIntent) {
                    val mainControl = control
                    if (mainControl != null) {
                        saveLastPage(filePath, mainControl.currentViewIndex)
                    }
                } else if (control != null) {
                    try {
                        AppUtils.runInBackground { saveReceivedFileLastPage() }
                    } catch (e: java.lang.Exception) {
                    }
                }
                AppUtils.getInstance(this@DocxViewerActivity).setDocumentOpened(false)
                finish()
            }
        })
        // Switches to search mode: it hides the action bar and the bottom nav, shows the search
        // bar and forces the soft keyboard. Setting isSearchVisible makes fullscreen taps inert
        // until search closes.
        searchButton.setOnClickListener {
            actionBar!!.visibility = View.GONE
            bottomNav!!.visibility = View.GONE
            searchBar!!.visibility = View.VISIBLE
            searchBar!!.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            imm?.showSoftInput(searchText, 0)
            isSearchVisible = true
        }
        slideShowLayout.setOnClickListener {
            actionBar!!.visibility = View.GONE
            beginSlideShow(1)
        }
        // Clearing the text also fires the text watcher's hide logic. Highlights are removed
        // unless the extension contains "xls", so for ".xlsx" the removal is skipped.
        closeSearch.setOnClickListener {
            searchText!!.setText("")
            if (!tempFileExtension!!.contains("xls") && !tempFileExtension!!.contains("xlsx")) {
                control!!.highlight.removeHighlight()
            }
            if (applicationType == 2) {
                bottomNav!!.visibility = View.GONE
            }
        }
        // Leaves search mode the same way back does: it hides the keyboard, restores the action
        // bar and bottom nav and clears the query and highlights.
        homeCloseButton.setOnClickListener {
            AppUtils.hideKeyboard(this, searchText)
            actionBar!!.visibility = View.VISIBLE
            searchBar!!.visibility = View.GONE
            isSearchVisible = false
            searchText!!.setText("")
            if (!tempFileExtension!!.contains("xls") && !tempFileExtension!!.contains("xlsx")) {
                control!!.highlight.removeHighlight()
            }
            bottomNav!!.visibility = View.VISIBLE
        }
        forwardSearch.setOnClickListener(object : View.OnClickListener {
            private fun backgroundTaskSearchForward() {
                try {
                    // If the first forward search returns false, it is tried once more, and that
                    // second result is ignored.
                    if (!control!!.find.findForward()) {
                        control!!.find.findForward()
                    }
                } catch (e: java.lang.Exception) {
                    Timber.d("control.getPageNo()->3->" + e.message)
                }
            }

            override fun onClick(view: View?) {
                AppUtils.runInBackground { backgroundTaskSearchForward() }
            }
        })
        backwardSearch.setOnClickListener(object : View.OnClickListener {
            private fun backgroundTaskSearchBackward() {
                try {
                    // Same retry as forward: a false result from the first backward search
                    // triggers one more call.
                    if (!control!!.find.findBackward()) {
                        control!!.find.findBackward()
                    }
                } catch (e: java.lang.Exception) {
                    Timber.d("control.getPageNo()->3->" + e.message)
                }
            }

            override fun onClick(view: View?) {
                AppUtils.runInBackground { backgroundTaskSearchBackward() }
            }
        })
        goToPageLayout.setOnClickListener { goToPageBottomSheet() }
        shareLayout.setOnClickListener {
            Timber.d("IntentUtilKTKt-->$fileName,$filePath")
            ViewUtils.shareFile(this, fileName, filePath)
        }
        // Requests the opposite of the current orientation, then calls onConfigurationChanged
        // directly; for spreadsheets that clears any search text and results.
        orientationLayout.setOnClickListener {
            val orientation = resources.configuration.orientation
            try {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                this.onConfigurationChanged(resources.configuration)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        moreOptionLayout.setOnClickListener { moreDocumentOption() }
        moreOptionButton.setOnClickListener { moreDocumentOption() }
    }

    /**
     * Writes one PDF page per bitmap inside an AsyncTask while a LoadingDialog lets the user
     * cancel. Back on the main thread, a non-empty file without a cancel goes to onPdfConverted, a
     * cancel is only logged, and anything else shows a failure toast.
     */
    @SuppressLint("StaticFieldLeak")
    private fun createPdf(
        context: Context?,
        listBitmaps: ArrayList<Bitmap>,
        pdfPath: String
    ) {
        // Reset for each run so that a cancel from an earlier conversion doesn't suppress this
        // one.
        isContinue = false
        val progressDialog = LoadingDialog(
            this,
            getString(R.string.convert_to_pdf),
            getString(R.string.converting)
        )
        val file = File(pdfPath)
        progressDialog.setCallback(BooleanCallback { isContinue = it })
        object : AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                val pdfDocument = PdfDocument()
                try {
                    for (bitmap in listBitmaps) {
                        // Each page takes its bitmap's size, so a 1080x1527 bitmap gives a
                        // 1080x1527 page. Every PageInfo is given page number 1.
                        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
                        val page = pdfDocument.startPage(pageInfo)
                        val canvas: Canvas = page.canvas
                        val paint = Paint()
                        // The white fill goes under the bitmap so that transparent pixels come out
                        // white.
                        paint.color = Color.parseColor("#ffffff")
                        canvas.drawPaint(paint)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        pdfDocument.finishPage(page)
                    }
                    // use closes the stream. An IOException is logged, and finally closes the
                    // document whether the write succeeded or not.
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                } catch (e: IOException) {
                    Timber.d("Create Pdf Exception-->>%s", e.message)
                    e.printStackTrace()
                } finally {
                    pdfDocument.close()
                }
                return null
            }

            override fun onPostExecute(unused: Void?) {
                super.onPostExecute(unused)
                // isContinue set to true means the dialog reported a cancel, so a finished file is
                // still not delivered.
                if (file.exists() && file.length() > 0 && !isContinue) {
                    onPdfConverted(file.path)
                } else if (isContinue) {
                    Timber.d("Cancel PDF creation")
                } else {
                    Toast.makeText(context, "Something went wrong creating the PDF", Toast.LENGTH_SHORT).show()
                }
                progressDialog.dialog?.dismiss()
            }
        }.execute()
    }

    /**
     * Opens the resolved path in the engine. createView runs first so that applicationType is
     * known before the control loads the file and before clicks reads it.
     */
    private fun openFile() {
        if (filePath == null) {
            filePath = receivedIntent!!.dataString.orEmpty()
            val pos = getFilePath()!!.indexOf(":")
            if (pos > 0) {
                filePath = filePath!!.substring(pos + 3)
            }
            filePath = Uri.decode(filePath)
        }
        // The title is the last path segment, or the whole path when it has no separator after
        // position 0.
        val pos = filePath!!.lastIndexOf(File.separator)
        runOnUiThread {
            if (pos > 0) {
                title = filePath!!.substring(pos + 1)
            } else {
                title = filePath
            }
        }
        val fileKit = FileKit.instance()
        // The support check is only logged; the control is asked to open the file either way.
        val valid = fileKit.isSupport(filePath)
        if (valid) {
            Timber.d("Valid File")
        }
        createView()
        Timber.d("File openFile: AppActivity------>>>>>>$filePath")
        control!!.openFile(filePath)
    }

    /**
     * Shows a bottom sheet with a numeric field for jumping to a page. The number typed is
     * one-based, and the engine's showPage takes a zero-based index.
     */
    private fun goToPageBottomSheet() {
        val goToPageBottomSheetDialog = BottomSheetDialog(
            this
        )
        val goToPageView = LayoutInflater.from(applicationContext)
            .inflate(
                R.layout.bottom_sheet_go_to_page,
                findViewById<ViewGroup>(R.id.bottomSheetContainerProp)
            )
        goToPageBottomSheetDialog.setContentView(goToPageView)
        goToPageBottomSheetDialog.setCancelable(true)
        goToPageBottomSheetDialog.show()
        val cancel =
            goToPageBottomSheetDialog.findViewById<AppCompatButton>(R.id.cancel_ID)!!
        val pageNumberInput =
            goToPageBottomSheetDialog.findViewById<EditText>(R.id.clear_all_text)!!
        val ok =
            goToPageBottomSheetDialog.findViewById<AppCompatButton>(R.id.ok_ID)!!
        pageNumberInput.inputType = InputType.TYPE_CLASS_NUMBER
        // Turns on hardware acceleration for the activity window while the sheet is open.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // Adjusts the sheet when the soft keyboard is shown or hidden
        val keyboardListener: (Boolean) -> Unit = { isVisible ->
            if (isVisible) {
                AppUtils.adjustViewForKeyboard(this, goToPageView, true)
            } else {
                AppUtils.adjustViewForKeyboard(this, goToPageView, false)
            }
        }
        // The keyboard visibility listener is attached 500 ms after the sheet is shown, and it
        // lifts the sheet's view while the keyboard is up.
        Handler(Looper.getMainLooper()).postDelayed({
            AppUtils.setKeyboardVisibilityListener(this, keyboardListener)
        }, 500)
        // Keeps the keyboard open and resizes the sheet's window around it; the page field then
        // takes focus.
        goToPageBottomSheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imm = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        imm?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        imm?.showSoftInput(pageNumberInput, 0)
        pageNumberInput.requestFocus()
        pageNumberInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only the done action is handled. Valid input moves to that page and closes the
            // sheet; the keyboard is hidden in every case.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val textStr = pageNumberInput.text.toString()
                    if (textStr.isNotEmpty()) {
                        val pageNo = textStr.toInt()
                        if (textStr.isNotEmpty()) {
                            // With 12 pages, "5" calls showPage(4, 1), and "0" or "13" shows a
                            // toast while the sheet stays open.
                            if (pageNo <= control!!.appControl.pageNo && pageNo > 0) {
                                control!!.appControl.showPage(
                                    textStr.toInt() - 1,
                                    1
                                )
                                goToPageBottomSheetDialog.cancel()
                            } else {
                                Toast.makeText(
                                    this@DocxViewerActivity,
                                    "Enter Valid Page Number  ",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@DocxViewerActivity,
                                "Enter Valid Page Number",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@DocxViewerActivity,
                            "Page No isn't empty",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    AppUtils.hideKeyboard(this@DocxViewerActivity, pageNumberInput)
                    return true
                }
                return false
            }
        })
        // Applies the same validation as the keyboard's done action: an empty field, or a number
        // outside 1 to the page count, only shows a toast.
        ok.setOnClickListener {
            val textStr = pageNumberInput.text.toString()
            if (textStr.isNotEmpty()) {
                val pageNo = textStr.toInt()
                if (textStr.isNotEmpty()) {
                    if (pageNo <= control!!.appControl.pageNo && pageNo > 0) {
                        control!!.appControl.showPage(
                            textStr.toInt() - 1,
                            1
                        )
                        goToPageBottomSheetDialog.cancel()
                    } else {
                        Toast.makeText(
                            this@DocxViewerActivity,
                            "Enter Valid Page Number  ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@DocxViewerActivity,
                        "Enter Valid Page Number",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    this@DocxViewerActivity,
                    "Page No isn't empty",
                    Toast.LENGTH_SHORT
                ).show()
            }
            AppUtils.hideKeyboard(this@DocxViewerActivity, pageNumberInput)
        }
        // Closes the sheet without moving and hides the keyboard.
        cancel.setOnClickListener {
            goToPageBottomSheetDialog.cancel()
            AppUtils.hideKeyboard(this@DocxViewerActivity, pageNumberInput)
        }
    }

    /**
     * Each file gets its own preferences entry keyed by its path. The value is a one-entry JSON
     * map from that same path to the index; for example, key "/s/a.docx" holds {"/s/a.docx":4}. A
     * new save replaces the old entry, and apply() writes asynchronously.
     */
    private fun saveLastPage(path: String?, pageIndex: Int) {
        val lastPages = HashMap<String?, Int>()
        lastPages[path] = pageIndex
        val json = Gson().toJson(lastPages)
        val prefs = this.getSharedPreferences(
            "saveLastPage",
            Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.putString(path, json).apply()
    }

    /**
     * A missing key yields "{}", so the map is empty and the result is 0.
     */
    private fun getLastPage(path: String?): Int {
        val prefs = this.getSharedPreferences(
            "saveLastPage",
            Context.MODE_PRIVATE
        )
        val storedHashMapString = prefs.getString(path, "{}")
        // Reading with a String-valued type lets Gson return the stored number 4 as the text "4".
        // toIntOrNull turns it back into 4, and text that won't parse also gives 0.
        val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
        val lastPages = Gson().fromJson<HashMap<*, *>>(
            storedHashMapString,
            type
        )
        return (lastPages[path] as String?)?.toIntOrNull() ?: 0
    }

    /**
     * Resolves which file to open from the launching intent, restores the last page and then opens
     * the file. It is called from loadDocument on the UI thread after appFrame is attached.
     */
    fun init() {
        receivedIntent = intent
        val action = intent.action
        // Another app asked to view a URI. Its content is copied into app storage so the engine
        // reads a plain file path.
        if (Intent.ACTION_VIEW == action) {
            Timber.d("tempUri If working")
            val tempUri = receivedIntent!!.data
            try {
                // The extension comes from the MIME type, with a dot in front; getMimeType returns
                // it without one.
                tempFileExtension = "." + getMimeType(this, tempUri!!)
                // Throws when the copy returns null, which lands in the catch below with filePath
                // unchanged.
                filePath = Uri.parse(getFilePathFromExternalAppsURI(this, tempUri, tempFileExtension!!)!!).toString()
                imageFile = ImageFileUtils.getImageFile(this, tempUri)
                // Prefers the name ImageFileUtils reports and falls back to the URI's last path
                // segment when imageFile is null.
                fileName = try {
                    imageFile!!.name
                } catch (e: NullPointerException) {
                    getFileName(tempUri)
                }
                Timber.d("File Details--->>" + imageFile!!.name + "," + imageFile!!.size + "," + imageFile!!.path + "," + imageFile!!.createdDate)
                Timber.d("File Uri-->> File Details--->>" + receivedIntent!!.data!!.path)
                Timber.i("onCreate: File Uri:%s", filePath)
                Timber.i("onCreate: File Mime Type:%s", tempFileExtension)
                // Reached only when every step above succeeded.
                thirdPartyIntent = true
            } catch (ex: Throwable) {
                fileName = if (null != tempUri) getFileName(tempUri) else ""
                Timber.d("Exception Found---getting Name%s", ex.message)
            }
        } else if (Intent.ACTION_SEND == action) {
            Timber.d("tempUri else if working")
            val tempUri: Uri? = getIntent().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            try {
                tempFileExtension = "." + getMimeType(this, tempUri!!)
                filePath = Uri.parse(getFilePathFromExternalAppsURI(this, tempUri, tempFileExtension!!)!!).toString()
                imageFile = ImageFileUtils.getImageFile(this, tempUri)
                fileName = try {
                    imageFile!!.name
                } catch (e: NullPointerException) {
                    getFileName(tempUri)
                }
                Timber.d("File Details--->>" + fileName + "," + imageFile!!.size + "," + imageFile!!.path + "," + imageFile!!.createdDate)
                Timber.d("onCreate: File Uri:%s", filePath)
                Timber.d("onCreate: File Mime Type:%s", tempFileExtension)
                thirdPartyIntent = true
            } catch (ex: Throwable) {
                fileName = if (null != tempUri) getFileName(tempUri) else ""
                Timber.e(ex, "Exception Found---getting Name %s", fileName)
            }
        } else {
            Timber.d("tempUri else working")
            if (null != receivedIntent) {
                filePath = receivedIntent!!.getStringExtra("KEY_SELECTED_FILE_URI")
                fileName = try {
                    receivedIntent!!.getStringExtra("KEY_SELECTED_FILE_NAME")
                } catch (e: NullPointerException) {
                    if (null != filePath) getFileName(Uri.parse(filePath)) else ""
                }
                val file = File(filePath)
                val returnUri = Uri.fromFile(file)
                // The size is stored as the file's byte length in text; the properties sheet later
                // parses it back to a number.
                imageFile = ImageFile(
                    fileName,
                    filePath,
                    file.lastModified(),
                    file.length().toString(),
                    null,
                    null
                )
                Timber.d("File Uri-->>" + returnUri + "-->>File Path--->>" + filePath)
                // The extension is taken from the last dot onward, so "/s/report.docx" gives
                // ".docx".
                tempFileExtension = filePath!!.substring(filePath!!.lastIndexOf("."))
                Timber.i("init: Extension:$tempFileExtension--Doc--")
                thirdPartyIntent = false
            }
        }
        Timber.d("Filename--->>Her->>" + filePath + "-To Uri->" + fileName)
        Log.d("AllDocs Reader", "init: filePath$filePath")
        // In-app files look up the saved index synchronously and pass it to the control with this
        // activity as the callback. External files do the lookup in the background because it
        // first resolves a path from the URI. If this throws, the control is given 0.
        try {
            if (!thirdPartyIntent) {
                currentPageNo = getLastPage(filePath)
                Timber.d("thirdPartyIntent-1->$currentPageNo-->$filePath")
                control!!.setBoolCallback(this, currentPageNo)
            } else {
                Timber.d("Filename--->>Her->>1" + filePath + "-To Uri->" + fileName)
                AppUtils.runInBackground { restoreReceivedFileLastPage() }
            }
        } catch (e: java.lang.Exception) {
            currentPageNo = 0
            control!!.setBoolCallback(this, 0)
            Timber.e(e, "Exception:")
        }
        openFile()
    }

    /**
     * For content URIs the resolver's MIME type is mapped to an extension, so "application/pdf"
     * gives "pdf". Other schemes take the extension from the path, via a file URI that
     * percent-encodes spaces, so "/s/a b.docx" gives "docx".
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        val extension: String?
        if (uri.scheme!! == ContentResolver.SCHEME_CONTENT) {
            //If scheme is a content
            val mime = MimeTypeMap.getSingleton()
            extension = mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(
                Uri.fromFile(File(uri.path)).toString()
            )
        }
        return extension
    }

    /**
     * Returns the last path segment, so "/storage/x/report.docx" gives "report.docx". A null URI,
     * a null path or a path without a slash gives null.
     */
    fun getFileName(uri: Uri?): String? {
        if (null == uri) return null
        val uriPath = uri.path
        val cut = uriPath!!.lastIndexOf('/')
        return if (cut != -1) {
            uriPath.substring(cut + 1)
        } else null
    }

    /**
     * Copies the URI's content to filesDir under its last path segment plus the extension. For
     * example, ".../docs/report" with ".pdf" becomes filesDir/report.pdf, and an existing file of
     * that name is overwritten. It returns null when there is no name or the copy fails.
     */
    @Throws(IOException::class)
    fun getFilePathFromExternalAppsURI(
        context: Context,
        uri: Uri?,
        extension: String
    ): String? {
        fileName = getFileName(uri)

        if (!TextUtils.isEmpty(fileName)) {
            val destinationFile =
                File(
                    filesDir,
                    fileName + extension
                )
            if (!copy(context, uri, destinationFile)) return null
            return destinationFile.absolutePath
        }
        return null
    }

    /**
     * Returns false when the resolver gives no stream or any exception is thrown. use closes both
     * streams on every path.
     */
    fun copy(
        context: Context,
        srcUri: Uri?,
        dstFile: File?
    ): Boolean {
        try {
            val inputStream = context.contentResolver.openInputStream(srcUri!!) ?: return false
            inputStream.use { FileOutputStream(dstFile).use { outputStream: OutputStream ->
            IOUtils.copy2(
                inputStream,
                outputStream
            )
            } }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Classifies by matching the end of the whole lowercased path, with no dot required.
     * "/s/Report.DOCX" gives 0, "/s/a.xlsm" gives 1 and "/s/a.potx" gives 2.
     */
    private fun createView() {
        val ext = filePath!!.lowercase()
        if (ext.endsWith("doc") || ext.endsWith("docx") || ext.endsWith("txt") || ext.endsWith(
                "dot"
            ) ||
            ext.endsWith("dotx") || ext.endsWith("dotm")
        ) {
            applicationType = 0
        } else if (ext.endsWith("xls") || ext.endsWith("xlsx") || ext.endsWith("xlt") || ext.endsWith(
                "xltx"
            ) ||
            ext.endsWith("xltm") || ext.endsWith("xlsm")
        ) {
            applicationType = 1
        } else if (ext.endsWith("ppt") || ext.endsWith("pptx") || ext.endsWith("pot") || ext.endsWith(
                "pptm"
            ) ||
            ext.endsWith("potx") || ext.endsWith("potm")
        ) {
            applicationType = 2
        } else if (!ext.endsWith("pdf")) {
            applicationType = 0
        }
    }

    override fun error(errorCode: Int) {}

    /**
     * Toggles the toolbar, the presentation bottom nav and the immersive system UI flags each time
     * it is called; the argument isn't read.
     */
    override fun enableDisableFullScreen(checkDisplayFullScreen: Boolean) {
        if (isSearchVisible == true) {
            Timber.d("Search is enable!!")
        } else {
            if (isFullScreen == true) {
                isFullScreen = false
                topAppToolbar!!.visibility = View.GONE
                if (applicationType == 2) {
                    bottomNav!!.visibility = View.GONE
                }
            } else {
                isFullScreen = true
                topAppToolbar!!.visibility = View.VISIBLE
                if (applicationType == 2) {
                    bottomNav!!.visibility = View.VISIBLE
                }
            }
            val fullscreen = isFullScreen == true
            val uiOptions = window!!.decorView.systemUiVisibility
            var newUiOptions = uiOptions
            // OR-ing in the flag leaves the value unchanged only when the flag is already set, so
            // this branch means immersive mode is currently on.
            if ((uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions) {
                Timber.d(packageName, "Turning immersive mode mode off. ")
            } else {
                Timber.d(packageName, "Turning immersive mode mode on.")
            }
            // XOR flips each of the three flags, so two successive calls bring the system UI back
            // to where it started.
            newUiOptions = newUiOptions xor (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            newUiOptions = newUiOptions xor (View.SYSTEM_UI_FLAG_FULLSCREEN)
            newUiOptions = newUiOptions xor (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            window!!.decorView.systemUiVisibility = newUiOptions
            try {
                // When isFullScreen has just become true, which also shows the toolbar, the
                // support action bar is hidden, and it is shown in the other case.
                val bar = supportActionBar
                if (fullscreen) {
                    bar?.hide()
                } else {
                    bar?.show()
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun showProgressBar(visible: Boolean) {
        setProgressBarIndeterminateVisibility(visible)
    }

    override fun setThumbnail(isThumbnail: Boolean) {
        this.isThumbnail = isThumbnail
    }

    override fun changeZoom() {}
    override fun changePage() {}
    /**
     * Back unwinds one stage at a time. An open search bar is closed first, then a running slide
     * show is exited, and only then is the position saved and the activity finished.
     */
    override fun onBackPressed() {
        try {
            //Search View
            if (searchBar!!.visibility == View.VISIBLE) {
                val query = searchText!!.text.toString()
                searchText!!.setText("")
                // For spreadsheets, a non-empty query resets the search results, since there is no
                // highlight to remove; other types have their highlights removed.
                if (tempFileExtension!!.contains("xls") ||
                    tempFileExtension!!.contains("xlsx")
                ) {
                    if (applicationType == 1 && query != "") {
                        searchText!!.setText("")
                        control!!.find.resetSearchResult()
                    }
                } else {
                    control!!.highlight.removeHighlight()
                }
                actionBar!!.visibility = View.VISIBLE
                bottomNav!!.visibility = View.VISIBLE
                searchBar!!.visibility = View.GONE
                isSearchVisible = false
                isBack = isSearchVisible
                return
            } else {
                // Restores the bars and portrait non-fullscreen mode before telling the control to
                // end the slide show, then returns without finishing.
                if (isSlideShowMode) {
                    //slide Show
                    actionBar!!.visibility = View.VISIBLE
                    if (applicationType == 2) {
                        bottomNav!!.visibility = View.VISIBLE
                    }
                    fullScreen(false)
                    exitSlideShow()
                    isBack = false
                    return
                } else {
                    // The position is saved under the same keys init reads: filePath for in-app
                    // files, or the received path in the background for external ones.
                    isBack = true
                    try {
                        if (!thirdPartyIntent) {
                            if (control != null && control!!.appControl != null) {
                                saveLastPage(
                                    filePath,
                                    control!!.currentViewIndex
                                )
                                Timber.d("control.getPageNo()->" + control!!.currentViewIndex)
                            }
                        } else if (control != null && control!!.appControl != null) {
                            AppUtils.runInBackground { saveReceivedFileLastPage() }
                        }
                        AppUtils.getInstance(this).setDocumentOpened(false)
                    } catch (e: Throwable) {
                        Timber.d("Throwable onBackPressed-->" + e.message)
                    }
                }
            }
        } catch (e: Throwable) {
        }
        // Reached when neither stage above returned, including after an exception swallowed by the
        // outer catch, so a failure while closing the search bar still ends the activity.
        super.onBackPressed()
    }

    /**
     * Bypasses this class's back handling, so nothing is saved and the search and slide-show
     * states are ignored.
     */
    fun destroyEngine() {
        super.onBackPressed()
    }

    /**
     * Releases the control and drops references to the frame, bottom bar and window manager.
     * Anything that touches control afterwards finds null.
     */
    override fun dispose() {
        isDispose = true
        if (control != null) {
            control!!.dispose()
            control = null
        }
        bottomBar = null
        if (appFrame != null) {
            appFrame = null
        }
        if (windowManager != null) {
            windowManager = null
            wmParams = null
        }
    }

    override fun isThumbnail(): Boolean {
        return isThumbnail
    }

    // Action ids are the engine's event codes
    override fun doActionEvent(actionID: Int, obj: Any?): Boolean {
        try {
            when (actionID) {
                0 -> {
                    onBackPressed()
                    return true
                }
                15 -> {
                    // Opens the URL held in a string resource in whatever app handles VIEW for it.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(resources.getString(R.string.sys_url_wxiwei))
                        )
                    )
                    return true
                }
                20 -> {
                    Log.e(TAG, "doActionEvent: updateToolsbarStatus--->>>Called ")
                    updateToolsbarStatus()
                    return true
                }
                // The payload is cast to String? and used as the activity title.
                25 -> {
                    val uri = obj as String?
                    this.title = uri
                    return true
                }
                268435464 -> {
                    markFile()
                    return true
                }
                805306368 -> {
                    Log.e(TAG, "doActionEvent: WP_SELECT_TEXT_ID---->>>Called")
                    Log.e(TAG, "15616--doActionEvent-->>>>")
                    Log.e(TAG, "actionEvent456456: -------->>>>actionEvent")
                    return true
                }
                1073741828 -> {
                    // The payload is cast to Int and passed to the bottom sheet bar.
                    bottomBar!!.setFocusSheetButton(obj as Int)
                    return true
                }
                536870912 -> {
                    Log.e(TAG, "doActionEvent: showSearchBar--->>>Called")
                    return true
                }
                536870913 -> {
                    fileShare()
                    return true
                }
                // These codes are acknowledged as handled without doing anything.
                536870937, 536870938, 536870939, 536870940, 536870941 -> return true
                788529152 -> return true
                788529153 -> {
                    // Like the toolbar arrows, a false result from the first search is followed by
                    // one more attempt.
                    if (!control!!.find.findBackward()) {
                        control!!.find.findBackward()
                        return true
                    }
                    Log.e(TAG, "doActionEvent1111: APP_FIND_BACKWARD")
                    return true
                }
                788529154 -> {
                    if (!control!!.find.findForward()) {
                        control!!.find.findForward()
                        Log.e(TAG, "doActionEvent: content2>>" + obj)
                        return true
                    }
                    Log.e(TAG, "doActionEvent1111: APP_FIND_FORWARD")
                    return true
                }
                else -> return false
            }
        } catch (e: java.lang.Exception) {
            Timber.d("Error While Performing Action%s", e.message)
            return true
        }
    }

    private fun markFile() {
        marked = !marked
    }

    override fun getTopBarHeight(): Int {
        return 0
    }

    override fun getBottomBarHeight(): Int {
        // Returns 0 while no bottom bar is present.
        return if (null != bottomBar) bottomBar!!.sheetbarHeight else 0
    }

    override fun getLocalString(key: String): String {
        return ResKit.instance().getLocalString(key)
    }

    override fun completeLayout() {}

    /**
     * Called once the engine has opened the file. A one-pixel strip in the background color is
     * added to appFrame first, then the engine's view fills the rest below it.
     */
    override fun openFileFinish() {
        gapView = View(applicationContext)

        gapView!!.setBackgroundColor(getColor(R.color.back_color))
        appFrame!!.addView(gapView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        val view = control!!.view
        appFrame!!.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun getControl(): IControl? {
        return control
    }

    override fun onEventMethod(
        view: View?,
        motionEvent: MotionEvent?,
        motionEvent1: MotionEvent?,
        x: Float,
        y: Float,
        eventMethodType: Byte
    ): Boolean {
        return false
    }

    /**
     * Renders every slide or page to a bitmap in the background, then builds printFile.pdf in the
     * external cache directory and hands it to the print service. Each print job overwrites the
     * previous file.
     */
    @SuppressLint("StaticFieldLeak")
    fun printDocument() {
        val pageImages = ArrayList<Bitmap?>()
        if (applicationType == 2) {
            // A negative count means the slide count could not be read, so nothing is started.
            if (getSlidesCount() < 0) {
                return
            }
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    // Slides are numbered from 1, matching getSlideToImage, which rejects anything
                    // below 1. A count of 0 gives an empty list and no print.
                    for (i in 1..getSlidesCount()) {
                        val pageImage = getSlideToImage(i)
                        pageImages.add(pageImage)
                    }
                    return null
                }

                override fun onPostExecute(result: Void?) {
                    if (pageImages.size > 0) {
                        try {
                            // externalCacheDir can be null when external storage is unavailable;
                            // the !! then throws and the empty catch skips printing.
                            val file =
                                File(externalCacheDir!!.absolutePath)
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            if (fileName!!.contains(".")) {
                                fileName!!.substring(
                                    0,
                                    fileName!!.lastIndexOf('.')
                                )
                            }
                            val pdfPath = file.path + File.separator + "printFile.pdf"
                            @Suppress("UNCHECKED_CAST")
                            printDocument(
                                this@DocxViewerActivity,
                                pageImages as ArrayList<Bitmap>,
                                pdfPath
                            )
                        } catch (ex: Throwable) {
                        }
                    }
                    super.onPostExecute(result)
                }
            }.execute()
        } else {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    // Other document types are rendered page by page through the control, from 1
                    // to its page count.
                    for (i in 1..control!!.pageNo) {
                        val pageImage = control!!.getPageBitmap(i)
                        pageImages.add(pageImage)
                    }
                    return null
                }

                override fun onPostExecute(result: Void?) {
                    if (pageImages.size > 0) {
                        try {
                            val file =
                                File(externalCacheDir!!.absolutePath)
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            if (fileName!!.contains(".")) {
                                fileName!!.substring(
                                    0,
                                    fileName!!.lastIndexOf('.')
                                )
                            }
                            val pdfPath = file.path + File.separator + "printFile.pdf"
                            @Suppress("UNCHECKED_CAST")
                            printDocument(
                                this@DocxViewerActivity,
                                pageImages as ArrayList<Bitmap>,
                                pdfPath
                            )
                        } catch (ex: Throwable) {
                        }
                    }
                    super.onPostExecute(result)
                }
            }.execute()
        }
    }

    /**
     * Renders every page on the calling thread, then writes the PDF in the background through
     * createPdf. The output goes to the PDF_FOLDER directory under external storage, named after
     * the document.
     */
    fun wordToPdfConverter() {
        val pageImages = ArrayList<Bitmap>()
        for (i in 1..control!!.pageNo) {
            val pageImage = control!!.getPageBitmap(i)
            pageImages.add(pageImage)
        }
        if (pageImages.size > 0) {
            try {
                val file =
                    File(
                        Environment.getExternalStorageDirectory(),
                        PDF_FOLDER
                    )
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The base name is the part before the last dot, so "report.docx" gives "report".
                // A name without a dot keeps the empty base, which gives ".pdf".
                var baseName = ""
                if (fileName!!.contains(".")) {
                    baseName = fileName!!.substring(0, fileName!!.lastIndexOf('.'))
                }
                var pdfPath = file.path + File.separator + baseName + ".pdf"
                var pdfFile = File(pdfPath)

                var copyNumber = 1
                // Numbers are added until the name is free. If "report.pdf" exists,
                // "report_(1).pdf" is tried, then "report_(2).pdf", and so on.
                while (pdfFile.exists()) {
                    pdfPath =
                        file.path + File.separator + baseName + "_(" + copyNumber + ").pdf"
                    pdfFile = File(pdfPath)
                    copyNumber += 1
                }
                createPdf(this@DocxViewerActivity, pageImages, pdfPath)
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * Builds the PDF the same way createPdf does: one page per bitmap, sized to the bitmap, white
     * underneath. On success it is printed through PdfPrintAdapter instead of going to
     * onPdfConverted.
     */
    @SuppressLint("StaticFieldLeak")
    private fun printDocument(context: Context, listBitmaps: ArrayList<Bitmap>, pdfPath: String) {
        isContinue = false
        val progressDialog = LoadingDialog(
            this,
            getString(R.string.print),
            getString(R.string.getting_file_ready_to_print)
        )
        val file = File(pdfPath)
        progressDialog.setCallback(object : BooleanCallback {
            override fun myCallBack(val1: Boolean) {
                isContinue = val1
            }
        })
        object : AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                val pdfDocument = PdfDocument()
                try {
                    for (bitmap in listBitmaps) {
                        val pageInfo = PdfDocument.PageInfo.Builder(
                            bitmap.width, bitmap.height, 1
                        ).create()
                        val page = pdfDocument.startPage(pageInfo)
                        val canvas: Canvas = page.canvas
                        val paint = Paint()
                        paint.color = Color.parseColor("#ffffff")
                        canvas.drawPaint(paint)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        pdfDocument.finishPage(page)
                    }
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                } catch (e: IOException) {
                    Timber.d("Create Pdf Exception-->>%s", e.message)
                    e.printStackTrace()
                } finally {
                    pdfDocument.close()
                }
                return null
            }

            override fun onPostExecute(unused: Void?) {
                super.onPostExecute(unused)
                // Printing starts only for a non-empty file when no cancel was reported. An
                // exception from the print service shows the same failure toast as a failed write.
                if (file.exists() && file.length() > 0 && !isContinue) {
                    val printContext: Context = this@DocxViewerActivity
                    val absolutePath = file.absolutePath
                    val printManager = printContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    try {
                        val printAdapter = PdfPrintAdapter(this@DocxViewerActivity, absolutePath)
                        printManager.print(
                            printContext.getString(R.string.document),
                            printAdapter,
                            PrintAttributes.Builder().build()
                        )
                    } catch (e: Throwable) {
                        Toast.makeText(context, "Something went wrong printing the Docuement :(", Toast.LENGTH_SHORT).show()
                    }
                } else if (isContinue) {
                    Timber.d("Cancel Print PDF")
                } else {
                    Toast.makeText(
                        context,
                        "Something went wrong printing the Docuement :(",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                progressDialog.dialog?.dismiss()
            }
        }.execute()
    }

    override fun updateViewImages(views: List<Int>?) {}

    /**
     * Slide indices are one-based; anything below 1, a missing control or a null value gives null.
     */
    fun getSlideNote(slideIdx: Int): String? {
        val mainControl = control ?: return null
        if (slideIdx < 1) {
            return null
        }
        val result = mainControl.getActionValue(1342177284, slideIdx)
        return if (result != null) {
            result as String?
        } else null
    }

    /**
     * Uses the same one-based rule as getSlideNote. printDocument calls this from a background
     * thread for every slide.
     */
    fun getSlideToImage(slideIdx: Int): Bitmap? {
        val mainControl = control ?: return null
        if (slideIdx < 1) {
            return null
        }
        val result = mainControl.getActionValue(1342177283, slideIdx)
        return if (result != null) {
            result as Bitmap?
        } else null
    }

    private val isSearchbarActive: Boolean
        get() {
            return false
        }

    override fun getPageListViewMovingPosition(): Byte {
        return 0
    }

    override fun isChangePage(): Boolean {
        return true
    }

    override fun isWriteLog(): Boolean {
        return writeLog
    }

    override fun setWriteLog(writeLog: Boolean) {
        this.writeLog = writeLog
    }

    /**
     * Read by the engine and by both night-mode toggles after they update backgroundColor.
     */
    override fun getViewBackground(): Any? {
        return backgroundColor
    }

    override fun isShowZoomingMsg(): Boolean {
        return true
    }

    override fun isDrawPageNumber(): Boolean {
        return true
    }

    override fun isShowFindDlg(): Boolean {
        return true
    }

    override fun isShowTXTEncodeDlg(): Boolean {
        return true
    }

    override fun getWordDefaultView(): Byte {
        return 0
    }

    /**
     * Default character set the engine uses for plain text files.
     */
    override fun getTXTDefaultEncode(): String {
        return "GBK"
    }

    override fun isShowProgressBar(): Boolean {
        return true
    }

    override fun isIgnoreOriginalSize(): Boolean {
        return false
    }

    override fun setIgnoreOriginalSize(b: Boolean) {}
    override fun isZoomAfterLayoutForWord(): Boolean {
        return true
    }

    override fun isTouchZoom(): Boolean {
        return true
    }

    override fun isPopUpErrorDlg(): Boolean {
        return true
    }

    /**
     * Uses the app's external files directory, or internal storage when that directory isn't
     * available.
     */
    override fun getTemporaryDirectory(): File {
        val temp = getExternalFilesDir(null)
        return temp ?: filesDir
    }

    fun getDialogListener(): DialogListener? {
        return null
    }

    override fun isShowPasswordDlg(): Boolean {
        return true
    }

    override fun setFindBackForwardState(state: Boolean) {}

    /**
     * Every dialog id is delegated to the control, which builds it for this activity.
     */
    public override fun onCreateDialog(id: Int): Dialog? {
        return control!!.getDialog(this, id)
    }

    fun resetTitle(name: String?) {
        name?.let { title = it }
    }

    /**
     * Builds a two-color gradient running from the top-left to the bottom-right corner.
     */
    fun setGradientBackground(startColor: Int, endColor: Int): GradientDrawable {
        val colors = intArrayOf(
            startColor,
            endColor
        )
        return GradientDrawable(
            GradientDrawable.Orientation.TL_BR, colors
        )
    }

    /**
     * Shows the note of the slide currently displayed in an expanded bottom sheet.
     */
    @Keep
    private fun showNotesBottomSheet() {
        val showSlideNotesBottomSheetDialog = BottomSheetDialog(this)
        val showSlideNotesView =
            LayoutInflater.from(applicationContext).inflate(
                R.layout.bottom_sheet_show_notes,
                null
            )
        showSlideNotesBottomSheetDialog.setContentView(showSlideNotesView)
        showSlideNotesBottomSheetDialog.show()
        try {
            val parent = showSlideNotesView.parent as View
            // Expanding works through the sheet's parent view. If that lookup fails, the sheet
            // keeps its default state.
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } catch (e: Throwable) {
        }
        val btnDone =
            showSlideNotesView.findViewById<AppCompatButton>(R.id.idBtnDone)
        val allNotes =
            showSlideNotesView.findViewById<TextView>(R.id.idNotesText)
        try {
            val notes = getSlideNote(currentSlideNumber)
            // A null note throws here and the empty catch leaves the text view as inflated; an
            // empty note shows the fallback text.
            if (notes!!.isNotEmpty()) {
                allNotes.text = notes
            } else {
                allNotes.text = "No notes found!"
            }
        } catch (e: java.lang.Exception) {
        }
        btnDone.setOnClickListener { showSlideNotesBottomSheetDialog.dismiss() }
    }

    /**
     * Offers to resume at a saved position. The sheet can't be dismissed by tapping outside it, so
     * one of the two buttons must be pressed.
     */
    open fun continueReadingBottomSheet(pageIndex: Int) {
        val continueReadingDialog =
            BottomSheetDialog(this)
        val continueReadView =
            LayoutInflater.from(applicationContext).inflate(
                R.layout.goto_last_page_bottom_sheet,
                null
            )
        continueReadingDialog.setContentView(continueReadView)
        continueReadingDialog.setCancelable(false)
        continueReadingDialog.show()
        try {
            val parent = continueReadView.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } catch (e: Throwable) {
        }
        val noBtn = continueReadingDialog.findViewById<AppCompatButton>(R.id.discard_ReadingBtn)!!
        val yesBtn =
            continueReadingDialog.findViewById<AppCompatButton>(R.id.continue_ReadingBtn)!!
        yesBtn.setOnClickListener {
            // The saved value is reduced by one before showing, so a stored 7 calls showPage(6,
            // 1).
            control!!.appControl.showPage(pageIndex - 1, 1)
            continueReadingDialog.cancel()
        }
        noBtn.setOnClickListener { continueReadingDialog.cancel() }
    }

    /**
     * Called by the control after it opens the document, because init registers this activity with
     * setBoolCallback. A failed open does nothing.
     */
    override fun myCallBack(isSuccess: Boolean) {
        if (isSuccess) {
            if (!thirdPartyIntent) {
                // A stored 0 or 1 opens the first page directly; any other value, such as 7, shows
                // the resume sheet. The stored value is read from preferences up to three times.
                if (getLastPage(filePath) != 0 && getLastPage(filePath) != 1) {
                    continueReadingBottomSheet(getLastPage(filePath))
                } else {
                    control!!.appControl.showPage(0, 1)
                }
            } else {

                // External files are keyed by the path resolved from the received URI, the same
                // key saveReceivedFileLastPage writes.
                val pdfPath: String? = FileUtils.getPath(
                    this, receivedUri
                )
                if (getLastPage(pdfPath) != 0 && getLastPage(pdfPath) != 1) {
                    continueReadingBottomSheet(
                        getLastPage(pdfPath)
                    )
                } else {
                    control!!.appControl.showPage(0, 1)
                }
            }
            AppUtils.getInstance(this).setDocumentOpened(isSuccess)
        }
    }

    /**
     * Shows the more-options sheet and wires its entries. Which entries appear depends on
     * applicationType, and every action closes the sheet before it runs.
     */
    @Keep
    open fun moreDocumentOption() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val sheetView =
            LayoutInflater.from(applicationContext).inflate(
                R.layout.bottom_sheet_doc_file_more_opt,
                null
            )
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
        try {
            val parent = sheetView.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } catch (e: Throwable) {
        }
        val textTv = sheetView.findViewById<TextView>(R.id.tv_file_name)
        val dateTv = sheetView.findViewById<TextView>(R.id.tv_file_date)
        val sizeTv = sheetView.findViewById<TextView>(R.id.tv_file_size)
        val fileIconView = sheetView.findViewById<ImageView>(R.id.iv_file_image)
        fileIconView.clipToOutline = true
        val renameOptLinearLayout =
            sheetView.findViewById<LinearLayout>(R.id.renameID)
        val printOptLinearLayout =
            sheetView.findViewById<LinearLayout>(R.id.printRLID)
        val propertiesOptLayout =
            sheetView.findViewById<LinearLayout>(R.id.propertiesID)
        val deleteOptLayout =
            sheetView.findViewById<LinearLayout>(R.id.deleteRLID)
        val goToPageOptLayout =
            sheetView.findViewById<LinearLayout>(R.id.goToPageID)
        val rotationOptLayout =
            sheetView.findViewById<LinearLayout>(R.id.rotationID)
        val shareOptLayout = sheetView.findViewById<LinearLayout>(
            R.id.shareIDBottomSheetMoreOpt
        )
        val saveToDriveOptLayout =
            sheetView.findViewById<LinearLayout>(R.id.saveToDriveRLID)
        val wordToPdfOpt = sheetView.findViewById<LinearLayout>(R.id.wordToPdfRLID)
        val nightModeOption =
            sheetView.findViewById<LinearLayout>(R.id.nightModeID)
        val nightModeTitle =
            sheetView.findViewById<TextView>(R.id.nightModeTitleID)
        val nightModeIcon =
            sheetView.findViewById<ImageView>(R.id.nightModeIconID)
        // Rename and delete are hidden in every case.
        renameOptLinearLayout.visibility = View.GONE
        deleteOptLayout.visibility = View.GONE
        AppUtils.getInstance(this).preferences.getBoolean(
            "IS_DONT_ASK_AGAIN", false
        )
        // Word files get export, print and go-to-page; presentations get only print; spreadsheets
        // and any other type get none of the three.
        if (applicationType == 0 || applicationType == 2) {
            if (applicationType == 0) {
                wordToPdfOpt.visibility = View.VISIBLE
                printOptLinearLayout.visibility = View.VISIBLE
                goToPageOptLayout.visibility = View.VISIBLE
            } else {
                wordToPdfOpt.visibility = View.GONE
                printOptLinearLayout.visibility = View.VISIBLE
                goToPageOptLayout.visibility = View.GONE
            }
        } else {
            wordToPdfOpt.visibility = View.GONE
            printOptLinearLayout.visibility = View.GONE
            goToPageOptLayout.visibility = View.GONE
        }
        nightModeOption.visibility = View.VISIBLE
        if (AppUtils.getInstance(this).isNightMode()) {
            nightModeTitle.setText(R.string.light_mode)
            nightModeIcon.setImageResource(R.drawable.ic_outline_light_mode_24)
        } else {
            nightModeIcon.setImageResource(R.drawable.ic_outline_dark_mode_24)
            nightModeTitle.setText(R.string.dark_mode)
        }
        // Same toggle as the toolbar's night-mode button, but it also closes the sheet afterward.
        nightModeOption.setOnClickListener {
            if (AppUtils.getInstance(this).isNightMode()) {
                AppUtils.getInstance(this).setNightMode(false)
                backgroundColor = getColor(R.color.back_color)
                val view = getControl()!!.view
                val background = viewBackground
                if (null != view && null != background) {
                    // set color
                    if (background is Int) {
                        view.setBackgroundColor(background)
                    } else if (background is Drawable) {
                        view.background = background
                    }
                }
            } else {
                AppUtils.getInstance(this).setNightMode(true)
                backgroundColor = getColor(R.color.black)
                val view = getControl()!!.view
                val background = viewBackground
                if (null != view && null != background) {
                    // set color
                    if (background is Int) {
                        view.setBackgroundColor(background)
                    } else if (background is Drawable) {
                        view.background = background
                    }
                }
            }
            control!!.appControl.view.invalidate()
            bottomSheetDialog.cancel()
        }
        goToPageOptLayout.setOnClickListener {
            bottomSheetDialog.cancel()
            goToPageBottomSheet()
        }
        // Same orientation flip as the toolbar entry, after first closing the sheet.
        rotationOptLayout.setOnClickListener {
            bottomSheetDialog.cancel()
            val orientation = resources.configuration.orientation
            try {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                this.onConfigurationChanged(resources.configuration)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        shareOptLayout.setOnClickListener {
            bottomSheetDialog.cancel()
            Timber.d("IntentUtilKTKt-->$fileName,$filePath")
            ViewUtils.shareFile(this, fileName, filePath)
        }
        printOptLinearLayout.setOnClickListener {
            bottomSheetDialog.cancel()
            printDocument()
        }
        // Opens a details sheet showing the name, the path, the file's last-modified time and the
        // size stored in imageFile.
        propertiesOptLayout.setOnClickListener {
            bottomSheetDialog.cancel()
            val showDetailsSheetDialog =
                BottomSheetDialog(this)
            val view =
                LayoutInflater.from(this).inflate(
                    R.layout.bottom_sheet_details, null
                )
            showDetailsSheetDialog.setContentView(view)
            showDetailsSheetDialog.show()
            try {
                val parent = view.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            } catch (e: Throwable) {
            }
            val fileNameText =
                view.findViewById<TextView>(R.id.file_name_ID)
            val filePathText =
                view.findViewById<TextView>(R.id.file_path_ID)
            val lastModifiedText =
                view.findViewById<TextView>(R.id.last_modified_ID)
            val fileSizeText = view.findViewById<TextView>(R.id.file_size_ID)
            val closeButton =
                view.findViewById<AppCompatButton>(R.id.delete_ID)
            if (fileName == null || fileName!!.isEmpty()) {
                fileNameText.text = ""
            } else {
                fileNameText.text = fileName
            }
            // The last-modified time is read from the file at filePath, so it is filled in only
            // when a path is present.
            if (filePath == null || filePath!!.isEmpty()) {
                filePathText.text = ""
            } else {
                val f = File(filePath)
                filePathText.text = filePath
                lastModifiedText.text =
                    BaseActivity.convertLongDateToRequiredFormat(f.lastModified())
            }
            // The size comes from the text imageFile holds, parsed to a number and formatted by
            // BaseActivity.
            fileSizeText.text =
                BaseActivity.rawToDisplaySize(imageFile!!.size!!.toDouble())
            closeButton.setOnClickListener { showDetailsSheetDialog.cancel() }
        }
        saveToDriveOptLayout.setOnClickListener {
            ViewUtils.saveToDrive(this, fileName, filePath)
            bottomSheetDialog.cancel()
        }
        wordToPdfOpt.setOnClickListener {
            bottomSheetDialog.cancel()
            wordToPdfConverter()
        }
    }

    /**
     * Shares the file through a FileProvider URI whose authority is the package name.
     * getUriForFile throws if the provider configured for that authority doesn't cover the file's
     * directory. The read grant lets the receiving app open the URI.
     */
    fun fileShare() {
        val uris = ArrayList<Uri>()
        val uri = FileProvider.getUriForFile(this, packageName,
            File(filePath)
        )
        uris.add(uri)
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "application/octet-stream"
        startActivity(
            Intent.createChooser(
                shareIntent,
                resources.getText(R.string.sys_share_title)
            )
        )
    }

    override fun updateToolsbarStatus() {}
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyLongPress(keyCode, event)
    }

    /**
     * Runs init, which opens the file, then onDocumentLoaded, which wires the views; the order
     * matters because clicks reads applicationType.
     */
    fun loadDocument() {
        init()
        onDocumentLoaded()
    }

    fun getApplicationType(): Int {
        return applicationType
    }

    fun getFilePath(): String? {
        return filePath
    }

    open fun docListener(): DocsLoading? {
        return null
    }

    fun initMarked() {}

    fun onCurrentPageChange() {}

    fun onPagesCountChange() {}

    open fun onPdfConverted(path: String?) {}

    open fun showAD() {}

    /**
     * Asks the media scanner to index the path and reports completion through the given callback.
     */
    open fun scanFile(path: String, isCompleted: ScanCallback) {
        android.media.MediaScannerConnection.scanFile(this, arrayOf(path), null, isCompleted)
    }

    /**
     * Posted to the UI thread because the handlers and visibility changes in clicks must run
     * there.
     */
    fun onDocumentLoaded() {
        runOnUiThread { clicks(forwardBackwardLayout, layout) }
    }

    /**
     * Sets up the window, the control and the frame. Loading is posted to appFrame, so it runs
     * only after the frame is added to the layout at the end of this method.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.app_activity_layout)
        window = getWindow()
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window!!.statusBarColor = getColor(R.color.pdf_action_bar_color)
        control = MainControl(this, docListener())
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflated toolbar, bottom nav and search-navigation layouts are only kept in fields
        // here and are not attached to any parent.
        layout = inflater.inflate(R.layout.documents_tool_bar, null, false) as ConstraintLayout
        bottomNavLayout = inflater.inflate(R.layout.bottom_nav_app_activity, null, false) as ConstraintLayout
        forwardBackwardLayout = inflater.inflate(
            R.layout.search_forward_backward_layout,
            null,
            false
        ) as ConstraintLayout
        progressBar = findViewById(R.id.progressBar)
        loadingOverly = findViewById(R.id.loadingOverly)
        appFrame = AppFrame(applicationContext)
        nativeAdContainerView = findViewById(R.id.docNativeAdContainer)
        mainFrameLayout = findViewById(R.id.idDocumentFrame)
        val nightMode = findViewById<ImageView>(R.id.idNightMode)
        if (AppUtils.getInstance(this).isNightMode()) {
            nightMode.setImageResource(R.drawable.ic_outline_light_mode_24)
        } else {
            nightMode.setImageResource(R.drawable.ic_outline_dark_mode_24)
        }
        // View.post queues the call until appFrame is attached, which happens a few lines below.
        appFrame!!.post { loadDocument() }
        try {
            // The "don't ask again" preference is reset to false each time the activity is
            // created.
            AppUtils.getInstance(this).preferences.edit().putBoolean("IS_DONT_ASK_AGAIN", false).apply()
        } catch (e: java.lang.Exception) {
            Timber.d("DocxViewer---Exception---while OTP")
        }
        // appFrame fills the document frame and is pinned to its top-left corner.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        mainFrameLayout!!.addView(appFrame, params)
        Timber.d("onRestoreInstanceState->onCreate->$isSaved")
    }

    public override fun onDestroy() {
        // Clears the document-opened flag even when finishing didn't pass through a back or home
        // handler.
        AppUtils.getInstance(this).setDocumentOpened(false)
        super.onDestroy()
    }

    /**
     * Besides logging the widths, this clears an active spreadsheet search, because its results
     * would no longer line up after the layout changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (control!!.sysKit.isVertical(this)) {
            Timber.d("onConfigurationChanged--->>" + mainFrameLayout!!.width + "," + appFrame!!.width)
        } else {
            Timber.d("onConfigurationChanged--->01>" + mainFrameLayout!!.width + "," + appFrame!!.width)
        }
        if (applicationType == 1 && searchText!!.text.toString() != "") {
            searchText!!.setText("")
            control!!.find.resetSearchResult()
        }
    }

    /**
     * Fullscreen sets FLAG_FULLSCREEN and layout-no-limits and forces landscape; leaving it clears
     * both flags and forces portrait.
     */
    override fun fullScreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        if (fullscreen) {
            val attrs = window!!.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window!!.attributes = attrs
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            Timber.d("Full Screen Mode---->")
            val attrs = window!!.attributes
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window!!.attributes = attrs
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object {
        private const val TAG = "AppActivity"
        /**
         * Relative folder under external storage that wordToPdfConverter writes its PDFs into.
         */
        private const val PDF_FOLDER = "Documents/PDF Reader"

        /**
         * Launches the viewer with ACTION_VIEW so that init takes the external branch and copies
         * the content. The MIME type is attached only when the resolver reports one, and a null
         * uri throws.
         */
        @JvmStatic
        fun start(context: Context, uri: Uri?) {
            val intent = Intent(context, DocxViewerActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            val type = context.contentResolver.getType(uri!!)
            if (type != null) {
                intent.setDataAndType(uri, type)
            } else {
                intent.data = uri
            }
            context.startActivity(intent)
        }
    }
}
