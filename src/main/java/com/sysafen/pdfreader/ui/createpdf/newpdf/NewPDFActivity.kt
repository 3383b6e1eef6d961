/*
 * Presents a freshly created PDF: onCreate reads a Document, a cover image path and an image count
 * from the intent, fills the title, thumbnail and count badge, loads a banner and routes every
 * button to onClick. Without a Document the screen finishes at once and no listeners are attached.
 * onClick opens the file in the reader, shares, renames, prints, handles the rating prompt or
 * leaves the screen. The rating prompt stays hidden for good once either rating button has stored
 * the NEW_PDF_RATE flag.
 */
package com.sysafen.pdfreader.ui.createpdf.newpdf

import actions.BannerCallback
import actions.RenameCallback
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import base.AppPreferences
import base.AppState
import com.bumptech.glide.Glide
import com.sysafen.pdfreader.core.view.ViewUtils
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import databinding.FinalPdfBinding
import dialogs.RenameDialog
import extra.blue.line.adsmanager.ADUnitPlacements
import pdf.pdfreader.pdfviewer.ui.adapter.PrintExtensionsKt.printPdf as printFile
import actions.DocumentIntents.shareFile
import adkit.AdHelper
import helpers.logEvent
import listeners.RateListener
import mappers.toPdfDocument
import com.sysafen.pdfreader.data.docsmanager.models.Document
import pdf.pdfreader.pdfviewer.pdfeditor.R
import review.ReviewFlow
import uiutils.ActivityUtils.setSystemBarColors
import uiutils.ActivityUtils.showToast

class NewPDFActivity : AppCompatActivity(), RateListener,
    View.OnClickListener {

    private lateinit var binding: FinalPdfBinding
    private var document: Document? = null

    private var coverImagePath: String? = null
    private var imageCount = 0
    private var wasRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FinalPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSystemBarColors(
            this, R.color.primary, R.color.primary, R.color.primary, R.color.primary
        )

        wasRestored = savedInstanceState != null

        // The safe cast turns an absent or differently typed extra into null, which sends the
        // screen down the finish branch.
        document = intent.getSerializableExtra("Document") as? Document
        coverImagePath = intent.getStringExtra("cover_image")
        imageCount = intent.getIntExtra("image_count", 0)

        // A local copy lets the mutable property be smart-cast to non-null for the block below.
        val document = this.document
        if (document != null) {

            // On recreation, the rating block goes through ViewUtils.hide unless it is currently visible.
            if (wasRestored) {
                if (binding.pdfRate.visibility != View.VISIBLE) {
                    ViewUtils.hide(binding.pdfRate)
                }
            }
            // Once either rating button was used, the block stays hidden.
            if (AppPreferences.of(this).store.getBoolean("NEW_PDF_RATE", false)) {
                ViewUtils.hide(binding.pdfRate)
            }

            val name = document.name
            // An empty or null name falls back to the last path segment, e.g. "/docs/scan.pdf"
            // gives "scan.pdf"; with no path either, the title gets null.
            val fileName = if (name != null && name.isNotEmpty()) {
                name
            } else {
                document.path?.substringAfterLast("/")
            }
            binding.pdfTitle.text = fileName

            if (coverImagePath != null) {
                // The badge is capped: 120 images show "99+", 99 show "99"; it appears only when a
                // cover path was passed.
                binding.pdfImageCount.text =
                    if (imageCount >= 100) "99+" else imageCount.toString()

                logEvent("imageCount", imageCount.toString())
            } else {
                ViewUtils.hide(binding.pdfImageCount)
            }

            // The cover is centre-cropped into a 250 by 250 pixel request.
            Glide.with(this@NewPDFActivity)
                .load(coverImagePath)
                .centerCrop()
                .override(250, 250)
                .into(binding.pdfIcon)

            // All nine views share onClick, which tells them apart by id.
            binding.pdfIcon.setOnClickListener(this@NewPDFActivity)
            binding.openPdfBtn.setOnClickListener(this@NewPDFActivity)
            binding.sharePdfBtn.setOnClickListener(this@NewPDFActivity)
            binding.renamePdf.setOnClickListener(this@NewPDFActivity)
            binding.printPdf.setOnClickListener(this@NewPDFActivity)
            binding.pdfBackBtn.setOnClickListener(this@NewPDFActivity)
            binding.homeScreen.setOnClickListener(this@NewPDFActivity)
            binding.dislikeBtn.setOnClickListener(this@NewPDFActivity)
            binding.loveItBtn.setOnClickListener(this@NewPDFActivity)

            AdHelper.loadAndShowBanner(
                this@NewPDFActivity,
                ADUnitPlacements.CREATE_PDF_BANNER,
                binding.bannerHolder,
                null,
                BannerCallback(this@NewPDFActivity)
            )

        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        // A null view ends the handler without action.
        when (v?.id ?: return) {
            R.id.dislikeBtn -> {
                // Both rating buttons hide the prompt and write the flag read in onCreate; only
                // loveItBtn also starts ReviewFlow.
                ViewUtils.hide(binding.pdfRate)
                showToast(this, getString(R.string.feedback_appreciated))
                AppPreferences.of(this).store.edit()
                    .putBoolean("NEW_PDF_RATE", true).apply()
            }

            R.id.homeScreen -> {
                // Reports RESULT_OK to the caller, unlike pdfBackBtn, which finishes with the
                // default result.
                setResult(RESULT_OK); finish()
            }

            R.id.loveItBtn -> {
                ViewUtils.hide(binding.pdfRate)

                ReviewFlow(this)
                showToast(this, getString(R.string.feedback_appreciated))
                AppPreferences.of(this).store.edit()
                    .putBoolean("NEW_PDF_RATE", true).apply()
            }

            R.id.printPdf -> {
                // Printing runs only with a path, and any exception it throws is caught here.
                runCatching {
                    val currentPdfPath = document?.path
                    currentPdfPath?.let { path ->
                        printFile(this@NewPDFActivity, path)
                    }
                }
            }

            R.id.renamePdf -> {
                // The dialog receives the converted document's name and path, not the Document
                // fields directly.
                val converted = document?.let { toPdfDocument(it) }
                RenameDialog(
                    this, converted?.name, converted?.path, converted, RenameCallback(this)
                )
            }

            // Opens the reader flagged as coming from PDF creation, records the file in the app's
            // recent list when that list exists, then finishes so backing out of the reader skips
            // this screen.
            R.id.openPdfBtn, R.id.pdfIcon -> {
                document?.let { doc ->
                    PDFReaderActivity.Launcher.start(
                        this, toPdfDocument(doc), isFromCreatePdf = true, isRequest = false
                    )

                    (application as PdfReaderApp).recentDocuments()?.add(toPdfDocument(doc))
                    finish()
                }
            }

            R.id.pdfBackBtn -> finish()
            R.id.sharePdfBtn -> {
                // Sharing stops without notice when the document or its path is null.
                val doc = document ?: return
                val currentPdfPath = doc.path ?: return
                // The flag is raised before shareFile runs.
                AppState.leftForOtherApp = true
                shareFile(this, doc.name, currentPdfPath)
            }
        }
    }

}
