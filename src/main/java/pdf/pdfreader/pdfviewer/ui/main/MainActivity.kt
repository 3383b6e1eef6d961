/*
 * Lists the device's PDF files with search, delete, a floating button that opens an image picker,
 * and an overflow bottom sheet. loadFiles is the central refresh. It runs on every onResume, after
 * a granted storage request and after a PDF is created, and it stores the result in files and
 * pushes it to the adapter. files holds the full set, while the search listener and deleteFile
 * rebuild the shown list from it through filterFiles. Incoming URIs go through handleIntent, which
 * then clears the activity's own intent so the next refresh does not handle them again.
 */
package pdf.pdfreader.pdfviewer.ui.main

import android.app.Activity
import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.RemoteConfig
import app.crash.launchViewerForUri
import app.dialog.DialogUtils
import app.dialog.ExternalIntents
import app.dialog.MyMenuItem as MenuItem2
import app.dialog.PdfFileUtils
import app.dialog.PreferenceStore
import app.dialog.dpToPx
import app.dialog.hasPermissions
import app.dialog.isAndroid11OrAbove
import app.dialog.setUpToolbar
import logging.Logger
import app.pdf.getUrisFromIntent
import app.pdf.showPdfNameDialog
import app.styles.Ids
import viewmodel.AppViewModelFactory
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdf.pdfreader.pdfviewer.AppDelegate
import pdf.pdfreader.pdfviewer.pdfeditor.R
import pdf.pdfreader.pdfviewer.ui.adapter.FileAdapter
import pdf.pdfreader.pdfviewer.ui.adapter.PDFFileHolder
import pdf.pdfreader.pdfviewer.util.PdfFile
import pdf.pdfreader.pdfviewer.widget.EmptyRecyclerView
import java.io.File
import java.util.Timer
import kotlin.concurrent.timerTask

class MainActivity : AppCompatActivity() {
	private val adapter by lazy { FileAdapter(R.layout.li_main, PDFFileHolder::class.java) }
	private val convertorVM: ConvertorVM by viewModels {
		AppViewModelFactory(ConvertorVM::class.java, application as AppDelegate)
	}

	/**
	 * Full unfiltered list from the last load; while it is still null, search and delete leave the
	 * adapter untouched.
	 */
	private var files: ArrayList<PdfFile>? = null
	private var searchView: SearchView? = null

	/**
	 * Backing store for find, keyed by view id.
	 */
	private val viewCache: MutableMap<Int, View> = LinkedHashMap()

	private val searchListener = object : SearchView.OnQueryTextListener {
		override fun onQueryTextChange(query: String?): Boolean {
			Logger.tree.d("query Text changed $query")
			files?.let { list ->
				adapter.setItems(filterFiles(list, query))
			}
			// The frame layout is shown only while the query is null or empty and hidden as soon
			// as text is typed.
			find<FrameLayout>(Ids.frameLayout).visibility = if (query.isNullOrEmpty()) View.VISIBLE else View.GONE
			return true
		}

		override fun onQueryTextSubmit(query: String?): Boolean {
			return true
		}
	}

	// Looks a view up once and keeps it for later calls
	@Suppress("UNCHECKED_CAST")
	fun <T : View> find(id: Int): T {
		// A lookup that findViewById cannot resolve is not cached, so the next call for that id
		// tries again.
		var view = viewCache[id]
		if (view == null) {
			view = findViewById(id)
			if (view != null) {
				viewCache[id] = view
			}
		}
		return view as T
	}

