/*
 * Shows a PDF that arrives either through a view intent or as a serialized PdfFile extra from
 * inside the app. onCreate resolves a Uri and asks the view model for the file's name. When the
 * observed name arrives, loadDocument configures the PDFView with the saved page, night mode,
 * scroll toggle and a fresh scroll handle. Listener callbacks track the current page and hide the
 * progress bar, and the first page change enables the options menu. On back, the current page is
 * saved under a key derived from the file name, which the next load reads back.
 */
package pdf.pdfreader.pdfviewer.ui.viewer

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.crash.CrashHandler
import app.crash.ViewerIntentsKt.getViewActions
import app.dialog.DialogUtils
import app.dialog.FileResolver
import app.dialog.MyMenuItem as MenuOption
import app.dialog.PdfFileUtils
import app.dialog.PreferenceStore
import app.dialog.setImmersiveMode
import app.dialog.setUpToolbar
import app.styles.Ids
import app.touch.ErrorListener
import app.touch.LoadErrorListener
import app.touch.PageChangeListener
import app.touch.ScrollListener
import com.blueline.studio.pdfviewer.PDFView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger
import pdf.pdfreader.pdfviewer.AppDelegate
import pdf.pdfreader.pdfviewer.pdfeditor.R
import pdf.pdfreader.pdfviewer.ui.adapter.PrintExtensionsKt.printPdf
import pdf.pdfreader.pdfviewer.util.PdfFile
import scroll.PageScrollHandle
import scroll.PageScrollHandleView
import viewmodel.AppViewModelFactory

