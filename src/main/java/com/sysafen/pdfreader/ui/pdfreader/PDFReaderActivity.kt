/*
 * Shows a document in a PdfViewActivity and adds a signature-placing mode, with ads around opening
 * and saving. openUri resolves the incoming Uri to a readable path through ordered fallback
 * actions, then opens it on an IO coroutine. loadSignature loads a signature bitmap and enters
 * edit mode, and addSignatureView puts a signature view with delete and resize buttons into
 * pageViewContainer. The zoom, scroll, move, resize and tap callbacks keep those views and the
 * entries list in step. Saving goes through a confirm dialog and a rewarded ad or a wait timer
 * before saveSignedPdf writes a new file on IO. Edit mode shares isEdited, entries and bitmap, and
 * the ViewModel caches the queried file details, the stream and the cache copy so they are built
 * once.
 */
package com.sysafen.pdfreader.ui.pdfreader

import actions.DocumentIntents
import adkit.BannerAdLoader
import adkit.EventLogger
import adkit.RewardedLoadCallback
import alerts.MessageDialogBuilder
import alerts.ShortcutClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.widget.n_2
import base.AppPreferences
import base.AppState
import clicks.EditBarClick
import clicks.ViewerActionClick
import com.artifex.mupdf.mini.BarButtonClickListener
import com.artifex.mupdf.mini.ImageFile
import com.artifex.mupdf.mini.PdfViewActivity
import com.bumptech.glide.Glide
import com.sysafen.pdfreader.core.view.ViewUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.sysafen.pdfreader.core.StorageAccess
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sysafen.pdfreader.PdfReaderApp
import databinding.DialogInputBinding
import databinding.SheetDocumentOptionsBinding
import dialogs.DeleteDocumentDialog
import dialogs.DocumentConfirmDialog
import dialogs.PasswordFieldFocus
import dialogs.PasswordSubmitListener
import editmode.DiscardChangesDialog
import extra.blue.line.adsmanager.ADUnitPlacements
import extra.blue.line.adsmanager.ADUnitType
import formatting.SizeFormatter
import interads.InterstitialLauncher
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.RateListener
import logging.Logger
import menuclicks.OptionClickListener
import com.sysafen.pdfreader.data.docsmanager.models.Document as PdfDocumentInfo
import pathresolve.PathResolver
import pathresolve.ResolvedPath
import prompts.ExitConfirmAction
import prompts.SignatureSourceDialog
import signature.SignPdfBlock
import signature.SignatureView
import signature.SigningCompletionHandler
import signature.SigningErrorHandler
import support.DateStrings
import support.UriPdfStream
import support.ViewerClickListener
import tasks.SafeSuspendBlock
import uiutils.ActivityUtils
import uiutils.PopupAnimatorListener
import util.Dimensions
import viewer.ActivityPathAction
import viewer.CachedPathAction
import viewer.ContentPathAction
import viewer.DeleteClickListener
import viewer.DetailsClickListener
import viewer.DocumentOpenedHandler
import viewer.DocumentPathAction
import viewer.DocumentViewModel
import viewer.HideTitlePopupTask
import viewer.OpenDocumentTask
import viewer.PasswordCancelListener
import viewer.PathResultHandler
import viewer.PlaceSignatureRunnable
import viewer.QueriedPathAction
import viewer.RenameClickListener
import viewer.RewardWaitTimer
import viewer.RewardedAdLoadedHandler
import viewer.ShareClickListener
import viewer.SignErrorHandler
import viewer.SignSuccessHandler
import viewer.SignatureChosenHandler
import viewer.SignatureClickListener
import viewer.StreamPathAction
import viewer.UriPathAction

/**
 * Implements SignatureView.Listener, so the placed signature views report taps, moves, resizes and
 * placement back here.
 */
class PDFReaderActivity : PdfViewActivity(), RateListener, SignatureView.Listener {