	/**
	 * Case-insensitive substring match on the name, so the query "inv" keeps "Invoice.pdf" and
	 * "my_INV.pdf"; a null or empty query returns the list itself.
	 */
	private fun filterFiles(list: List<PdfFile>, query: String?): List<PdfFile> =
		if (query.isNullOrEmpty()) list else list.filter { it.name.contains(query, ignoreCase = true) }

	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<String>, grantResults: IntArray,
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only the storage request code is handled: the permission dialog appears if the requested
		// permissions are not all granted, and files are loaded otherwise.
		if (requestCode == RC_STORAGE_PERM && !hasPermissions(this, *permissions))
			alertDialog = DialogUtils.showPermissionDialog(this)
		else if (requestCode == RC_STORAGE_PERM)
			loadFiles()
	}

	private fun onFabClick(view: View) {
		// The image picker opens only when every storage permission is granted.
		if (!hasPermissions(this, *DialogUtils.getStoragePermissions()))
			alertDialog = DialogUtils.showPermissionDialog(this)
		else PdfFileUtils.openImagePicker(this)
	}

	/**
	 * runCatching swallows any failure from the disk delete or the adapter calls. The adapter and
	 * files change only when the file is really removed from disk.
	 */
	private fun deleteFile(file: PdfFile?, view: View) = runCatching {
		file?.let {
			if (File(it.path).delete()) {
				val position = adapter.items.indexOf(it)
				adapter.removeAt(position)
				files?.remove(it)
				// The list is rebuilt with the current search text so it stays filtered after the
				// removal.
				files?.let { list ->
					val query = searchView?.query?.toString()
					adapter.setItems(filterFiles(list, query))
				}
			}
		}
	}

	private fun onCancelClick(view: View) {}

	private fun handleIntent(intent: Intent?) {
		getUrisFromIntent(this, intent)?.let {
			showPdfNameDialog(this, it)
		}
		// Clearing data and clipData on this activity's intent stops later calls to loadFiles,
		// which run on every resume, from opening the same URIs again.
		this.intent.clipData = null
		this.intent.data = null
	}

	var progressDialog: ProgressDialog? = null
		private set
	var alertDialog: AlertDialog? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.ac_main)
		(application as? AppDelegate)?.let { }
		setUpToolbar(this, findViewById<MaterialToolbar>(Ids.toolbar))

		// Without permissions the intent is left in place, and loadFiles handles it after the
		// grant.
		if (hasPermissions(this, *DialogUtils.getStoragePermissions()))
			handleIntent(intent)


		findViewById<EmptyRecyclerView>(Ids.emptyRecyclerView).apply {
			recyclerView.apply {
				clipToPadding = false
				// The 90 dp bottom padding, with clipToPadding off, lets the last rows scroll
				// clear of the floating button.
				setPadding(0, 0, 0, dpToPx(90))
				layoutManager = LinearLayoutManager(this@MainActivity)
			}
			adapter = this@MainActivity.adapter
		}

		lifecycleScope.launch(Dispatchers.Main) {
			val frame = find<FrameLayout>(Ids.frameLayout)
		}

		(application as? AppDelegate)?.release()

		find<ExtendedFloatingActionButton>(Ids.fab).setOnClickListener {
			onFabClick(it)
		}

	}

	/**
	 * Shows the permission dialog when permissions are missing, but on Android 11 or above it
	 * still loads. handleIntent runs right after the load is launched, not after it finishes.
	 */
	fun loadFiles() {
		if (!hasPermissions(this, *DialogUtils.getStoragePermissions()))
			alertDialog = DialogUtils.showPermissionDialog(this)

		if (hasPermissions(this, *DialogUtils.getStoragePermissions()) || isAndroid11OrAbove()) {
			lifecycleScope.launch(Dispatchers.Main) {
				PdfFileUtils.loadPdfFiles(this@MainActivity) {
					files = it
					// The adapter update is started as a new main-dispatcher coroutine in the
					// launching scope.
					launch(Dispatchers.Main) {
						files?.let { list ->
							adapter.setItems(list)
						}
					}
				}
			}
			handleIntent(intent)
		}

	}


	// The names the app.* helpers call these members by.
	var permissionDialog by this::alertDialog
	fun deletePdf(file: PdfFile) = showDeleteDialog(file)
	fun prepareForPdfCreation() = showPleaseWait()
	fun getPdfCreator() = getConvertorVMValue()
	fun onPdfCreated() = loadFiles()

	/**
	 * Exposes the lazily created view model, which the creator alias above hands to callers.
	 */
	fun getConvertorVMValue(): ConvertorVM {
		return convertorVM
	}


	override fun onResume() {
		super.onResume()
		loadFiles()
	}

	/**
	 * A picked PDF is opened after 100 ms by a one-shot Timer whose task runs on the timer's own
	 * thread and then cancels it. An image picker result goes to handleIntent.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == RC_PDF_READ && resultCode == Activity.RESULT_OK) {
			val timer = Timer()
			timer.schedule(
				timerTask {
					Logger.tree.d("Timer().schedule 100 ms}")
					launchViewerForUri(this@MainActivity, data?.data)
					timer.cancel()
				}, 100
			)
		} else if (requestCode == RC_IMAGE_READ && resultCode == Activity.RESULT_OK) {
			handleIntent(data)
		}
		Logger.tree.d("requestCode = $requestCode")
		super.onActivityResult(requestCode, resultCode, data)
	}

	private class ExitDialogAction(private val activity: MainActivity) : () -> Unit {
		override fun invoke() {
			DialogUtils.showExitDialog(activity)
		}
	}

	override fun onBackPressed() {
		// The counter grows on every back press. When no rating prompt can be shown and the new
		// count is a multiple of the remote setting (5 if it returns null), the exit dialog
		// replaces the normal back action. With 5, presses 5, 10 and 15 show it.
		val count = PreferenceStore.getInstance(this).getInt("exit_count_for_dialog", 0)
		PreferenceStore.getInstance(this).putInt("exit_count_for_dialog", count + 1)
		if (!DialogUtils.canShowRating(this) && (count + 1) % (RemoteConfig.getInteger("pdf_exit_dialog_repeat_count")
				?: 5) == 0
		) {
			DialogUtils.showExitDialog(this)
		} else
			super.onBackPressed()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_main, menu)
		val searchMenu = menu.findItem(R.id.search_menu).actionView
		// The safe cast leaves searchView null if the action view is not a SearchView, so all the
		// setup below is then skipped.
		searchView = searchMenu as? SearchView
		searchView?.queryHint = getString(R.string.search_file)
		searchView?.setOnQueryTextListener(searchListener)
		searchView?.isIconified = true
		// Makes the query field's plate background transparent.
		searchView?.findViewById<View>(R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		if (item.itemId == R.id.menu_more) {
			// Only entries added to this list are passed to the bottom sheet.
			val list = mutableListOf<MenuItem2>()
			list.add(MenuItem2(R.string.browse_files, R.drawable.ic_file_open) {
				ExternalIntents.openFilePicker(this)
			})
			list.add(MenuItem2(R.string.ZOV, R.drawable.ic_share) {
				// Television devices open the second address
				val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
				// The address chosen depends on whether the device runs in television UI mode.
				// NEW_TASK is added to the view intent.
				val link = if (uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION)
					String(Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", Base64.DEFAULT))
				else
					String(Base64.decode("aHR0cHM6Ly9zdHJhbm5pa21vZHoubWUv", Base64.DEFAULT))
				val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(link))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				startActivity(intent)
			})
			MenuItem2(R.string.privacy_policy, R.drawable.ic_policy) {
				ExternalIntents.openLinkById(this, R.string.policy_link)
			}

			MenuItem2(R.string.feedback, R.drawable.ic_feedback) {
				ExternalIntents.sendEmail(this, getString(R.string.feedback_email), getString(R.string.feedback_reader))
			}
			val rated = PreferenceStore(this).getBoolean("is_rated_before")
			if (!rated) {
			}

			DialogUtils.showBottomSheet(this, *list.toTypedArray())
			true
		} else super.onOptionsItemSelected(item)


	/**
	 * Confirmation dialog: the positive button calls deleteFile and the negative one calls
	 * onCancelClick.
	 */
	fun showDeleteDialog(file: PdfFile) {
		DialogUtils.showAlertDialog(this,
			R.string.delete_file,
			R.string.delete_consent,
			R.string.delete,
			R.string.cancel,
			{ view: View -> deleteFile(file, view) },
			{ view: View -> onCancelClick(view) })
	}

	fun showPleaseWait() {
		// Posting to the UI thread lets the PDF creator call this from any thread.
		runOnUiThread {
			updatePleaseWait()
		}
	}

	/**
	 * Any dialog already showing is dismissed before a new one replaces it, so progressDialog
	 * tracks only the latest. A failure in show is logged rather than thrown.
	 */
	private fun updatePleaseWait() {
		if (progressDialog?.isShowing == true) {
			progressDialog?.dismiss()
		}
		progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.please_wait))
		runCatching {
			progressDialog!!.show()
		}.exceptionOrNull()?.let {
			Logger.tree.e(it, "dialog error")
		}
	}

	companion object {
		/**
		 * Request codes matched against the results in onActivityResult and
		 * onRequestPermissionsResult.
		 */
		private const val RC_PDF_READ = 42
		private const val RC_IMAGE_READ = 21
		private const val RC_STORAGE_PERM = 50006
	}
}