class PDFViewActivity : AppCompatActivity(), ScrollListener, PageChangeListener,
    LoadErrorListener, ErrorListener {
    /**
     * Stays false until the first page change, so onCreateOptionsMenu inflates nothing before the
     * document has shown a page.
     */
    private var menuReady = false
    private var nightMode = false
    private var scrollToggled = false
    private var showFileName: Boolean = true
    private var cachedUri: Uri? = null
    private var fileName: String? = null
    private var scrollBar: PageScrollHandleView? = null
    /**
     * Flipped on each touch of the PDF; true means immersive mode is on and the scroll handle is
     * hidden.
     */
    private var controlsVisible: Boolean = false
    private var currentPage: Int = 0
    val viewModel: PDFFileVM by viewModels {
        AppViewModelFactory(PDFFileVM::class.java, application as AppDelegate)
    }

    private val pdfFileExtra: PdfFile? by lazy {
        intent?.getSerializableExtra("pdf_file_key") as? PdfFile
    }
    private val withinAppFlag: Boolean by lazy {
        intent.getBooleanExtra("is_within_ap", false)
    }

    /**
     * Preference key for the saved page: lowercased, with spaces replaced by underscores, so "My
     * Report.pdf" becomes "my_report.pdf"; null while no name has been loaded.
     */
    private val fileNameSlug: String? get() = fileName?.lowercase()?.let { Regex(" ").replace(it, "_") }

    /**
     * True when the intent action is not one of the view actions, meaning the file was opened from
     * inside the app; only then is the file name flashed.
     */
    private val isNotViewIntent: Boolean
        get() = intent.action.let { action -> !getViewActions().contains(action) }
    private val isWithinAp: Boolean
        get() = withinAppFlag

    // ── Core logic methods ─────────────────────────────────────────────────────

    private fun loadDocument(uri: Uri?) {
        // A new handle is built on every load, including reloads from the scroll toggle, and
        // replaces the previous one in scrollBar.
        val handle = PageScrollHandleView(this, false)
        handle.setOnClickListener { onHandleClick(it) }
        scrollBar = handle
        // Falls back to page 0 when no name is known; onFileNameLoaded sets fileName before
        // calling here, so a known name is used for the lookup.
        currentPage = fileNameSlug?.let { PreferenceStore.getInstance(this).getInt(it) } ?: 0
        findViewById<PDFView>(Ids.PDF_VIEW).u(uri)
            .a(currentPage)
            .g(this)
            .b(true)
            .f(this)
            .j(scrollBar)
            .k(5)
            .h(this)
            .e(this)
            .l(scrollToggled)
            .d(nightMode)
            .i { event -> onPdfTouch(event) }
            .c()
    }

    private fun onHandleClick(v: View) {
        Logger.log("Handle Clicked...")
    }
    override fun onScroll(page: Int, totalPages: Int) {
        // Keeps currentPage current so that onBackPressed stores the page the user last reached.
        currentPage = page
    }
    override fun onPageChanged(zeroIndexedPage: Int) {
        menuReady = true
        // The progress bar is visible only before the first page change, so the menu is rebuilt
        // once, now with menuReady set to true.
        if (findViewById<ProgressBar>(Ids.PROGRESS).visibility == View.VISIBLE) invalidateOptionsMenu()
        findViewById<ProgressBar>(Ids.PROGRESS).visibility = View.GONE
    }
    override fun onError(t: Throwable?) {
        Logger.error(t, "Loading Error ${t?.message}")
        findViewById<ProgressBar>(Ids.PROGRESS).visibility = View.GONE
    }
    override fun onLoadError(page: Int, t: Throwable) {
        Logger.error(t, "Cannot load page $page")
        findViewById<ProgressBar>(Ids.PROGRESS).visibility = View.GONE
    }

    private fun onPdfTouch(event: MotionEvent): Boolean {
        // Each touch toggles the controls; the scroll handle follows 1100 ms later, hidden while
        // controls are visible and shown otherwise.
        controlsVisible = !controlsVisible
        setImmersiveMode(controlsVisible)
        findViewById<PDFView>(Ids.PDF_VIEW).postDelayed({ updateScrollBarVisibility() }, 1100)
        return true
    }

    private fun updateScrollBarVisibility() {
        (if (controlsVisible) scrollBar?.hide() else scrollBar?.show())
    }

    private fun resolveFile(): File? =
        if (intent.action.let { getViewActions().contains(it) }) {
            Logger.log("INTENT_ACTION_ : %s", intent)
            // On a view intent the file comes from the resolved Uri; any failure is logged and
            // yields null, so sharing does nothing.
            runCatching { FileResolver.resolve(this, resolveUri()!!) }
                .onFailure { Logger.error(it, "File reading excep") }.getOrNull()
        } else {
            pdfFileExtra?.let { runCatching { FileResolver.resolve(this, Uri.fromFile(File(it.path))) }
                .onFailure { e -> Logger.error(e, "File reading excep") }.getOrNull() }
        }

    private fun resolveUri(): Uri? {
        cachedUri?.let { return it }
        var uri: Uri? = null
        if (intent.action.let { getViewActions().contains(it) }) {
            Logger.log("INTENT_ACTION: %s", intent)
            try {
                // intent.data is preferred; otherwise the first clip item's Uri is used, and an
                // empty clip list makes first() throw, which the catch logs, leaving null.
                uri = intent.data ?: intent.clipData?.let { clipData ->
                    (0 until clipData.itemCount)
                        .map<Int, Uri?> { clipData.getItemAt(it).uri }.first()
                }
            } catch (e: Exception) {
                Logger.error(e, "File reading excep")
            }
        } else {
            // Outside view intents the Uri is built from the extra's path and is null when no
            // extra was passed.
            uri = runCatching { pdfFileExtra?.let { Uri.fromFile(File(it.path)) } }
                .onFailure { Logger.error(it, "File reading excep") }.getOrNull()
        }
        return uri
    }

    private fun onFileNameLoaded(name: String?) {
        if (name != null) {
            fileName = name
            // The name is shown for 4 seconds, only for in-app opens and only until the scroll
            // toggle clears showFileName.
            if (isNotViewIntent && showFileName) {
                findViewById<TextView>(Ids.FILE_NAME).also { tv ->
                    tv.text = fileName
                    tv.visibility = View.VISIBLE
                    tv.postDelayed({ tv.visibility = View.INVISIBLE }, 4_000)
                }
            }
        }
        // Loading runs even when name is null; the saved page then depends on whatever fileName
        // already holds.
        loadDocument(resolveUri())
    }

    private fun onNightModeChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Applied to the current view at once and kept in nightMode so later reloads keep it.
        findViewById<PDFView>(Ids.PDF_VIEW).setNightMode(isChecked)
        nightMode = isChecked
    }

    private fun onScrollToggleChanged(buttonView: CompoundButton, isChecked: Boolean) {
        scrollToggled = isChecked
        // Switching scroll mode rebuilds the whole document through loadDocument, restarting at
        // the page currently stored in preferences.
        showFileName = false
        loadDocument(resolveUri())
    }

    private fun setupViewer() {
        findViewById<RelativeLayout>(Ids.PDF_VIEW).setBackgroundColor(
            resources.getColor(R.color.pdf_bg_color))
        title = ""
    }

    // ── Lifecycle + options override methods ──────────────────────────────────

    override fun onBackPressed() {
        if (isWithinAp) (application as? AppDelegate)
        // Stores the page under the slug; nothing is stored if the name never loaded.
        fileNameSlug?.let { PreferenceStore.getInstance(this).putInt(it, currentPage) }
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashHandler.installDefaultHandler()
        setContentView(R.layout.ac_pdf_view)
        setUpToolbar(findViewById<Toolbar>(Ids.TOOLBAR), true)
        setupViewer()
        // With no resolvable Uri no name is requested here, and loading waits on whatever
        // mFileNameData delivers.
        resolveUri()?.let { viewModel.getFileName(it) }
        viewModel.mFileNameData.observe(this) { name -> onFileNameLoaded(name) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Until a page has been shown, the default menu is used; onPageChanged later triggers a
        // rebuild that lands here with menuReady true.
        if (menuReady) {
            menuInflater.inflate(R.menu.pdf_menu, menu)
            val nightItem     = menu.findItem(R.id.menu_night_mode)
            val scrollToggle  = menu.findItem(R.id.menu_scroll_toggle)
            nightItem.actionView!!.findViewById<SwitchCompat>(Ids.NIGHT_SWITCH)
                .setOnCheckedChangeListener { btn, checked -> onNightModeChanged(btn, checked) }
            scrollToggle.actionView!!.findViewById<AppCompatCheckBox>(Ids.SCROLL_CHECKBOX)
                .setOnCheckedChangeListener { btn, checked -> onScrollToggleChanged(btn, checked) }
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.share_menu -> {
            // The file is resolved on the IO dispatcher, and sharing is switched back to the main
            // dispatcher.
            lifecycleScope.async(Dispatchers.IO) {
                resolveFile()?.let { file ->
                    launch(Dispatchers.Main) { PdfFileUtils.sharePdf(this@PDFViewActivity, file) }
                }
            }
            true
        }
        R.id.menu_more -> {
            DialogUtils.showBottomSheet(this,
                MenuOption(R.string.goto_page, R.drawable.ic_goto_page) {
                    run {
                        DialogUtils.showGotoPageDialog(
                            this@PDFViewActivity,
                            findViewById<PDFView>(Ids.PDF_VIEW).pageCount
                        ) { page -> findViewById<PDFView>(Ids.PDF_VIEW).E(page - 1) }
                    }
                },
                MenuOption(R.string.print, R.drawable.ic_print) {
                    (pdfFileExtra?.path ?: resolveUri()?.let { uri ->
                        runCatching { FileResolver.resolve(this, uri).path }.getOrNull()
                    })?.let { path -> printPdf(this, path) }
                })
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