    companion object Launcher {

        const val initialPageIndex: Int = 0

        /**
         * FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance in the task
         * instead of stacking another one. EXTRA_PDF_AD is read by showOpenAdIfNeeded and the
         * serialized Document by getDocumentFromIntent, so passing a document here makes the
         * rename, delete and shortcut options available in morePdfOption.
         */
        fun start(context: Context, document: PdfDocumentInfo, isFromCreatePdf: Boolean, isRequest: Boolean) {
            val intent = Intent(context, PDFReaderActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("intentType", true)
            intent.putExtra("EXTRA_PDF_AD", isFromCreatePdf)
            intent.putExtra("intentStatus", 2)
            // morePdfOption() reads external_intent to hide delete, and onRefreshRequested() reads
            // signature to offer the signature prompt.
            intent.putExtra("external_intent", false)
            intent.putExtra("fileId", document.id)
            intent.putExtra("KEY_SELECTED_FILE_URI", document.path)
            intent.putExtra("KEY_SELECTED_FILE_NAME", document.name)
            intent.putExtra("MimeType", document.mimeType)
            intent.putExtra("FileSize", document.size)
            intent.putExtra("Document", document)
            intent.putExtra("KEY_SELECTED_FILE_PAGE_NO", initialPageIndex)
            intent.putExtra("signature", isRequest)
            context.startActivity(intent)
        }

        @JvmStatic
        fun exitEditMode(activity: PDFReaderActivity) {
            // Clearing isEdited first makes onBackPressed use normal back handling again instead
            // of the discard dialog.
            activity.isEdited = false

            // Each entry owns three views: the signature and its delete and resize buttons, found
            // again by the ids stored in the entry.
            activity.entries.forEach { t ->
                val view = activity.findViewById<SignatureView>(t.viewId)
                val deleteButton = activity.findViewById<ImageView>(t.deleteViewId)
                val resizeButton = activity.findViewById<ImageView>(t.resizeViewId)

                activity.pageViewContainer.removeView(view)
                activity.pageViewContainer.removeView(deleteButton)
                activity.pageViewContainer.removeView(resizeButton)
            }

            // A new empty list replaces the old one, so later callbacks iterate no stale entries.
            activity.entries = ArrayList()
            // With bitmap cleared, a later loadSignature whose file is missing shows the not-found
            // toast instead of reusing this signature.
            activity.bitmap = null

            ViewUtils.show(activity.actionBar)
            ViewUtils.hide(activity.editBar)
            ViewUtils.hide(activity.signatureButton)

            activity.pageView.invalidate()
        }

        @JvmStatic
        fun loadFromContentUri(activity: PDFReaderActivity, uri: Uri): String? {
            val viewModel = activity.viewModel
            if (viewModel.imageFile == null) {
                val contentResolver = viewModel.app.applicationContext.contentResolver
                val cursor = runCatching { contentResolver.query(uri, null, null, null, null) }.getOrNull()
                viewModel.imageFile = cursor?.use {
                    val nameIndex = it.getColumnIndex("_display_name")
                    val sizeIndex = it.getColumnIndex("_size")
                    val dataIndex = it.getColumnIndex("_data")
                    val mimeTypeIndex = it.getColumnIndex("mime_type")
                    val relativePathIndex = runCatching { it.getColumnIndex("relative_path") }.getOrNull()
                    // The result of moveToFirst is not checked; on an empty cursor every read
                    // below fails and becomes null.
                    it.moveToFirst()
                    val name = runCatching { it.getString(nameIndex) }.getOrNull()
                    val size = runCatching { it.getLong(sizeIndex) }.getOrNull()
                    val mimeType = runCatching { it.getString(mimeTypeIndex) }.getOrNull()
                    // The _data column wins; relative_path is used only when _data is absent or
                    // unreadable.
                    val path = runCatching { it.getString(dataIndex) }.getOrNull()
                        ?: relativePathIndex?.let { index -> runCatching { it.getString(index) }.getOrNull() }
                    // File.lastModified returns 0 for a path that does not exist, so lastModified
                    // can be 0 rather than null.
                    val lastModified = path?.let { filePath ->
                        runCatching { File(filePath).lastModified() }.getOrNull()
                    }
                    // Prefer the EXIF capture time, fall back to the file's modification time
                    val time = path?.let { filePath ->
                        val exifTime = runCatching {
                            ExifInterface(filePath).getAttribute("DateTime")?.let { dateTime ->
                                runCatching {
                                    // The pattern matches the colon-separated EXIF DateTime
                                    // layout; a value that fails to parse gives null, which falls
                                    // through to the file time.
                                    SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).parse(dateTime).time
                                }.getOrNull()?.let { millis -> DateStrings.format(millis) }
                            }
                        }
                        val fileTime = DateStrings.format(File(filePath).lastModified())
                        // The file time stands in when reading EXIF throws or finds no DateTime tag.
                        exifTime.getOrNull() ?: fileTime
                    }
                    Logger.tag("loadDocs")
                    Logger.debug("name : $name size : $size path : $path date : $lastModified time : $time")
                    ImageFile(name, path, lastModified, size?.toString(), time, mimeType)
                }
            }
            val imageFile = viewModel.imageFile
            val size = imageFile?.size
            // The size was stored as a string, so it is turned back into a Long here; no size
            // gives 0, which buildDocumentInfo then reports.
            activity.fileSize = size?.toLong() ?: 0
            activity.title = imageFile!!.name
            activity.contentPath = imageFile.path
            // Without a created date the current time stands in, so contentDate is never left at 0
            // after this call.
            activity.contentDate = imageFile.createdDate ?: System.currentTimeMillis()
            // The stream is also opened only once per ViewModel and shared through viewerState.
            if (viewModel.pdfStream == null) {
                viewModel.pdfStream =
                    UriPdfStream(viewModel.appContext.contentResolver.openInputStream(uri), activity.fileSize)
            }
            // viewerState points at the shared stream, so after recreation the viewer reads from
            // the stream opened the first time.
            activity.viewerState = viewModel.pdfStream
            return activity.contentPath
        }

        @JvmStatic
        fun copyToCache(activity: PDFReaderActivity, uri: Uri): String? {
            val viewModel = activity.viewModel
            // One cache copy per ViewModel, under the document's name in a folder named by the
            // current time in milliseconds. Later calls return the same path without copying again.
            if (viewModel.cachedFile == null) {
                viewModel.cachedFile =
                    File(File(viewModel.app.applicationContext.cacheDir, System.currentTimeMillis().toString()).apply { mkdirs() },
                        (activity.title ?: "document.pdf").replace('/', '_'))
                // The nested use blocks close both streams even when the copy throws; the
                // exception reaches the caller.
                BufferedOutputStream(FileOutputStream(viewModel.cachedFile)).use { output ->
                BufferedInputStream(viewModel.appContext.contentResolver.openInputStream(uri)).use { input ->
                    input.copyTo(output)
                }
                }
            }
            return viewModel.cachedFile?.path
        }

        @JvmStatic
        fun saveSignedPdf(activity: PDFReaderActivity) {
            if (!activity.signingStarted) {
                activity.signingStarted = true
                ViewUtils.show(activity.viewerProgress)
                val filePath = activity.filePath
                val signatures = activity.entries
                val bitmap = activity.bitmap
                val onSuccess = SignSuccessHandler(activity)
                val onError = SignErrorHandler(activity)

                // Only the last extension is removed: report.v2.pdf gives report.v2, and a name
                // without a dot stays whole.
                var baseName = File(filePath).name.substringBeforeLast(".")
                val outputDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "PDF Reader"
                )
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                // Traces: report gives report_signed.pdf; report_signed gives base report and
                // starts at report_signed_(1).pdf; report_signed_(3) also gives base report and
                // starts at report_signed_(1).pdf, so signing a signed copy never produces a
                // signed_signed name.
                var fileName = baseName + "_signed.pdf"
                var outputFile = File(outputDir.path, fileName)

                // A previously numbered copy keeps its original base name
                val match = Regex("(.+)_signed_\\(\\d+\\)").matchEntire(baseName)
                if (match != null) {
                    val original = match.groupValues.getOrNull(1)
                    if (original != null) {
                        baseName = original
                    }
                    fileName = baseName + "_signed_(1).pdf"
                    outputFile = File(outputDir.path, fileName)
                } else if (baseName.endsWith("_signed")) {
                    baseName = baseName.removeSuffix("_signed")
                    fileName = baseName + "_signed_(1).pdf"
                    outputFile = File(outputDir.path, fileName)
                }

                // Counts up from 1 until a free name is found: with report_signed_(1).pdf and
                // report_signed_(2).pdf present, the loop ends at report_signed_(3).pdf.
                if (outputFile.exists()) {
                    fileName = baseName + "_signed_(1).pdf"
                    var candidate = File(outputDir.path, fileName)
                    var index = 1
                    while (candidate.exists()) {
                        index++
                        fileName = "${baseName}_signed_($index).pdf"
                        candidate = File(outputDir.path, fileName)
                    }
                }

                val targetFile = File(outputDir.path, fileName)
                // Creating the empty file now reserves the name before the background write
                // starts; the boolean result is not used.
                targetFile.createNewFile()
                // The coroutine runs in a new scope not tied to the activity's lifecycle. Failures
                // go to SigningErrorHandler with the error callback, and the completion handler
                // gets the output file and the success callback.
                CoroutineScope(Dispatchers.IO).launch(
                    SigningErrorHandler(onError),
                    block = SignPdfBlock(filePath, targetFile, signatures, bitmap, null)
                ).invokeOnCompletion(SigningCompletionHandler(activity, targetFile, onSuccess))
            }
        }
    }

    /**
     * Set when the activity is rebuilt from saved state; onRefreshRequested then skips the title
     * popup and the signature prompt.
     */
    var restoredFromState = false
    var contentPath: String? = null
    /**
     * Milliseconds, taken from the provider's details in loadFromContentUri for documents without
     * a file path.
     */
    var contentDate: Long = 0L
    /**
     * Height in pixels left below the last page when the pages do not fill the viewer;
     * loadSignature sets it and addSignatureView uses it as the signature's page top.
     */
    var emptySpace: Int = 0
    /**
     * The record passed by start(); null when the document came from another app.
     */
    var documentRecord: PdfDocumentInfo? = null

    // ---------------- Ads ----------------
    var rewardedAd: RewardedAd? = null
    /**
     * The wait timer started by onSaveRequested when no rewarded ad is ready. CountDownTimer.start
     * begins the full countdown again, so pausing and resuming restarts the whole wait.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Guards saveSignedPdf against running twice.
     */
    var signingStarted = false
    /**
     * True once the banner has loaded; onConfigurationChanged shows the ad container only when
     * this is set.
     */
    var nativeAdLoaded = false
    /**
     * True when the open interstitial is deferred to the first back press instead of being shown
     * in onCreate.
     */
    var showAdOnBack = false
    /**
     * Guards closeViewer so only one exit dialog is open at a time.
     */
    var finishing = false
    val adTimeoutMs = 3000L
    val viewModel: DocumentViewModel by viewModels()
    val dateFormat: DateFormat = DateFormat.getDateTimeInstance()
    /**
     * Button and spacing sizes are converted from dp to pixels once, because the position helpers
     * work in pixels.
     */
    val closeButtonSize: Int = Dimensions.dpToPx(36)
    val resizeHandleSize: Int = Dimensions.dpToPx(24)
    val handleSpacing: Int = Dimensions.dpToPx(4)
    val closeElevation: Float = Dimensions.dpToPx(4).toFloat()
    /**
     * Milliseconds onSaveRequested waits for a rewarded ad before its timeout action runs.
     */
    var rewardTimeoutMs = 5000L

    /**
     * In edit mode back never leaves the screen: the discard dialog opens, and only its confirm
     * action runs exitEditMode.
     */
    override fun onBackPressed() {
        // Exit edit mode if active, otherwise normal back
        if (isEdited) {
            DiscardChangesDialog(this) {
                exitEditMode(this)
            }
        } else {
            if (showAdOnBack) {
                showOpenAdIfNeeded()
            }
            super.onBackPressed()
        }
    }

    override fun getScrollHandleClickListener(): View.OnClickListener = ViewerClickListener(
        this,
        2,
    )

    /**
     * Request code 101 returns the chosen signature image path in EXTRA_RESULT_PATH. A null or
     * missing path still reaches loadSignature, which then uses any earlier bitmap or shows the
     * not-found toast.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 101) {
            val filePath = data?.getStringExtra("EXTRA_RESULT_PATH")
            loadSignature(filePath)
        }
    }

    /**
     * The container is shown only when n_2.d(this) is false and a banner has loaded; otherwise it
     * is hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val container =
            findViewById<View>(pdf.pdfreader.pdfviewer.pdfeditor.R.id.docsNativeAdContainer)
        if (!n_2.d(this) && nativeAdLoaded) {
            container?.let { ViewUtils.show(it) }
        } else {
            container?.let { ViewUtils.hide(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setSystemBarColors(
            this,
            pdf.pdfreader.pdfviewer.pdfeditor.R.color.primary,
            pdf.pdfreader.pdfviewer.pdfeditor.R.color.primary,
            pdf.pdfreader.pdfviewer.pdfeditor.R.color.primary,
            pdf.pdfreader.pdfviewer.pdfeditor.R.color.primary
        )

        // On a fresh start, the ad is shown now when startupData exists, otherwise on back. A
        // restored instance shows none and skips the title popup and signature prompt in onRefreshRequested().
        if (savedInstanceState == null) {
            showAdOnBack =
                (application as PdfReaderApp).startupData == null

            if (!showAdOnBack) {
                showOpenAdIfNeeded()
            }
        } else {
            restoredFromState = true
        }

        // Read before any menu or delete action runs, since those check documentRecord.
        documentRecord = getDocumentFromIntent()

        val layout: FrameLayout? =
            findViewById(pdf.pdfreader.pdfviewer.pdfeditor.R.id.docsNativeAdContainer)
        // Initial visibility before the banner loads; unlike onConfigurationChanged this does not
        // check nativeAdLoaded.
        if (!n_2.d(this)) {
            layout?.let { ViewUtils.show(it) }  // show
        } else {
            layout?.let { ViewUtils.hide(it) } // hide
        }

        // The first callback hides the container and clears nativeAdLoaded; the second applies the
        // same visibility rule as above and sets nativeAdLoaded, so later configuration changes
        // know whether to show the container.
        BannerAdLoader.load(
            this,
            ADUnitPlacements.VIEWER_BANNER,
            layout,
            null,
            {
                layout?.let { ViewUtils.hide(it) }
                nativeAdLoaded = false
            },
            {
                if (!n_2.d(this)) {
                    layout?.let { ViewUtils.show(it) }
                } else {
                    layout?.let { ViewUtils.hide(it) }
                }
                nativeAdLoaded = true
            }
        )

        editConfirmButton.setOnClickListener(ViewerActionClick(this, 3))
        editCancelButton.setOnClickListener(BarButtonClickListener(this, 2))
        signatureButton.setOnClickListener(EditBarClick(this, 2))
    }

    /**
     * Saves the current page so a rebuilt viewer can return to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageView?.let {
            outState.putInt("pageNumber", it.pageNumber)
        }
    }

    /**
     * A null Uri is ignored and nothing is opened.
     */
    override fun openUri(uri: Uri?) {
        if (uri == null) return
        openedFromIntent = true

        // A null path from the resolver opens nothing, so filePath keeps its earlier value.
        val onLoaded: (String?) -> Unit = { path ->
            if (path != null) {
                // The document's file from now on: details, print and signing read it.
                filePath = path
                val openTask = OpenDocumentTask(this, path, null)
                // The open runs on an IO coroutine through SafeSuspendBlock; DocumentOpenedHandler
                // runs when that job completes, with the same path.
                CoroutineScope(Dispatchers.IO).launch(block = SafeSuspendBlock(openTask, null))
                    .invokeOnCompletion(DocumentOpenedHandler(this, path))
            }
        }

        // Without storage permission the document is first looked up through the permission-free actions
        val needsCopy = !StorageAccess.isGranted(this)
        // The first stage runs only without storage access: the provider's details first (name, size,
        // date, and its file when readable), else a copy. If its last reported value is null, the
        // five fallback actions run in order instead.
        val copyActions = arrayOf<() -> Any?>(QueriedPathAction(this, uri), CachedPathAction(this, uri))
        var resolvedValue: Any? = null
        var resolvedFlag = false
        if (needsCopy) {
            PathResolver.runInOrder(*copyActions) { value, flag ->
                resolvedValue = value
                resolvedFlag = flag
            }
        }
        val firstValue = resolvedValue
        // AppPreferences.UNRESOLVED marks "nothing resolved in the first stage". Any non-null value is passed on with
        // true as the second handler argument.
        val outcome: Any = if (firstValue == null) AppPreferences.UNRESOLVED else ResolvedPath(firstValue, resolvedFlag)

        val fallbackActions = arrayOf<() -> Any?>(
            ActivityPathAction(this),
            UriPathAction(this, uri),
            DocumentPathAction(this, uri),
            ContentPathAction(this, uri),
            StreamPathAction(this, uri)
        )
        val resultHandler = PathResultHandler(onLoaded, this)
        // With storage access the first stage is skipped, so outcome is always UNRESOLVED and the
        // fallback actions run. The second handler argument tells the handler which stage produced
        // the value: false for fallbacks, true for the first stage.
        if (outcome == AppPreferences.UNRESOLVED) {
            PathResolver.runInOrder(*fallbackActions) { value, flag ->
                resultHandler.invoke(flag, false, value)
            }
        } else if (outcome is ResolvedPath) {
            resultHandler.invoke(outcome.flag, true, outcome.value)
        }
    }

    /**
     * Cancelling here keeps the reward wait from firing while the screen is not visible.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
    }

    /**
     * Does nothing when there is no document record. The activity finishes only after the dialog
     * reports a deletion, since the shown file is gone then.
     */
    fun deleteDocument() {

        documentRecord?.let { doc ->

            DeleteDocumentDialog(this, doc.path, doc.id) { isDeleted ->
                if (isDeleted) {
                    finish()
                }
            }
        }
    }

    /**
     * Builds a fresh record on every call. In the file branch, a missing file gives 0 for both the
     * date and the size, as File.lastModified and File.length return 0. The last field is always
     * the current time.
     */
    fun buildDocumentInfo(): PdfDocumentInfo {

        // Without filePath, the values come from loadFromContentUri. The fourth field is the same
        // time in seconds, e.g. 1,500,000 ms gives 1500.
        return if (filePath.isNullOrEmpty()) {

            PdfDocumentInfo(
                title ?: "N/A",
                contentPath ?: "N/A",
                contentDate,
                TimeUnit.MILLISECONDS.toSeconds(contentDate),
                fileSize,
                mimeType,
                System.currentTimeMillis()
            )

        } else {

            val file = File(filePath)

            PdfDocumentInfo(
                title ?: "N/A",
                filePath ?: "N/A",
                file.lastModified(),
                TimeUnit.MILLISECONDS.toSeconds(file.lastModified()),
                file.length(),
                mimeType,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Runs on the main thread through lifecycleScope; the Glide request blocks on get, so it is
     * moved to Dispatchers.IO. The progress view stays up until edit mode has been set up or the
     * toast shown.
     */
    fun loadSignature(signaturePath: String?) {

        lifecycleScope.launch {
            ViewUtils.show(viewerProgress)
            // If the file is missing, bitmap keeps any earlier bitmap, and edit mode
            // starts with that.
            if (signaturePath != null && File(signaturePath).exists()) {
                bitmap = withContext(Dispatchers.IO) {
                    Glide.with(this@PDFReaderActivity)
                        .asBitmap()
                        .load(signaturePath)
                        .submit()
                        .get()
                }
            }

            if (bitmap == null) {
                ActivityUtils.showToast(
                    this@PDFReaderActivity,
                    getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.signature_not_found)
                )
            } else {
                // Edit mode shows the edit bar and signature button and hides the action and
                // search bars; exitEditMode reverses exactly these steps.
                isEdited = true
                ViewUtils.show(editBar)
                ViewUtils.show(signatureButton)
                ViewUtils.hide(actionBar)
                ViewUtils.hide(searchBar)
                // Clicking the orientation button switches the viewer to horizontal paging when it
                // is not already, so the signature sits on a single page.
                if (!isHorizontal) {
                    orientationButton.callOnClick()
                }
                // Resetting to zoom 1 at the origin lets the placement below use unscaled page
                // sizes.
                pageView.zoomTo(1.0f, PointF(0.0f, 0.0f))

                // When all pages are shorter than the viewer, remember the empty space left below them
                val viewHeight = pageView.height
                // Each page height is truncated to Int as it is added, so fractions are dropped
                // per page. Example: a view 2000 high with three pages of 500 gives emptySpace = 500. If
                // the pages fill the view, emptySpace keeps its earlier value.
                var pagesHeight = 0
                for (index in 0 until PdfViewActivity.pageCount) {
                    pagesHeight = (getPageSize(index).height + pagesHeight).toInt()
                }
                if (viewHeight > pagesHeight) {
                    val height = pageView.height
                    var totalHeight = 0
                    for (index in 0 until PdfViewActivity.pageCount) {
                        totalHeight = (getPageSize(index).height + totalHeight).toInt()
                    }
                    emptySpace = height - totalHeight
                }

                addSignatureView()

                // A rewarded ad is loaded only when none is held; showRewardedAd clears it after
                // use, so the next signing session loads a new one. Without an ad unit id nothing
                // is requested, and onSaveRequested then falls back to the wait timer.
                if (rewardedAd == null) {
                    val type: ADUnitType = ADUnitPlacements.REWARDED_VIDEO_SIGNATURE_AD
                    val onAdLoaded = RewardedAdLoadedHandler(this@PDFReaderActivity)
                    val adUnitId = type.adUnitIDAM?.let { getString(it) }
                    if (adUnitId != null) {
                        RewardedAd.load(
                            this@PDFReaderActivity,
                            adUnitId,
                            AdRequest.Builder().build(),
                            RewardedLoadCallback(null, onAdLoaded)
                        )
                    }
                }
                EventLogger.log(EventLogger.Event("Add_Signature", emptyMap()))
            }
            ViewUtils.hide(viewerProgress)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun addSignatureView() {
        if (bitmap == null) return

        // Views
        val imageView = SignatureView(this, null, 0)

        val closeButton = ImageView(this)

        val resizeButton = ImageView(this)

        resizeButton.setImageResource(pdf.pdfreader.pdfviewer.pdfeditor.R.drawable.ic_resize)
        closeButton.setImageResource(pdf.pdfreader.pdfviewer.pdfeditor.R.drawable.ic_close)
        closeButton.setBackgroundResource(pdf.pdfreader.pdfviewer.pdfeditor.R.drawable.bg_delete_btn)
        val padding = Dimensions.dpToPx(8)
        closeButton.setPadding(padding, padding, padding, padding)
        closeButton.elevation = closeElevation

        closeButton.layoutParams = ViewGroup.LayoutParams(closeButtonSize, closeButtonSize)
        resizeButton.layoutParams = ViewGroup.LayoutParams(resizeHandleSize, resizeHandleSize)

        with(imageView) {
            // Generated ids let findViewById locate these views later by the ids kept in each
            // entry.
            id = View.generateViewId()
        }

        with(closeButton) { id = View.generateViewId() }

        with(resizeButton) { id = View.generateViewId() }

        pageViewContainer.addView(imageView)
        pageViewContainer.addView(closeButton)
        pageViewContainer.addView(resizeButton)

        val aspectRatio =
            bitmap.width.toFloat() / bitmap.height
        val pageWidth: Float = getPageSize(pageView.pageNumber).width
        val pageHeight: Float = getPageSize(pageView.pageNumber).height
        val width = (pageWidth / 2).toInt()
        val height = (width / aspectRatio).toInt()

        imageView.setRatio(aspectRatio)
        val params: ViewGroup.LayoutParams
        if (imageView.layoutParams == null) {

            params = ViewGroup.LayoutParams(width, height)
            imageView.layoutParams = params
        } else {
            params = imageView.layoutParams
            params.width = width
            params.height = height
        }
        imageView.layoutParams = params

        // The signature's top is offset by emptySpace, the empty space measured in loadSignature.
        val docCanvasSize = Point(0, emptySpace)
        imageView.pageWidth = pageWidth.toInt()
        imageView.pageHeight = pageHeight.toInt()
        imageView.pageLeft = docCanvasSize.x
        imageView.pageTop = docCanvasSize.y

        // The vertical offset of the current page at the current zoom, so the signature lines up
        // with that page inside the scrolled content.
        imageView.setOffsetY(getPageOffset(zoom, pageView.pageNumber).toFloat())
        imageView.setListener(this)
        Glide.with(this).load(bitmap).into(imageView)

        // Posted so placement runs after the new views have been laid out and have real sizes.
        imageView.post(PlaceSignatureRunnable(imageView, this, closeButton, resizeButton, width, height))
    }

    /**
     * Moves the placed view to its position and puts its buttons around it. The final
     * updateSelection call selects it, hiding every other signature together with its buttons.
     */
    override fun onSignaturePlaced(posX: Float, posY: Float, viewId: Int) {
        val imageView = findViewById<SignatureView>(viewId)
        if (imageView != null) {
            ViewUtils.show(imageView)
            for (item in entries) {
                if (item.viewId == viewId) {
                    item.hidden = false
                    imageView.y = posY
                    imageView.x = posX
                    positionDeleteButton(item.deleteViewId, imageView)
                    positionResizeButton(item.resizeViewId, imageView)
                }
            }
            updateSelection(imageView)
        }
    }

    /**
     * After a zoom every delete and resize button is hidden. A visible signature is hidden and
     * marked hidden, then on the next frame re-attached to its page at the new zoom and placed at
     * its current x and y; hidden signatures only get their offset updated.
     */
    override fun onZoomChanged(newZoom: Float) {
        zoom = newZoom
        entries.forEach {

            val imageView =
                findViewById<SignatureView>(it.viewId)

            if (imageView != null) {
                imageView.setOffsetY(
                    getPageOffset(zoom, it.pageNumber).toFloat()
                )
                intArrayOf(
                    it.deleteViewId,
                    it.resizeViewId
                ).forEach { id ->
                    val view = findViewById<ImageView>(id)
                    if (view != null) {
                        ViewUtils.hide(view)
                    }
                }
                val isCurrentPage: Boolean =
                    imageView.visibility ==
                            View.VISIBLE
                if (isCurrentPage) {
                    ViewUtils.hide(imageView)
                    it.hidden = true
                    pageView.invalidate()
                    // Placed again on its page at the new zoom.
                    imageView.post {
                        PlaceSignatureRunnable.follow(this, imageView, it)
                        imageView.place(imageView.x, imageView.y)
                    }
                }
            }
        }

    }

    /** The pages scrolled: each signature moves with its page, a shown one with its handles. */
    override fun onScrollChanged(crossOffset: Float, offset: Float, pageNumber: Int) {
        for (item in entries) {
            // Entries whose view is no longer in the layout are skipped.
            val imageView = findViewById<SignatureView>(item.viewId) ?: continue
            PlaceSignatureRunnable.follow(this, imageView, item)
            if (!item.hidden) {
                positionDeleteButton(item.deleteViewId, imageView)
                positionResizeButton(item.resizeViewId, imageView)
            }
        }
    }

    /**
     * Copies the new size and the perX and perY values into the entry, so the entries later passed
     * to SignPdfBlock hold the current size and placement, and moves both buttons to match.
     */
    override fun onSignatureResize(v: SignatureView, event: MotionEvent) {

        for (item in entries) {

            if (item.viewId == v.id) {

                item.width = v.width
                item.height = v.height
                item.perX = v.perX
                item.perY = v.perY

                positionDeleteButton(
                    item.deleteViewId,
                    v
                )

                positionResizeButton(
                    item.resizeViewId,
                    v
                )

            }
        }
    }

    override fun onSignatureTouch(v: SignatureView, event: MotionEvent) {

    }

    override fun onSignatureMove(v: SignatureView, event: MotionEvent) {

        // Moves are ignored during a pinch, so a zoom gesture does not drag the signature.
        if (pageView.isScaling) return

        for (item in entries) {
            if (item.viewId == v.id) {

                item.perX = v.perX
                item.perY = v.perY

                positionDeleteButton(
                    item.deleteViewId,
                    v
                )

                positionResizeButton(
                    item.resizeViewId,
                    v
                )

                Logger.debug("onImageMove >>>>>>>>> view.x ${v.y} >>>>>>> view.perY: ${v.perY} ")

            }
        }
    }

    override fun onSignatureTap(imageView: SignatureView, event: MotionEvent) {
        // Taps during a pinch are ignored for the same reason as moves.
        if (pageView.isScaling) return
        updateSelection(imageView)
    }

    /**
     * Selects one signature: every other entry is marked hidden, and its signature view and both
     * buttons are hidden, while the tapped one's three views are shown. Only one signature is
     * visible at a time after this.
     */
    fun updateSelection(flipTapView: SignatureView) {
        for (highlightItem in entries) {
            highlightItem.hidden = highlightItem.viewId != flipTapView.id

            val selectedId = flipTapView.id
            if (highlightItem.viewId == selectedId) {
                intArrayOf(
                    highlightItem.deleteViewId,
                    highlightItem.resizeViewId,
                    highlightItem.viewId
                ).forEach { id ->
                    val view = findViewById<ImageView>(id)
                    if (view != null) {
                        ViewUtils.show(view)
                    }
                }
            } else {
                intArrayOf(
                    highlightItem.deleteViewId,
                    highlightItem.resizeViewId,
                    highlightItem.viewId
                ).forEach { id ->
                    val view = findViewById<ImageView>(id)
                    if (view != null) {
                        ViewUtils.hide(view)
                    }
                }
            }
        }

        pageView.invalidate()
    }

    /**
     * The interstitial shows only when the activity was started with EXTRA_PDF_AD true, this is
     * not the first document view, and KEY_APP_OPEN_DISMISSED is false. Because
     * viewing_doc_first_time defaults to true, the very first view never shows it. Both flags are
     * then reset on every call.
     */
    fun showOpenAdIfNeeded() {
        if (intent.getBooleanExtra("EXTRA_PDF_AD", false)
            && !AppPreferences.of(this).store.getBoolean("viewing_doc_first_time", true)
            && !AppPreferences.of(this).store.getBoolean("KEY_APP_OPEN_DISMISSED", false)
        ) {
            InterstitialLauncher.show(this, "pdf_open_inter")
        }
        AppPreferences.of(this).store.edit().putBoolean("viewing_doc_first_time", false).apply()
        AppPreferences.of(this).setAppOpenDismissed(false)
    }

    /**
     * Centres the resize handle on the signature's right edge, halfway down. Example: x 100, width
     * 300, height 200 and a 24 px handle give x 388 and y = y + 100 - 12.
     */
    fun positionResizeButton(btnId: Int, v: SignatureView) {
        val resizeButton = findViewById<ImageView>(btnId)
        resizeButton.x = v.x + v.width - resizeHandleSize / 2
        resizeButton.y = v.y + v.height / 2 - resizeHandleSize / 2
        ViewUtils.show(resizeButton)

    }

    /**
     * Keeps the delete button beside the signature: with perY below 10 and perX above 10 it goes
     * to the left; with both below 10 it goes underneath; otherwise it sits above. An animation of
     * duration 0 moves it at once.
     */
    fun positionDeleteButton(btnId: Int, v: SignatureView) {
        val location = closeButtonSize + handleSpacing

        val pos =
            if (v.perY < 10 && v.perX > 10) {
                val closeButtonX = v.x - location
                val closeButtonY = v.y
                closeButtonX to closeButtonY
            }
            else if (v.perY < 10 && v.perX < 10) {
                val closeButtonX = v.x
                val closeButtonY =
                    v.y + v.height + handleSpacing
                closeButtonX to closeButtonY
            } else {
                val closeButtonX = v.x
                val closeButtonY = v.y - location
                closeButtonX to closeButtonY
            }

        val deleteButton = findViewById<ImageView>(btnId)
        deleteButton
            .animate()
            .x(pos.first)
            .y(pos.second)
            .setDuration(0L)
            .start()

        ViewUtils.show(deleteButton)
    }

    fun getDocumentFromIntent(): PdfDocumentInfo? {
        // Returns null when the activity was started without a "Document" extra. Other code then
        // hides document actions and deleteDocument() does nothing.
        return intent.getSerializableExtra("Document") as PdfDocumentInfo?
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only its cancel and OK
     * buttons close it.
     */
    fun askForPassword() {

        ActivityUtils.runSafely(this) {
            val activity = this
            val inflate = DialogInputBinding.inflate(activity.layoutInflater)
            val builder = MaterialAlertDialogBuilder(activity, 0)
            builder.setBackground(ColorDrawable(0))
            builder.setView(inflate.root)
            val create = builder.create()
            create.setCancelable(false)
            ViewUtils.show(inflate.title)
            ViewUtils.hide(inflate.message)
            ViewUtils.show(inflate.editTextView)
            inflate.title.text = activity.getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.dl_pwd_et_hint_default)
            inflate.editTextView.hint =
                activity.getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.dl_pwd_et_hint_default)
            inflate.editTextView.transformationMethod = PasswordTransformationMethod.getInstance()
            inflate.editTextView.post(PasswordFieldFocus(inflate, 4))
            inflate.cancelButton.setOnClickListener(PasswordCancelListener(create, activity))
            inflate.okButton.setOnClickListener(
                PasswordSubmitListener(
                    1,
                    inflate,
                    activity,
                    create
                )
            )
            create.show()
        }
    }

    /**
     * Runs from the viewer's close action; finish only happens from the confirm callback of
     * ExitConfirmAction.
     */
    override fun closeViewer() {
        // The guard stops a second exit dialog from stacking. It is reset when the dialog
        // closes, whether or not exit was confirmed.
        if (finishing) return
        finishing = true

        ActivityUtils.runSafely(this, ExitConfirmAction(this, { finishing = false }) {
            finishing = false
            finish()
        })
    }

    /**
     * Shows the title popup and may open the signature prompt; both are skipped after restore,
     * apart from the permission toast.
     */
    override fun onRefreshRequested() {
        val title = this.title
        if (!title.isNullOrEmpty() && !restoredFromState) {
            val documentInfo = buildDocumentInfo()

            val name =
                if (documentInfo.displayName() == "N/A" && documentInfo.path != "N/A") {
                    documentInfo.path?.substringAfterLast("/")
                } else {
                    null
                }

            documentTitle.text = name ?: title

            // Starts fully transparent at scale 0 and grows to full size and opacity over the
            // given duration.
            fun View.showText(duration: Long = 200) {
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration)
                    .setListener(PopupAnimatorListener(this, duration))
            }

            documentTitle.showText(200)
            lifecycleScope.launch(block = HideTitlePopupTask(this, null))
        }

        intent?.let({
            // The signature prompt is only offered on a fresh start. Without storage access a toast
            // is shown even after restore.
            if (it.getBooleanExtra("signature", false)) {
                if (StorageAccess.isGranted(this) && !restoredFromState) {
                    SignatureSourceDialog(this, SignatureChosenHandler(this))
                } else if (!StorageAccess.isGranted(this)) {
                    ActivityUtils.showToast(
                        this,
                        getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.permission_is_require_to_add_signature)
                    )
                }
            }
        })

    }

    override fun onFileSelected(
        uri: Uri?,
        documentTitle: String?,
        fileSize: Long
    ) {
        AppState.leftForOtherApp = true
        // A positive size shares the file at filePath. Zero or less shares the Uri instead.
        if (fileSize > 0) {
            DocumentIntents.shareFile(this, documentTitle, filePath)
        } else {
            DocumentIntents.shareUri(this, uri, documentTitle)
        }
    }

    override fun onFileRenamed(uri: Uri, title: String?) {
        DocumentIntents.openWith(this, uri, title)
    }

    override fun onOpenError(e: Throwable?) {
        Logger.error(e)
    }

    /**
     * Runs inside ActivityUtils.runSafely. Confirming either shows the preloaded rewarded ad or,
     * when none is ready yet, starts a wait timer of rewardTimeoutMs. The timer is stored so
     * onPause and onResume can cancel and restart it.
     */
    override fun onSaveRequested() {

        ActivityUtils.runSafely(this) {
            val activity = this
            // A document from another app has no record: its details stand in for one.
            val doc = activity.documentRecord ?: activity.buildDocumentInfo()
            DocumentConfirmDialog(
                activity,
                doc?.name,
                doc?.path,
                doc
            ) { dialog: AlertDialog ->
                if (activity.rewardedAd != null) {
                    activity.showRewardedAd(RewardShownAction(dialog))
                } else {
                    val onTimeout = RewardTimeoutAction(dialog, activity)
                    activity.countDownTimer =
                        RewardWaitTimer(activity, onTimeout, activity.rewardTimeoutMs).start()
                }
            }
        }
    }

    /**
     * Only shows an informational dialog with a single OK button; any exception from show is
     * caught and dropped.
     */
    override fun printEditedDocument() {
        ActivityUtils.runSafely(this) {

            val activity = this

            val builder = MessageDialogBuilder()
            builder.title = activity.getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.dl_print_title)
            builder.message = activity.getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.dl_print_message)
            builder.positiveText = activity.getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.okay)
            builder.showNegative = false
            builder.dismissOnClick = true
            builder.cancelable = true

            val alertDialog = builder.build(activity)
            try {
                alertDialog.show()
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * Builds the options sheet from a fresh buildDocumentInfo, so name, date and size reflect the
     * current file.
     */
    override fun morePdfOption() {
        ActivityUtils.runSafely(this) {
            val activity = this
            val bottomSheetDialog =
                BottomSheetDialog(activity)

            val binding =
                SheetDocumentOptionsBinding.inflate(activity.layoutInflater)

            bottomSheetDialog.setContentView(binding.root)

            bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(0))

            val document = activity.buildDocumentInfo()

            val name =
                if (document.displayName() == "N/A" && document.path != "N/A") {
                    // A path without a slash gives the whole path as the name.
                    document.path?.substringAfterLast("/") ?: document.displayName()
                } else {
                    document.displayName()
                }

            binding.docName.text = name
            binding.docDate.text = activity.dateFormat.format(document.date)
            binding.docSize.text = SizeFormatter.format(document.size)

            binding.detailsBtn.setOnClickListener(
                DetailsClickListener(
                    bottomSheetDialog,
                    activity,
                    document
                )
            )

            // Rename, delete and the home shortcut need a stored record, so they are hidden for
            // documents opened from another app.
            if (activity.documentRecord == null) {
                ViewUtils.hide(binding.renameID)
                ViewUtils.hide(binding.deleteRLID)
                ViewUtils.hide(binding.addHomeId)
            }

            if (activity.intent.getBooleanExtra("external_intent", false)) {
                ViewUtils.hide(binding.deleteRLID)
            }

            if (!StorageAccess.isGranted(activity)) {
                ViewUtils.hide(binding.signatureBtn)
            }

            // N_MR1 is API 25; below it the shortcut option is hidden.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                ViewUtils.hide(binding.addHomeId)
            }

            binding.addHomeId.setOnClickListener(
                ShortcutClickListener(
                    1,
                    bottomSheetDialog,
                    activity
                )
            )

            binding.shareBtn.setOnClickListener(
                ShareClickListener(
                    bottomSheetDialog,
                    activity,
                    name
                )
            )

            binding.printBtn.setOnClickListener(
                OptionClickListener(
                    3,
                    bottomSheetDialog,
                    activity
                )
            )

            binding.deleteRLID.setOnClickListener(
                DeleteClickListener(
                    bottomSheetDialog,
                    activity
                )
            )

            binding.renameID.setOnClickListener(
                RenameClickListener(
                    bottomSheetDialog,
                    activity
                )
            )

            binding.signatureBtn.setOnClickListener(
                SignatureClickListener(
                    bottomSheetDialog,
                    activity
                )
            )

            bottomSheetDialog.show()
        }
    }

    /**
     * Does nothing when no ad is held. Dismissal and a failed show both run the same path: the
     * callback runs, the ad is dropped, and saveSignedPdf starts, whether or not a reward was
     * earned.
     */
    fun showRewardedAd(onRewarded: (() -> Unit)?) {
        val ad = rewardedAd
        if (ad != null) {
            val onDismiss: (RewardItem?, AdError?) -> Unit = { reward, error ->
                onRewarded?.invoke()
                rewardedAd = null
                saveSignedPdf(this)
                Logger.info(
                    "RewardedVideoAd >>> onDismiss: Reward(type=${reward?.type},amount=${reward?.amount}), " +
                        "Error(message=${error?.message}) "
                )
            }

            // Filled in by the reward callback passed to show, so the dismiss handler can log the
            // reward if one arrived.
            var earnedReward: RewardItem? = null
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onDismiss(earnedReward, null)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onDismiss(earnedReward, adError)
                }
            }
            ad.show(this) { earnedReward = it }
        }
    }
}
