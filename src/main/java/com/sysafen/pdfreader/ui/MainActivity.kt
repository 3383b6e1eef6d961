/*
 * Hosts the main screen: a four-page pager driven by a bottom navigation bar, an app bar whose
 * menu and title follow the selected page, and a create button that expands into gallery and scan
 * actions. Incoming view intents go either to the PDF reader or, for other types, to the importer.
 * The reader is opened with a stored document when the URI's last path segment matches one. Pages
 * depend on storage access. When access is granted later, through a permission result or an
 * activity result, the config is set up again, documents are refreshed and the pager is rebuilt.
 * Tab changes and document changes both funnel into onMenuItemChanged.
 */
package com.sysafen.pdfreader.ui

import ad.AdmobInterCallback
import ad.AppLovinInterCallback
import ad.IronSourceInterCallback
import adapters.MainPagerAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.sysafen.pdfreader.core.view.ViewUtils
import com.sysafen.pdfreader.core.StorageAccess
import com.sysafen.pdfreader.PdfReaderApp
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity
import com.sysafen.pdfreader.ui.search.SearchActivity
import config.AppConfig
import databinding.ActivityMainBinding
import documents.DocumentListFragment
import extra.blue.line.adsmanager.ADUnitPlacements
import extra.blue.line.adsmanager.InterAdsManagerKt.loadInterstitialAd
import adkit.AdHelper
import helpers.EventLogger
import importer.DocumentImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import main.MainMenuProvider
import main.MainViewModel
import pdf.pdfreader.pdfviewer.pdfeditor.R
import permission.PermissionFragment
import listeners.RateListener
import settings.SettingsFragment
import uiutils.ActivityUtils as SystemBarUtils

class MainActivity : AppCompatActivity(), RateListener {

