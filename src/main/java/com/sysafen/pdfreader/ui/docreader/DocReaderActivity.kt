/*
 * Hosts the document viewer on top of DocxViewerActivity and acts as its own DocsLoading listener
 * for loading, conversion and error events. On first creation it decides whether the open
 * interstitial shows now or on back press. It then loads a banner into the native ad container and
 * clears the first-view flag in preferences. A bottom sheet of file actions is built on demand,
 * with buttons shown or hidden by the external-URI extra, storage access, applicationType and SDK
 * level. Ad container visibility is checked again on configuration changes using adLoaded, which
 * the banner callbacks set.
 */
package com.sysafen.pdfreader.ui.docreader

import elvibex.filereader.office.pdf.word.DocsReader.officereader.DocxViewerActivity
import elvibex.filereader.office.pdf.word.DocsReader.system.DocsLoading
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import interads.InterstitialLauncher
import androidx.appcompat.widget.n_2
import base.AppPreferences
import base.BaseActivity
import docoptions.ConvertToPdfListener
import docoptions.MoveListener
import docoptions.PrintListener
import docoptions.ScanCompletedListener
import docoptions.ShareListener
import com.sysafen.pdfreader.core.view.ViewUtils
import com.sysafen.pdfreader.core.StorageAccess
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysafen.pdfreader.PdfReaderApp
import extra.blue.line.adsmanager.ADUnitPlacements
import dialogs.BottomSheetBuilder
import java.io.File
import dialogs.ErrorDialogCallback
import adkit.AdHelper
import docoptions.AddHomeListener
import docoptions.DeleteDocListener
import docoptions.RenameListener
import listeners.RateListener
import callbacks.ScanCallback
import pdf.pdfreader.pdfviewer.pdfeditor.R
import uiutils.ActivityUtils
import databinding.MoreOptionsSheetBinding
import logging.Logger
import support.DateStrings as DateFormatter

class DocReaderActivity : DocxViewerActivity(), RateListener, DocsLoading {

    /**
     * Set by the banner callbacks in onCreate; while it is false, onConfigurationChanged keeps the
     * container hidden.
     */
    var adLoaded = false
    /**
     * True when the app had no startupData at first creation; the interstitial then moves from
     * onCreate to onBackPressed.
     */
    var shouldShowOpenAd = false

    /**
     * Shows the interstitial only when EXTRA_EXTERNAL_URI is false (a missing extra counts as
     * true), viewing_doc_first_time is false and KEY_APP_OPEN_DISMISSED is not set. onCreate
     * writes viewing_doc_first_time false only after calling this, so the first viewer ever opened
     * skips the ad.
     */
    private fun showOpenInterstitial() {
        val external = intent?.getBooleanExtra("EXTRA_EXTERNAL_URI", true) ?: true
        if (!external && !AppPreferences.of(this).store.getBoolean("viewing_doc_first_time", true) && !AppPreferences.of(this).store.getBoolean("KEY_APP_OPEN_DISMISSED", false)) {
            InterstitialLauncher.show(this, "pdf_open_inter")
        }
        // Cleared on every call, whether or not the ad was shown, so the dismissed flag holds back
        // at most one interstitial.
        AppPreferences.of(this).setAppOpenDismissed(false)
    }

    /**
     * Hands the base viewer this activity as its DocsLoading implementation.
     */
    override fun docListener(): DocsLoading {
        return this
    }

    override fun showAD() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (shouldShowOpenAd) showOpenInterstitial()
    }

    /**
     * Shows the spinner and the overlay; onDismiss hides the same two views.
     */
    override fun onLoading() {
        ViewUtils.show(progressBar)
        ViewUtils.show(loadingOverly)
    }

    override fun onDismiss() {
        ViewUtils.hide(progressBar)
        ViewUtils.hide(loadingOverly)
    }

    override fun onPdfConverted(path: String?) {
        // A null path returns here without any scan.
        path ?: return
        // Registers the converted file with the media scanner; ScanCompletedListener gets this
        // activity and the path for when the scan ends.
        MediaScannerConnection.scanFile(this, arrayOf(path), null, ScanCompletedListener(this, path))
    }

    override fun onError(errorMessage: String?) {
        // ErrorDialogCallback is given finish() as its action, so that action closes the viewer.
        ActivityUtils.runSafely(this, ErrorDialogCallback(this) { finish() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 414 with RESULT_OK closes the viewer; any other code, or a cancelled
        // result, leaves it open.
        if (requestCode == 414 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun scanFile(path: String, isCompleted: ScanCallback) {
        super.scanFile(path, isCompleted)
    }

    /**
     * Builds a new more-options sheet on each call, with the whole build inside
     * ActivityUtils.runSafely.
     */
    override fun moreDocumentOption() {
        ActivityUtils.runSafely(this) {
            val dialog = BottomSheetDialog(this)
            val morOptionsView = MoreOptionsSheetBinding.inflate(layoutInflater)
            dialog.setContentView(morOptionsView.root)
            // A transparent window background lets the sheet layout's own background show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val imageView = morOptionsView.icon
            imageView.setImageResource(R.drawable.ic_docx)

            ViewUtils.hide(morOptionsView.signatureBtn)

            // File details are filled inside runCatching, so a null filePath or imageFile stops
            // the remaining detail fields, but the sheet still opens.
            runCatching {
                // A null or empty fileName falls back to the last path segment; for example,
                // /storage/docs/report.docx gives report.docx.
                val name = fileName?.takeIf { it.isNotEmpty() } ?: filePath!!.substringAfterLast(
                    "/"
                )
                morOptionsView.nameText.setText(name)
                setFileIcon(imageView, name)

                val fileCreatedDate = if (imageFile!!.createdDate != null) {
                    BaseActivity.convertLongDateToRequiredFormat(imageFile!!.createdDate!!)
                } else "N/A"
                morOptionsView.dateText.setText(fileCreatedDate)

                Logger.debug("imageFile.size: " + imageFile!!.size)
                // With a known size, the raw byte count is formatted. Otherwise the text comes
                // from the file's lastModified, and a result of 0 (no such file) gives N/A.
                val fileSize = if (imageFile!!.size != null) {
                    BaseActivity.rawToDisplaySize(imageFile!!.size!!.toDouble())
                } else {
                    val lastModified = File(filePath).lastModified()
                    if (lastModified > 0) DateFormatter.format(lastModified) else "N/A"
                }
                morOptionsView.sizeText.setText(fileSize)
            }

            // A missing extra counts as external, which hides rename and delete below.
            val external = intent?.getBooleanExtra("EXTRA_EXTERNAL_URI", true) ?: true

            val delete = morOptionsView.deleteRLID
            val rename = morOptionsView.renameID


            if (external) {
                ViewUtils.hide(rename)
                ViewUtils.hide(delete)
            }

            val isPdfSdkReady = StorageAccess.isGranted(this@DocReaderActivity)
            val convertToPdfBtn = morOptionsView.convertToPdfBtn

            // Convert is visible only with storage access, when applicationType is 0. Its listener is
            // set either way.
            if (isPdfSdkReady && applicationType == 0) {
                ViewUtils.show(convertToPdfBtn)
            } else {
                ViewUtils.hide(convertToPdfBtn)
            }
            // Listeners are attached whether or not their button is visible.
            convertToPdfBtn.setOnClickListener(ConvertToPdfListener(dialog, this@DocReaderActivity))
            val addToHome = morOptionsView.addHomeId
            ViewUtils.hide(addToHome)

            val printBtn = morOptionsView.printRLID
            // Print is hidden unless applicationType is 0 or 2; for example, 1 hides it and 2
            // shows it.
            if (applicationType != 0 && applicationType != 2) {
                ViewUtils.hide(printBtn)
            } else if (applicationType == 0) {
                ViewUtils.show(printBtn)
            } else {
                ViewUtils.show(printBtn)
            }

            val share = morOptionsView.shareBtn
            share.setOnClickListener(ShareListener(dialog,this))
            printBtn.setOnClickListener(PrintListener(dialog,this))
            val move = morOptionsView.moveBtn
            move.setOnClickListener(MoveListener(dialog,this))

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
              ViewUtils.hide(addToHome)
            }
            addToHome.setOnClickListener(AddHomeListener(dialog,this))
            delete.setOnClickListener(DeleteDocListener(dialog,this))
            rename.setOnClickListener(RenameListener(dialog,this))

            dialog.show()
        }
    }

    /**
     * Replaces the default docx icon by testing tempFileExtension by substring, or the name's
     * suffix, in the order Word, PowerPoint, Excel. The first match wins, and no match keeps the
     * current icon. For example, deck.pptx with a null tempFileExtension fails the Word test,
     * matches the second branch and gets ic_ppt.
     */
    private fun setFileIcon(imageView: ImageView, fileName: String) {
        if (tempFileExtension != null || fileName != "") {
            when {
                tempFileExtension.orEmpty().contains(".msword") || fileName.endsWith(".doc") || fileName.endsWith(".docx") -> {
                    imageView.setImageResource(R.drawable.ic_docx)
                }

                tempFileExtension.orEmpty().contains("ms-powerpoint") || tempFileExtension.orEmpty().contains(
                    "pptx"
                ) || fileName.endsWith(".pptx") || fileName.endsWith(".ppt") -> {
                    imageView.setImageResource(R.drawable.ic_ppt)
                }

                tempFileExtension.orEmpty().contains("ms-excel") || fileName.endsWith(".xls") || fileName.endsWith(
                    ".xlsx"
                ) -> {
                    imageView.setImageResource(R.drawable.ic_xls)
                }

                else -> {}
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Offers to jump back to pageIndex; ContinueReadingListener holds this activity and the page
     * to act on the chosen button. show() is wrapped in runCatching, so a failure to show the
     * dialog is swallowed.
     */
    override fun continueReadingBottomSheet(pageIndex: Int) {
        val builder = BottomSheetBuilder().apply {
            title = getString(R.string.continue_reading)
            message =
                getString(R.string.your_last_reading_page_found_would_you_like_to_open_that_page_again)
            positiveText = getString(R.string.continue_str)
            negativeText = getString(R.string.discard)
            isCancelable = true
            listener = ContinueReadingListener(
                activity = this@DocReaderActivity,
                pageIndex = pageIndex
            )
        }

        val dialog = builder.create(this)
        runCatching { dialog.show() }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setSystemBarColors(
            this, R.color.primary, R.color.primary,
            R.color.primary, R.color.primary
        )

        // Runs only on a fresh start. After recreation with saved state, shouldShowOpenAd keeps
        // its default false, so back press shows no ad.
        if (savedInstanceState == null) {
            val app = application as PdfReaderApp
                // A null startupData defers the ad to back press; otherwise showOpenInterstitial
                // may run right away.
                shouldShowOpenAd =app.startupData == null

            if (!shouldShowOpenAd) {
                showOpenInterstitial()
            }
        }


        val adContainer = nativeAdContainerView
        // The shimmer drawable is the container background while the banner loads.
        adContainer?.setBackgroundResource(R.drawable.ic_shimmer_collaps)

        // The same n_2.d(this) check runs again when the banner loads and on configuration change,
        // so visibility stays in step with it.
        if (n_2.d(this)) {
            adContainer?.let { ViewUtils.hide(it) }
        } else {
            adContainer?.let { ViewUtils.show(it) }
        }


        // A failed banner hides the container and leaves adLoaded false, which
        // onConfigurationChanged then honours.
        AdHelper.loadBanner(
            this,
            ADUnitPlacements.VIEWER_BANNER,
            adContainer,
            onFailed = {
                adContainer?.let { ViewUtils.hide(it) }
                adLoaded = false
            },
            onLoaded = {
                if (n_2.d(this)) {
                    adContainer?.let { ViewUtils.hide(it) }
                } else {
                    adContainer?.let { ViewUtils.show(it) }
                }
                adLoaded = true
            }
        )


        // Written after showOpenInterstitial has already run in this onCreate, so that check saw
        // the value stored before this write.
        AppPreferences.of(this).store.edit().putBoolean("viewing_doc_first_time", false).apply()


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Unlike onCreate, a banner that has not loaded or has failed also hides the container
        // here.
        if (n_2.d(this) || !adLoaded) {
            nativeAdContainerView?.let { ViewUtils.hide(it) }
        } else {
            nativeAdContainerView?.let { ViewUtils.show(it) }
        }
    }

}