    /**
     * Inflated in onCreate before any other member touches it; every view access goes through it.
     */
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set as a side effect of createFragment: true when storage is granted, false when the
     * permission page is shown. It decides whether the create button is visible in setupViewPager
     * and onMenuItemChanged.
     */
    private var fabExtended = true

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Colours the first case-insensitive match of spanText. If there is no match, indexOf gives -1
     * and setSpan throws, which buildColoredTitle catches to fall back to the plain title.
     */
    private fun String.withColoredSpan(spanText: String, color: Int): SpannableString =
        SpannableString(this).apply {
            val start = this@withColoredSpan.indexOf(spanText, ignoreCase = true)
            val span = ForegroundColorSpan(color)
            setSpan(span, start, start + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Does nothing when the intent has no data or the resolver reports no MIME type. Types
     * containing "pdf" open the reader; any other type is handed to the importer.
     */
    private fun handleIntent(intent: Intent, isExternalIntent: Boolean) {
        val type: String? = if (intent.data != null) contentResolver.getType(intent.data!!) else null
        if (type != null) {
            if (type.contains("pdf")) {
                val uri = intent.data
                val pdfDoc = runCatching {
                    // The last path segment is read as a database id, e.g. a segment "42" gives
                    // 42L. A non-numeric segment throws, runCatching turns that into null, and the
                    // generic reader intent below is used instead.
                    val lastPathSegment = uri?.pathSegments?.lastOrNull()?.toLong()
                    // runBlocking makes the caller wait for the IO lookup, so the result is known
                    // before choosing how to launch the reader.
                    kotlinx.coroutines.runBlocking(Dispatchers.IO) { (application as PdfReaderApp).database?.documentDao?.getDocument(lastPathSegment) }
                }.getOrNull()
                // Signature mode needs both the config flag and an intent that came from outside
                // the app; results returned to this activity pass false.
                val isSignature = AppConfig.isSignatureEnabled(this) && isExternalIntent
                if (pdfDoc != null) {
                    PDFReaderActivity.Launcher.start(this, pdfDoc, false, isSignature)
                } else {
                    Intent(this, PDFReaderActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        action = Intent.ACTION_VIEW
                        putExtra("intentType", false)
                        putExtra("EXTRA_PDF_AD", false)
                        putExtra("external_intent", isExternalIntent)
                        putExtra("intentStatus", 0)
                        putExtra("KEY_SELECTED_FILE_PAGE_NO", 0)
                        putExtra("signature", isSignature)
                        // Passes the original URI and the intent's own type, so the reader gets
                        // content that has no stored record.
                        setDataAndType(intent.data, intent.type)
                        startActivity(this)
                    }
                }
            } else {
                val uri = intent.data
                if (uri != null) {
                    // Import runs on an IO coroutine so the main thread does not wait on it.
                    CoroutineScope(Dispatchers.IO).launch {
                        DocumentImporter.importDocument(this@MainActivity, uri)
                    }
                }
            }
        }
    }

    /**
     * Builds the app bar title with the last word of the app name in the accent colour, e.g. "Doc
     * Viewer Pro" colours "Pro". A one-word name falls back to colouring "Reader", and if that
     * word is absent the span call fails and the uncoloured name is returned.
     */
    val buildColoredTitle: SpannableString
        get() {
            val appName = getString(R.string.app_name)
            val defaultTitle = SpannableString(appName)
            val title = runCatching {
                // Taking last word as colored word
                val splitWords = appName.split(" ")

                val coloredWord =
                    if (splitWords.size >= 2) splitWords[splitWords.size - 1]
                    else "Reader"
                val color = ContextCompat.getColor(this, R.color.accent)
                appName.withColoredSpan(coloredWord, color)
            }.getOrDefault(defaultTitle)
            return title
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 96 with a successful result replays the returned intent as an in-app open, so
        // signature mode stays off.
        if (requestCode == 96 && resultCode == Activity.RESULT_OK) {
            data?.let {
                handleIntent(it, false)
            }
        } else if (requestCode == 0) {
            if (StorageAccess.isGranted(this)) {
                AppConfig.setup(this)
                val pdfApp = application as PdfReaderApp
                pdfApp.refreshDocuments(null)
                setupViewPager()
            }
        } else if (requestCode == 504 && resultCode == Activity.RESULT_OK) {
            finish() // Finish current instance First
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("recreating", true)
                startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppConfig.setup(this)
        SystemBarUtils.setSystemBarColors(
            this,
            R.color.primary, R.color.primaryVariant, R.color.primary, R.color.primaryVariant
        )
        val isRecreating = intent.getBooleanExtra("recreating", false)
        // The interstitial, shortcut and open-with handling run only on a fresh start, not after a
        // state restore or a self-restart, so an external file is not opened twice.
        if (savedInstanceState == null && !isRecreating) {
            val pdfApp = application as PdfReaderApp
            loadInterstitialAd(
                pdfApp,
                ADUnitPlacements.INTER_OPEN_PDF_AD,
                true,
                true,
                AdmobInterCallback(pdfApp),
                AppLovinInterCallback(pdfApp),
                IronSourceInterCallback(pdfApp),
                "inter_document_on_off"
            )
            // Only the search shortcut launches anything here; the bookmark shortcut and intents
            // without the extra fall through.
            if (intent?.getStringExtra("shortcut_dynamic_id") != "bookmark_dynamic") {
                if (intent?.getStringExtra("shortcut_dynamic_id") == "search_dynamic") {
                    Intent(this, SearchActivity::class.java).apply { startActivity(this) }
                }
            }
            // Logs the open-with event with the signature flag and grant state as strings before
            // routing the file.
            if (intent.data != null) {
                val pairs = listOf(
                    EventLogger.Param("signature", AppConfig.isSignatureEnabled(this).toString()),
                    EventLogger.Param(
                        "permission",
                        StorageAccess.isGranted(this).toString()
                    ),
                )
                EventLogger.log(EventLogger.Event("Open_With", pairs))
                handleIntent(intent, true)
            }
        }
        val appBarProvider = MainMenuProvider(this)
        binding.readerAppBar.addMenuProvider(appBarProvider, this, Lifecycle.State.CREATED)
        setupViewPager()
        // Expanding: the button rotates 45 degrees and fillAfter holds that angle. Its tint
        // becomes white on dark theme or black on light, and the labels are made opaque before the
        // action group is shown. collapseFabMenu reverses each step.
        binding.createPdfFAB.setOnClickListener(View.OnClickListener {
            val rotateAnimation = RotateAnimation(
                0f, 45f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.interpolator = AccelerateDecelerateInterpolator()
            rotateAnimation.startOffset = 0
            rotateAnimation.duration = 200
            rotateAnimation.fillAfter = true
            it.startAnimation(rotateAnimation)
            val isDarkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val fillColor = if (isDarkTheme) Color.WHITE else Color.BLACK
            it.backgroundTintList = ColorStateList.valueOf(fillColor)
            binding.galleryBtnText.alpha = 1f
            binding.scanBtnText.alpha = 1f
            binding.fabExtendedGroup.visibility = View.VISIBLE
        })
        // Any document change re-applies the current tab, so the page, menu and button stay in
        // step.
        viewModel.documentsChanged.observe(this) {
            onMenuItemChanged(binding.bottomNavView.selectedItemId)
        }
        binding.fabExtendedBackground.setOnClickListener { collapseFabMenu() }
        binding.galleryBtn.setOnClickListener(BackOrGalleryClickListener(this, 2))
        binding.scanBtn.setOnClickListener(ScanClickListener(this))
        // Syncing starts only with storage access; without it the pager shows permission pages
        // instead of lists.
        if (StorageAccess.isGranted(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.syncDocuments(this@MainActivity)
            }
        }
        binding.bottomNavView.setOnItemSelectedListener(BottomNavigationListener(this))
        // Applies the initially selected tab once the lifecycle has reached CREATED, after the
        // pager adapter is set.
        lifecycleScope.launchWhenCreated {
            onMenuItemChanged(binding.bottomNavView.selectedItemId)
        }
        AdHelper.loadBanner(
            this,
            ADUnitPlacements.MAIN_BANNER,
            binding.mainBannerHolder,
            "main_banner_on_off",
        )
        // Back first closes an open create menu; only when the group is not visible does it finish
        // the activity.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.fabExtendedGroup.visibility == View.VISIBLE) {
                    collapseFabMenu()
                } else {
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /**
     * Runs for any request code: the grant is checked directly, then config setup, document
     * refresh and a pager rebuild follow, which swaps permission pages for document lists.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (StorageAccess.isGranted(this)) {
            AppConfig.setup(this)
            val pdfApp = application as PdfReaderApp
            pdfApp.refreshDocuments(null)
            setupViewPager()
        }
    }

    /**
     * Moves the pager, updates the menu and sets the button visibility. Any exception is
     * swallowed, and the steps after the one that threw are skipped. The button is hidden on
     * settings and whenever fabExtended is false.
     */
    fun onMenuItemChanged(@IdRes currentItemId: Int) {
        runCatching {
            selectTab(currentItemId)
            updateToolbarMenu(currentItemId)
            ViewUtils.setVisible(binding.createPdfFAB, currentItemId != R.id.bmSettings && fabExtended)
        }
    }

    /**
     * All files shows folder, sort and search; recent and bookmark show search only; settings
     * hides all three and uses its own title. Unknown ids leave the menu unchanged.
     */
    private fun updateToolbarMenu(@IdRes currentItemId: Int) {
        val menu = binding.readerAppBar.menu
        when (currentItemId) {
            R.id.bmAllFiles -> {
                menu.findItem(R.id.appbarFolder).isVisible = true
                menu.findItem(R.id.appbarSort).isVisible = true
                menu.findItem(R.id.appbarSearch).isVisible = true
                binding.readerAppBar.title = buildColoredTitle
            }
            R.id.bmRecent -> {
                menu.findItem(R.id.appbarFolder).isVisible = false
                menu.findItem(R.id.appbarSort).isVisible = false
                menu.findItem(R.id.appbarSearch).isVisible = true
                binding.readerAppBar.title = buildColoredTitle
            }
            R.id.bmBookmark -> {
                menu.findItem(R.id.appbarFolder).isVisible = false
                menu.findItem(R.id.appbarSort).isVisible = false
                menu.findItem(R.id.appbarSearch).isVisible = true
                binding.readerAppBar.title = buildColoredTitle
            }
            R.id.bmSettings -> {
                menu.findItem(R.id.appbarFolder).isVisible = false
                menu.findItem(R.id.appbarSort).isVisible = false
                menu.findItem(R.id.appbarSearch).isVisible = false
                binding.readerAppBar.setTitle(R.string.settings)
            }
        }
    }

    /**
     * Fades both labels over 150 ms. The rest runs only when the scan label's fade ends, so the
     * group disappears after the labels are transparent. The tint set there is the reverse of the
     * expanded one: black on dark theme, white on light.
     */
    private fun collapseFabMenu() {
        val gallery = binding.galleryBtn
        val scan = binding.scanBtn
        val galleryLabel = binding.galleryBtnText
        val scanLabel = binding.scanBtnText
        val isDarkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        galleryLabel.animate().setDuration(150).alpha(0f).start()
        scanLabel.animate().setDuration(150).alpha(0f).withEndAction {
            binding.createPdfFAB.run {
                val fillColor = if (isDarkTheme) Color.BLACK else Color.WHITE
                backgroundTintList = ColorStateList.valueOf(fillColor)
            }
            binding.fabExtendedGroup.visibility = View.GONE
            val rotateAnimation = RotateAnimation(
                45f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.interpolator = AccelerateDecelerateInterpolator()
            rotateAnimation.startOffset = 0
            rotateAnimation.duration = 200
            rotateAnimation.fillAfter = true
            binding.createPdfFAB.startAnimation(rotateAnimation)
            // Restores the action buttons' alpha so the next expansion starts from full opacity.
            gallery.alpha = 1f
            scan.alpha = 1f
        }.start()
    }

    private fun selectTab(@IdRes currentItem: Int) {
        // Indexes must match the fragment order in setupViewPager. An unknown id returns early and
        // leaves the page as it is.
        val index = when (currentItem) {
            R.id.bmAllFiles -> 0
            R.id.bmRecent -> 1
            R.id.bmBookmark -> 2
            R.id.bmSettings -> 3
            else -> return
        }
        // Passing false skips the smooth scroll, so the page switches at once.
        binding.navViewpager.run { setCurrentItem(index, false) }
    }

    private fun setupViewPager() {
        // Read before the adapter is replaced, so a rebuild after a permission grant keeps the
        // user on the same tab.
        val currentFragmentIndex = binding.navViewpager.currentItem
        // The three document pages receive their position as the list type; the fourth is always
        // settings. Each createFragment call also rewrites fabExtended.
        val fragments = listOf(
            createFragment(0),
            createFragment(1),
            createFragment(2),
            SettingsFragment()
        )
        val viewPagerAdapter = MainPagerAdapter(fragments, supportFragmentManager, lifecycle)
        binding.navViewpager.run {
            adapter = viewPagerAdapter
            // Swiping is disabled, so pages change only through the bottom bar.
            isUserInputEnabled = false
            setCurrentItem(currentFragmentIndex, false)
        }
        ViewUtils.setVisible(binding.createPdfFAB, fabExtended)
        runCatching {
            // The limit equals the page count, so every page is kept offscreen and none is
            // recreated when tabs switch; a failure here is swallowed.
            binding.navViewpager.offscreenPageLimit = fragments.size
        }.onFailure {
            // ignore the handling mechanism
        }
    }

    /**
     * With storage access, returns a document list for the position; without it, returns a
     * permission page and clears fabExtended, so the create button stays hidden.
     */
    private fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        if (StorageAccess.isGranted(this)) {
            fabExtended = true
            fragment = DocumentListFragment()
            val bundle = Bundle()
            bundle.putInt("document_list_type", position)
            fragment.arguments = bundle
        } else {
            fabExtended = false
            fragment = PermissionFragment()
        }
        return fragment
    }
}
