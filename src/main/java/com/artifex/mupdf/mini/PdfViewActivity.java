/*
 * Hosts the document viewer screen. onCreate reads either a content URI or a file path from the
 * launching intent and restores the last-read page from a Gson-encoded preference. It then wires
 * the page view, search bar and menu buttons, starts a BackgroundWorker thread and passes the URI
 * to openUri. loadDocument queues a task that reads the title, lays out reflowable documents and
 * loads every page, then picks the starting page. Search runs either through runSearch on the
 * worker or through a PageSearchJob coroutine first; the hit lands in searchHitPage and
 * showSearchResult displays it. Page geometry is kept in the static pageOffsets and pageSizes
 * lists, which the offset and size helpers at the end read.
 */
package com.artifex.mupdf.mini;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import actions.CancelSearchClickListener;
import actions.PageClickListener;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.NativeDevice;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.RectI;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import layout.PageLayout;

import logging.Logger;

import model.PageEntry;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import printing.PdfPrintAdapter;

import scroll.PageScrollHandle;
import scroll.ScrollHandle;

import search.SearchResultCallback;

import toggles.NightModeClickListener;

import viewer.AddShortcutClickListener;
import viewer.DeleteClickListener;
import viewer.FileInfo;
import viewer.HomeClickListener;
import viewer.HomeCloseClickListener;
import viewer.LoadedPage;
import viewer.MoreClickListener;
import viewer.OrientationClickListener;
import viewer.PageMapTypeToken;
import viewer.PageRequest;
import viewer.PageRequestQueue;
import viewer.PageSearchJob;
import viewer.PageViewCallback;
import viewer.PrintClickListener;
import viewer.PropertiesClickListener;
import viewer.RenameClickListener;
import viewer.SearchEditorActionListener;
import viewer.SearchForwardClickListener;
import viewer.SearchTouchListener;
import viewer.ShareClickListener;
import viewer.ViewerState;

public class PdfViewActivity extends AppCompatActivity implements PageViewCallback {

	/**
	 * Static, so the value is shared by every instance of the activity; the epub branch in
	 * onCreate sets it again.
	 */
	public static float renderScale = 2.8f;
	public static int firstVisiblePage;
	public static int lastVisiblePage;
	public static int pageCount;
	public static int currentPage;
	public static long fileId;
	/**
	 * Set to TRUE by drawPage before it renders.
	 */
	public static Boolean isDrawing = Boolean.FALSE;
	/**
	 * Emptied each time loadDocument's work step runs, before the pages are reloaded.
	 */
	public static final ArrayList<PageRequest> pageRequests = new ArrayList<>();
	/**
	 * Gap between pages in unscaled units; getPageAtOffset scales half of it by the zoom.
	 */
	public static final int pageGap = 5;
	public static float baseOffset = 0.0f;
	/**
	 * Raw list whose elements are cast to Float: each page's start offset at zoom 1, indexed by
	 * page number and scaled by the zoom where it is read.
	 */
	public static final ArrayList pageOffsets = new ArrayList<>();

	public View
			signatureButton,
			editBar,
			editCancelButton,
			editConfirmButton,
			relativeActionBar,
			searchButton,
			searchBar,
			searchCancelButton,
			backwardSearch,
			forwardSearch,
			searchBackwardButton,
			searchForwardButton,
			topBar,
			searchNavigation,
			actionBar;
	public boolean isHorizontal, isDarkMode, isEdited;
	public TextView
			fileNameText,
			documentTitle,
			searchCountText;
	public EditText searchInput;
	public ProgressBar searchProgressBar;
	public FrameLayout viewerProgress;
	public ImageView orientationButton, nightModeButton, moreButton, homeButton, homeCloseButton;
	public ViewGroup pageViewContainer;
	public float scrollOffset;
	/**
	 * Page of the latest search hit, or -1 when there is none; search sets -1 before a scan and
	 * runSearch's work step sets the page it finds.
	 */
	public int searchHitPage;
	/**
	 * Null when the search input is empty; runSearch tasks compare their own needle against this
	 * field to see whether they are still current.
	 */
	public String searchNeedle;
	/**
	 * Set by showSearchResult, drawLoadedPage and resetSearch; a queued runSearch task checks it
	 * and returns without scanning.
	 */
	public boolean stopSearch;
	/**
	 * Page numbers pushed before jumps (search hits, outline results, a key press) and popped by
	 * another key press.
	 */
	public Stack<Integer> history;
	public BackgroundWorker worker;
	public SharedPreferences prefs;
	public Document doc;
	public ViewerState viewerState;
	public String sourceName;
	public boolean layoutChanged;
	public boolean isReflowable;
	public boolean fitPage;
	public String title;
	public ArrayList<OutlineActivity.Entry> outline;
	public float
			layoutWidth, layoutHeight,
			layoutEm, displayDpi,
			zoom;
	public PageView pageView;
	public Window window;
	public Uri documentUri;
	public long fileSize;
	/**
	 * Reset to zero in onCreate just before the document is opened.
	 */
	public final AtomicInteger taskCounter = new AtomicInteger(0);
	/**
	 * One LoadedPage per document page, indexed by page number; loadDocument rebuilds it and
	 * search and showSearchResult look pages up in it.
	 */
	public final ArrayList<LoadedPage> pages = new ArrayList<>();
	public String mimeType = "";
	public long loadTime = 0L;
	public Bitmap bitmap = null;
	public int
			hitIndex = 0,
			currentPageIndex = 0,
			pageStep = 1,
			searchDirection = 1,
			hitCount = 0;
	/**
	 * True until the first loadDocument run; that first run scrolls to currentPageIndex, and later
	 * runs only reload the page already shown.
	 */
	public boolean firstLoad = true;
	/**
	 * Read by the background search callback, which restarts runSearch from the first entry when
	 * the current page has no match.
	 */
	public ArrayList<Integer> hitPages = new ArrayList<>();
	public boolean
			isSigned = false,
			openedFromIntent = false,
			isLocalFile = true;
	public String filePath = "";
	public int selectedIndex = 0;
	public Boolean isSaved = Boolean.FALSE;
	public ArrayList<PageEntry> entries = new ArrayList<>();
	public boolean zoomChanged = false;
	public final ArrayList pageBounds = new ArrayList<>();
	/**
	 * Holds one SizeF per page, read by getPageSize through a cast.
	 */
	public final ArrayList pageSizes = new ArrayList<>();
	public final boolean scrollEnabled = true;
	/**
	 * Chooses whether getPageWidth and getPageHeight read horizontalPageSize or verticalPageSize;
	 * onCreate copies isHorizontal into it.
	 */
	public boolean useHorizontalSize = true;
	public Size viewSize = new Size(0, 0);
	public Size screenSize = new Size(0, 0);
	public SizeF verticalPageSize = new SizeF(0.0f, 0.0f);
	public SizeF horizontalPageSize = new SizeF(0.0f, 0.0f);

	/**
	 * The dialog is cancelled before printing starts. An unchanged, unsigned document is printed
	 * straight from filePath; otherwise printEditedDocument runs, and its errors are logged
	 * separately from those of the direct print.
	 */
	public static void printFromDialog(PdfViewActivity activity, BottomSheetDialog dialog) {
		dialog.cancel();
		try {
			if (!activity.isEdited && !activity.isSigned) {
				activity.printPDf(activity.filePath);
			} else {
				try {
					activity.printEditedDocument();
				} catch (Exception e) {
					Object[] args = {e.getMessage()};
					Logger.writer.error("Exception Caught while print f%s", args);
				}
			}
		} catch (Exception e) {
			Object[] args = {e.getMessage()};
			Logger.writer.error("Exception Caught while print file1%s", args);
		}
	}

	/**
	 * Scrolls to searchHitPage and makes it the page view's current page in a single expression.
	 * It then sets stopSearch so that pending runSearch tasks return early, queues a
	 * SearchHighlightTask for that page at the current zoom, and reloads the page.
	 */
	public static void showSearchResult(PdfViewActivity activity) {
		PageView pageView = activity.pageView;
		pageView.scrollToPage(pageView.pageNumber = activity.searchHitPage);
		LoadedPage page = activity.pages.get(activity.pageView.pageNumber);
		int pageNumber = activity.pageView.pageNumber;
		float zoom = activity.pageView.zoom;
		activity.stopSearch = true;
		// A one-element array that serves as an out slot the queued task can fill with its
		// PageRequest.
		final PageRequest[] result = new PageRequest[1];
		activity.worker.add(new SearchHighlightTask(activity, page, zoom, pageNumber, result));
		activity.pageView.loadPage(activity.pageView.pageNumber);
	}

	/**
	 * The bitmap size comes from the page bounds after the ctm transform; for example, a 612 by
	 * 792 page with a ctm scaling by 2 gives a box of about 1224 by 1584. ARGB_4444 uses two bytes
	 * per pixel.
	 */
	public static Bitmap drawPage(Page page, com.artifex.mupdf.fitz.Matrix ctm) {
		Log.e(ContentValues.TAG, "drawPage: check Drawing Page");
		isDrawing = Boolean.TRUE;
		RectI bbox = new RectI(page.getBounds().transform(ctm));
		Bitmap bm = Bitmap.createBitmap(
				bbox.x1 - bbox.x0,
				bbox.y1 - bbox.y0,
				Bitmap.Config.ARGB_4444);
		NativeDevice dev = new AndroidDrawDevice(bm);
		page.run(dev, ctm, null);
		// The device is closed and then destroyed once the page has run, so only the bitmap
		// outlives this call.
		dev.close();
		dev.destroy();
		return bm;
	}

	/**
	 * Creates the worker lazily if onCreate has not done so. The queued task loads everything in
	 * work and touches views only in run, which follows work.
	 */
	public final void loadDocument() {
		if (worker == null)
			worker = new BackgroundWorker(PdfViewActivity.this);
		worker.add(new BackgroundWorker.Task() {

			@Override
			public void work() {
				try {
					String metaData = doc.getMetaData(Document.META_INFO_TITLE);
					// Reflowable documents are laid out with the stored width, height and em size
					// before pages are counted, because their page count depends on that layout.
					boolean reflowable = isReflowable = doc.isReflowable();
					if (metaData != null)
						title = metaData;
					if (reflowable)
						doc.layout(layoutWidth, layoutHeight, layoutEm);
					pageCount = doc.countPages();
					pageRequests.clear();
					pages.clear();
					// Every page is loaded up front, so pages.get(n) is valid for each n below
					// pageCount after this step.
					for (int i = 0; i < doc.countPages(); ++i)
						pages.add(new LoadedPage(doc.loadPage(i)));
				} catch (Throwable e) {
					Logger.writer.tag("loadDocument");
					Logger.writer.exception(e);
					doc = null;
					pageCount = 1;
					pageView.pageNumber = 0;

					throw e;
				}
			}

			@Override
			public void run() {
				Logger.writer.debug("document loaded");
				try {
					viewerProgress.setVisibility(View.GONE);

					// A page number restored from preferences or saved state is clamped; for
					// example, page 12 in a 10-page document becomes 0.
					if (pageView.pageNumber < 0 || pageView.pageNumber >= pageCount)
						pageView.pageNumber = 0;

					Size size = null;
					// Both orientations measure the page view the same way and differ only in the
					// last argument passed to PageLayout.compute.
					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						try {
							size = new Size(pageView.getWidth(), pageView.getHeight());
						} catch (Exception e) {
							e.printStackTrace();
						}
						PageLayout.compute(PdfViewActivity.this, size, 3);
					} else {
						try {
							size = new Size(pageView.getWidth(), pageView.getHeight());
						} catch (Exception e) {
							e.printStackTrace();
						}
						PageLayout.compute(PdfViewActivity.this, size, 1);
					}

					// currentPageIndex holds the page taken from the intent, the saved preference
					// or the saved instance state.
					if (firstLoad) {
						Logger.writer.debug("pageView.pageNo >>>>> currentPageIndex" + currentPageIndex);
						pageView.scrollToPage(currentPageIndex);
						pageView.loadPage(currentPageIndex);
						pageView.refreshLayout();
					} else {
						Logger.writer.debug("pageView.pageNo >>>>> pageView.pageNo" + pageView.pageNumber);
						pageView.loadPage(pageView.pageNumber);
					}
					firstLoad = false;
					onRefreshRequested();

				} catch (Throwable e) {
					Logger.writer.tag("loadDocument");
					Logger.writer.exception(e);
					e.printStackTrace();
				}
			}
		});
	}

	@Keep
	public void morePdfOption() {
		// Builds the file menu as a bottom sheet that opens fully expanded. Rename, delete and
		// shortcut are hidden for non-local files, and rename, delete, date and size are hidden
		// when there is no path. Each remaining row receives a listener that also gets the dialog,
		// so the row can close it.
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PdfViewActivity.this);
		View bottomSheetView = LayoutInflater.from(getApplicationContext())
				.inflate(
						R.layout.bottom_sheet_menu_reader,
						(ViewGroup) findViewById(R.id.bottomSheetContainerReaderMoreOpt)
				);
		bottomSheetDialog.setContentView(bottomSheetView);
		bottomSheetDialog.show();

		try {
			// The parent of the inflated view is only available after show(); a failure to expand
			// leaves the sheet in its default state.
			BottomSheetBehavior.from((View) bottomSheetView.getParent())
					.setState(BottomSheetBehavior.STATE_EXPANDED);
		} catch (Throwable th) {
		}

		TextView tvFileName = bottomSheetView.findViewById(R.id.tv_file_name);
		TextView tvDateandTime = bottomSheetView.findViewById(R.id.tv_file_date);
		TextView tvFileSize = bottomSheetView.findViewById(R.id.tv_file_size);
		ImageView ivFileImage = bottomSheetView.findViewById(R.id.iv_file_image);
		ivFileImage.setClipToOutline(true);
		TextView addShortCut = bottomSheetView.findViewById(R.id.addHomeId);
		TextView doRename = bottomSheetView.findViewById(R.id.renameID);
		TextView doPrint = bottomSheetView.findViewById(R.id.printRLID);
		TextView doProperties = bottomSheetView.findViewById(R.id.propertiesID);
		TextView doDelete = bottomSheetView.findViewById(R.id.deleteRLID);
		TextView doShare = bottomSheetView.findViewById(R.id.docShareBtn);

		if (!isLocalFile) {
			doRename.setVisibility(View.GONE);
			doDelete.setVisibility(View.GONE);
			addShortCut.setVisibility(View.GONE);
		}

		if (filePath == null) {
			doRename.setVisibility(View.GONE);
			doDelete.setVisibility(View.GONE);
			tvDateandTime.setVisibility(View.GONE);
			tvFileSize.setVisibility(View.GONE);
		}

		tvFileName.setText(fileNameText.getText());

		// With a null filePath the File constructor throws a NullPointerException, which is
		// swallowed here, so the hidden date and size labels are never filled.
		try {
			File file = new File(filePath);

			long lastModDate = file.lastModified();

			Calendar dateMod = Calendar.getInstance();
			dateMod.setTime(new Date(lastModDate));
			Date date = dateMod.getTime();
			// Formats the date as an abbreviated month, a two-digit day and a four-digit year.
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
			String dateText = sdf.format(date);

			tvDateandTime.setText(dateText);
			tvFileSize.setText(FileInfo.getSizeText(new File(filePath)));
		} catch (Exception e) {

		}
		doProperties.setOnClickListener(new PropertiesClickListener(this, bottomSheetDialog));
		// Below API 25 the shortcut row is hidden, although its listener is still attached below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
			addShortCut.setVisibility(View.GONE);
		}

		addShortCut.setOnClickListener(new AddShortcutClickListener(this, bottomSheetDialog));

		doShare.setOnClickListener(new ShareClickListener(0, this, bottomSheetDialog));
		doPrint.setOnClickListener(new PrintClickListener(0, this, bottomSheetDialog));
		doDelete.setOnClickListener(new DeleteClickListener(0, this, bottomSheetDialog));

		doRename.setOnClickListener(new RenameClickListener(0, this, bottomSheetDialog));
	}

	/**
	 * Returning null means both scroll handles created in onCreate get no click listener.
	 */
	public View.OnClickListener getScrollHandleClickListener() {
		return null;
	}

	@Keep
	private void printPDf(String path) {
		try {
			PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
			PdfPrintAdapter printAdapter = new PdfPrintAdapter(this, path);
			String jobName = getString(R.string.document);
			printManager.print(jobName, printAdapter, (new PrintAttributes.Builder()).build());
		} catch (Throwable th) {

		}
	}

	/**
	 * Queues a scan that starts at searchStartPage and moves in the given direction. work records
	 * a hit in searchHitPage, and run then shows the hit, re-queues the same task or reports that
	 * nothing was found.
	 */
	public final void runSearch(final int searchStartPage, final int direction, final String needle) {
		stopSearch = false;

		worker.add(new BackgroundWorker.Task() {
			// Kept as a field so that when run re-queues this task with worker.add(this), the scan
			// resumes from the page where it stopped.
			public int startPage = searchStartPage;

			@Override
			public void work() {
				// The needle is compared by reference, so once search() stores a new string this
				// task returns without scanning.
				if (stopSearch || (needle != searchNeedle))
					return;

				// This is done on the worker thread.
				for (int step = 0; step < 9; ++step) {

					Page page = doc.loadPage(startPage);
					Quad[] hits = page.search(searchNeedle);
					page.destroy();

					if (hits != null && hits.length > 0) {
						// A hit sets only searchHitPage; showSearchResult moves the page there.
						searchHitPage = startPage;
						// A backward search that arrives with hitIndex at 0 starts from the last
						// hit on the page.
						if (searchDirection < 0 && hitIndex == 0) {
							hitIndex = hits.length - 1;
						}
						return;
					}

					int pageIndex = startPage;
					if (pageIndex >= 0 && pageIndex <= pageCount) {
						boolean found = true;
						if (direction > 0) {
							while (true) {
								if (++pageIndex >= pageCount) {
									found = false;
									break;
								}
								Page nextPage = doc.loadPage(pageIndex);
								Quad[] nextHits = nextPage.search(searchNeedle);
								nextPage.destroy();
								if (nextHits != null && nextHits.length > 0) {
									searchHitPage = pageIndex;
									break;
								}
							}
						} else {
							while (true) {
								if (--pageIndex < 0) {
									found = false;
									break;
								}
								Page previousPage = doc.loadPage(pageIndex);
								Quad[] previousHits = previousPage.search(searchNeedle);
								previousPage.destroy();
								if (previousHits != null && previousHits.length > 0) {
									searchHitPage = pageIndex;
									// Going backward, the last hit on the found page becomes the
									// selected one.
									hitIndex = previousHits.length - 1;
									break;
								}
							}
						}
						if (found)
							return;
					}

					// When neither scan found anything, the next step starts one page further on;
					// leaving the range ends the work step.
					startPage += direction;

					// Repeat while pages remain to be searched
					if (startPage < 0 || startPage >= pageCount)
						return;
				}
			}

			@Override
			public void run() {
				// The navigation buttons are shown again and the spinner hidden even when the
				// result is then discarded.
				searchBackwardButton.setVisibility(View.VISIBLE);
				searchForwardButton.setVisibility(View.VISIBLE);
				searchProgressBar.setVisibility(View.GONE);

				if (stopSearch || (needle != searchNeedle))
					return;

				if (searchHitPage == pageView.pageNumber) {

					searchForwardButton.setEnabled(true);
					searchBackwardButton.setEnabled(true);
					showSearchResult(PdfViewActivity.this);
				} else if (searchHitPage >= 0) {
					// The page being left is pushed onto history before jumping to a hit on
					// another page.
					history.push(pageView.pageNumber);

					searchForwardButton.setEnabled(true);
					searchBackwardButton.setEnabled(true);
					showSearchResult(PdfViewActivity.this);
				} else if (startPage >= 0 && startPage < pageCount) {
					worker.add(this);
				} else {

					Log.i("MuPDF", "search not found-->>" + hitPages.size());
					Toast.makeText(PdfViewActivity.this, getString(R.string.toast_search_not_found), Toast.LENGTH_SHORT).show();

				}
			}
		});
	}

	/**
	 * Reads the needle from the input and starts a search from the current page. When the current
	 * page was the last hit, the start moves one page in the direction; for example, viewing hit
	 * page 4 and searching forward starts at 5. An empty input becomes a null needle and does
	 * nothing.
	 */
	public final void search(final int direction, Boolean inBackground) {
		hideKeyboard();
		int startPage = pageView.pageNumber;
		if (searchHitPage == startPage)
			startPage += direction;
		searchHitPage = -1;
		searchNeedle = searchInput.getText().toString();
		if (searchNeedle.length() == 0)
			searchNeedle = null;
		if (searchNeedle != null && startPage >= 0 && startPage < pageCount) {
			if (inBackground) {
				try {
					LoadedPage page = pages.get(pageView.pageNumber);
					String needle = searchNeedle;
					SearchResultCallback callback = new SearchResultCallback() {
						public void onResult(boolean found) {
							if (found) {
								runSearch(pageView.pageNumber, direction, searchNeedle);
							} else if (hitPages.size() > 0) {
								runSearch(hitPages.get(0), direction, searchNeedle);
							} else {
								searchProgressBar.setVisibility(View.GONE);
								Toast.makeText(PdfViewActivity.this, getString(R.string.toast_search_not_found), Toast.LENGTH_SHORT).show();
							}
						}
					};
					// The coroutine runs on the IO dispatcher within the activity's lifecycle
					// scope, so it is cancelled when the activity is destroyed; only its callback
					// starts runSearch.
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(),
							CoroutineStart.DEFAULT, new PageSearchJob(page, needle, this, callback, null));
				} catch (Throwable e) {
					String message = "Search Got Issue--->>" + e.getMessage();
					Object[] args = new Object[0];
					Logger.writer.error(message, args);
				}
			} else {
				runSearch(startPage, direction, searchNeedle);
			}
		}
	}

	/**
	 * Stores a one-entry map from key to value as JSON under that same key in the "test"
	 * preferences. For example, key "doc.pdf" with value 7 is stored as {"doc.pdf":7}, which
	 * onCreate reads back and passes to Integer.parseInt.
	 */
	public final void hashmapSetPref(String key, int value) {

		HashMap<String, Object> obj = new HashMap<String, Object>();
		obj.put(key, value);

		SharedPreferences prefs =
				getSharedPreferences(
						"test", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(obj);
		prefsEditor.putString(key, json).apply();
	}

	public void openUri(Uri uri) {
	}

	/**
	 * Asks the content resolver for the display name of the first row. A null cursor or a missing
	 * column throws inside the try, and the method then returns null; the cursor is closed in
	 * every case.
	 */
	public static String getNameFromURI(@NonNull Context context, @NonNull Uri uri) {
		Cursor cursor = null;
		String fileName = null;
		try {
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			cursor.moveToFirst();
			fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
		} catch (Exception e) {
			Logger.writer.tag("PDFVIEWER");
			Logger.writer.error("getNameFromURI: " + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return fileName;

	}

	public void onOpenError(final Throwable e) {
	}

	/**
	 * Sets stopSearch so that queued search tasks return, then queues a PageDrawTask for the page
	 * at the page view's current zoom.
	 */
	public final void drawLoadedPage(LoadedPage page, int pageNumber) {

		Log.e(ContentValues.TAG, "drawPage: check Drawing mLoadPage");
		final float zoom = pageView.zoom;
		stopSearch = true;
		final PageRequest[] result = new PageRequest[1];
		worker.add(new PageDrawTask(PdfViewActivity.this, page, zoom, pageNumber, result));
	}


	public void onSignatureRequested() {
	}


	public void onEditStarted() {

	}

	/**
	 * Acts only when the zoom actually changes: it records the change, stores the value,
	 * invalidates the pages and tells the signature listener if this activity implements that
	 * interface.
	 */
	public final void onPageViewZoomChanged(float newZoom) {
		Object[] args = new Object[0];
		Logger.writer.debug("onPageViewZoomChanged", args);
		try {
			if (newZoom != zoom) {
				zoomChanged = true;

				zoom = newZoom;

				pageView.invalidatePages();
				if (this instanceof signature.SignatureView.Listener)
					((signature.SignatureView.Listener) this).onZoomChanged(newZoom);
			}
		} catch (Exception e) {
			Logger.writer.tag("PDFVIEWER");
			Logger.writer.error("onPageViewZoomChanged: " + e.getMessage());
			e.printStackTrace();
		}


	}

	/**
	 * Clears the search state and invalidates pages. If any queued request is for the current
	 * page, the search hits of every queued request are cleared while holding the list's monitor,
	 * and the method returns after that first match.
	 */
	public final void resetSearch() {

		stopSearch = true;
		searchHitPage = -1;
		searchNeedle = null;
		pageView.invalidatePages();
		if (pageView.requestQueue.getRequests().size() > 0) {
			for (int i = 0; i < pageView.requestQueue.getRequests().size(); i++) {
				if (pageView.requestQueue.getRequests().get(i).pageNumber == pageView.pageNumber) {
					PageRequestQueue queue = pageView.requestQueue;
					synchronized (queue.requests) {
						Iterator<PageRequest> it = queue.requests.iterator();
						while (it.hasNext()) {

							it.next().searchHits = null;
						}
					}
					return;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {

		// With the search bar open, Back only closes search and clears its input, and the activity
		// stays open.
		if (searchBar.getVisibility() == View.VISIBLE) {
			searchInput.setText("");
			actionBar.setVisibility(View.VISIBLE);
			searchBar.setVisibility(View.GONE);
			searchNavigation.setVisibility(View.GONE);
			resetSearch();
			hideKeyboard();
		} else {
			try {

				if (filePath != null) {

					// The current page is saved under the file path so that onCreate can reopen
					// the file at that page.
					hashmapSetPref(filePath, pageView.pageNumber);
				}
				viewerState = null;

			} catch (Exception e) {
				String message = "onBackPressed-->" + e.getMessage();
				Object[] args = new Object[0];
				Logger.writer.error(message, args);
			}
			super.onBackPressed();
		}

	}

	@Override
	public void onScrollOffsetChanged(float offset) {
		scrollOffset = offset;
	}

	public void onScrollChanged(float crossOffset, float offset, int pageNumber) {
	}

	public void onFileSelected(Uri uri, String name, long size) {
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(Bundle savedInstanceState) {
		DisplayMetrics metrics;
		super.onCreate(savedInstanceState);

		window = getWindow();

		// The status bar icons are made light or dark to contrast with the system night mode.
		boolean isDarkModeOn = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
		View decorView = getWindow().getDecorView();
		if (isDarkModeOn) {
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else {
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		window.setStatusBarColor(ContextCompat.getColor(this, R.color.pdf_action_bar_color));

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		displayDpi = metrics.densityDpi;
		setContentView(R.layout.document_activity_layout);
		actionBar = findViewById(R.id.action_bar);
		signatureButton = findViewById(R.id.signatureFAB);
		editBar = findViewById(R.id.edit_bar);
		editCancelButton = findViewById(R.id.editCancelBtn);
		editConfirmButton = findViewById(R.id.editConfirmBtn);
		relativeActionBar = findViewById(R.id.idRelativeActionBar);
		searchBar = findViewById(R.id.search_bar);
		searchCountText = findViewById(R.id.idSearchTextCount);
		documentTitle = findViewById(R.id.documentTitle);
		topBar = actionBar;

		getIntent().getBooleanExtra("intentType", true);

		// Status 0 means the document arrives as a URI with no local path, so filePath stays ""
		// and the file-only menu rows are hidden; any other status reads a file path from the
		// extras.
		int intentStatus = getIntent().getIntExtra("intentStatus", 0);
		try {
			if (intentStatus == 0) {
				isLocalFile = false;
				documentUri = getIntent().getData();
				mimeType = getIntent().getStringExtra("MimeType");
				currentPageIndex = getIntent().getIntExtra("KEY_SELECTED_FILE_PAGE_NO", 0);
				openedFromIntent = true;
			} else {

				filePath = getIntent().getStringExtra("KEY_SELECTED_FILE_URI");


				documentUri = Uri.fromFile(new File(filePath));
				mimeType = getIntent().getStringExtra("MimeType");
				getIntent().getIntExtra("fileId", 0);
				fileId = getIntent().getLongExtra("fileId", -1);
				title = getIntent().getStringExtra("KEY_SELECTED_FILE_NAME");
				currentPageIndex = getIntent().getIntExtra("KEY_SELECTED_FILE_PAGE_NO", 0);
				fileSize = getIntent().getLongExtra("FileSize", 0);

				SharedPreferences prefs = getSharedPreferences(
						"test", Context.MODE_PRIVATE);
				// A file never saved before has no entry, and any failure while reading or parsing
				// the stored map is caught below, leaving currentPageIndex at the intent's value.
				String restoredText = prefs.getString(filePath, "oopsDintWork");
				Gson gson = new Gson();
				Type type = new PageMapTypeToken().getType();
				HashMap<String, String> retrievedMap = (HashMap<String, String>) gson.fromJson(restoredText, type);
				String savedPage = retrievedMap.get(filePath);
				if (savedPage != null) {
					currentPageIndex = Integer.parseInt(savedPage);

				} else {
					currentPageIndex = 0;
				}

			}

		} catch (Throwable th) {
			th.printStackTrace();
		}


		// A size of 0 from the intent is turned into -1.
		if (fileSize == 0) {
			fileSize = -1;
		}
		history = new Stack<Integer>();

		fileNameText = findViewById(R.id.idTextViewFileName);

		updateTitle();
		// A new worker is created, marked alive and started on its own thread before any task is
		// queued.
		worker = new BackgroundWorker(this);
		worker.alive = true;

		new Thread(worker).start();
		prefs = getPreferences(MODE_PRIVATE);

		layoutEm = prefs.getFloat("layoutEm", 8);
		fitPage = prefs.getBoolean("fitPage", false);


		isDarkMode = prefs.getBoolean(getString(R.string.is_dark_mode_key), false);
		isHorizontal = prefs.getBoolean(getString(R.string.is_horizontal_key), true);

		// This read uses the activity's own preferences, not the "test" file that hashmapSetPref
		// writes.
		currentPage = prefs.getInt(filePath, 0);
		searchHitPage = -1;
		layoutChanged = false;
		useHorizontalSize = isHorizontal;

		pageView = findViewById(R.id.page_view);
		pageView.setScrollHandle(new PageScrollHandle(this, getScrollHandleClickListener()));
		pageView.setActionListener(this);
		pageView.setInterface(this);
		PageView currentPageView = pageView;
		ScrollHandle scrollHandle = currentPageView.scrollHandle;
		if (scrollHandle != null) {
			((PageScrollHandle) scrollHandle).setupLayout(currentPageView);
		}
		// A recreated activity, for example after rotation, restores its page from the saved
		// bundle and ignores the page from the intent.
		if (savedInstanceState != null) {
			pageView.pageNumber = savedInstanceState.getInt("pageNumber", 0);
			currentPageIndex = pageView.pageNumber;
			documentTitle.setVisibility(View.GONE);

		}

		pageView.setOnClickListener(new PageClickListener(this, 1));


		searchButton = findViewById(R.id.idImageSearch);
		searchButton.setOnClickListener(new BarButtonClickListener(this, 1));

		searchInput = findViewById(R.id.idEditTextSearch);
		searchCancelButton = findViewById(R.id.idImageCancel);
		searchForwardButton = findViewById(R.id.idImageForward);
		searchBackwardButton = findViewById(R.id.idImageBackward);
		searchProgressBar = findViewById(R.id.searchProgressBar);
		viewerProgress = findViewById(R.id.viewerProgressBar);
		orientationButton = findViewById(R.id.idImageOrientation);
		nightModeButton = findViewById(R.id.idImageNightMode);
		moreButton = findViewById(R.id.idImageMore);

		pageViewContainer = findViewById(R.id.pageViewContainer);


		searchForwardButton.setEnabled(false);
		searchBackwardButton.setEnabled(false);

		searchCancelButton.setOnClickListener(new CancelSearchClickListener(this, 1));
		searchInput.setOnTouchListener(new SearchTouchListener(this));


		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));


		// Any edit discards the current search and disables navigation, so the next search starts
		// fresh; emptying the field also hides the cancel button.
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

				resetSearch();
				searchForwardButton.setEnabled(false);
				searchBackwardButton.setEnabled(false);
				searchNavigation.setVisibility(View.GONE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0)
					searchCancelButton.setVisibility(View.VISIBLE);
				else {
					searchForwardButton.setEnabled(false);
					searchBackwardButton.setEnabled(false);
					searchNavigation.setVisibility(View.GONE);
					searchCancelButton.setVisibility(View.GONE);
				}

			}
		});


		backwardSearch = findViewById(R.id.idBackwardSearch);
		searchForwardButton.setOnClickListener(new SearchForwardClickListener(this, 0));

		forwardSearch = findViewById(R.id.idForwardSearch);
		searchBackwardButton.setOnClickListener(new SearchBackwardClickListener(this));

		SharedPreferences.Editor prefsEditor = this.prefs.edit();

		homeButton = findViewById(R.id.idImageViewHome);
		ImageView imageShare = findViewById(R.id.idImageShare);
		homeCloseButton = findViewById(R.id.idImageViewHomeClose);
		searchNavigation = findViewById(R.id.idConstrainLayoutFBSearch);

		// EPUB documents always use the horizontal setting; other types read it from preferences.
		if (mimeType != null && mimeType.contains("epub")) {
			renderScale = 2.8f;
			isHorizontal = true;
		} else {
			isHorizontal = prefs.getBoolean(getString(R.string.is_horizontal_key), true);

		}


		homeButton.setOnClickListener(new HomeClickListener(this));


		homeCloseButton.setOnClickListener(new HomeCloseClickListener(this));
		if (isHorizontal) {
			orientationButton.setImageResource(R.drawable.ic_page_horizontal);
		} else {
			orientationButton.setImageResource(R.drawable.ic_page_vertical);
		}

		if (isDarkMode) {
			nightModeButton.setImageResource(R.drawable.ic_outline_light_mode_24);
		} else {
			nightModeButton.setImageResource(R.drawable.ic_night_mode);
		}


		useHorizontalSize = isHorizontal;
		pageView.setSwipeVertical(isHorizontal);


		pageView.setNightMode(isDarkMode);

		// Detach the previous scroll handle before installing a new one.
		ScrollHandle oldScrollHandle = pageView.scrollHandle;
		// The handle installed earlier in onCreate is removed from its parent layout first, so
		// only the new one stays in the view tree.
		if (oldScrollHandle != null) {
			PageScrollHandle handle = (PageScrollHandle) oldScrollHandle;
			handle.parentLayout.removeView(handle);
		}
		pageView.setScrollHandle(new PageScrollHandle(this, getScrollHandleClickListener()));

		PageView layoutPageView = pageView;
		ScrollHandle newScrollHandle = layoutPageView.scrollHandle;
		if (newScrollHandle != null) {
			((PageScrollHandle) newScrollHandle).setupLayout(layoutPageView);
		}

		orientationButton.setOnClickListener(new OrientationClickListener(this, prefsEditor));

		nightModeButton.setOnClickListener(new NightModeClickListener(1, this, prefsEditor));

		moreButton.setOnClickListener(new MoreClickListener(this, 0));

		taskCounter.set(0);
		// The document is opened here, once the worker and the page view exist: an opener that
		// finishes at once loads the document straight away.
		openUri(documentUri);

	}

	public void onRefreshRequested() {
	}

	public void onToolbarToggled() {
	}

	public void closeViewer() {
		finish();
	}

	public void onSaveRequested() {

	}

	public void printEditedDocument() {

	}

	/**
	 * Uses the first available title from the intent title, the URI's display name, "N/A" when
	 * filePath is empty, and finally the last path segment; for example, "/docs/report.pdf" gives
	 * "report.pdf". Errors such as a null filePath leave the text unchanged.
	 */
	public final void updateTitle() {
		try {
			if (title == null || title.isEmpty()) {
				String displayName = getNameFromURI(this, documentUri);
				if (displayName != null && !displayName.isEmpty()) {
					title = displayName;
				} else if (filePath.isEmpty()) {
					title = "N/A";
				} else {
					title = filePath.substring(filePath.lastIndexOf('/') + 1);
				}
			}
			fileNameText.setText(title);
		} catch (Throwable th) {
		}

	}

	public void onFileRenamed(Uri uri, String title) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == 1 && resultCode >= 1) {

			// Request code 1 encodes the chosen page as the result code plus one; for example,
			// result 5 means page 4.
			int page = resultCode - 1;
			if (page >= 0 && page < pageCount) {

				// The page is pushed onto history only when it differs from the current page, so
				// repeated selections of the same page add no entries.
				if (page != currentPage) {

					history.push(currentPage);

					currentPage = page;
				}
			}
		}
		if (resultCode == RESULT_OK && requestCode == 312 && intent != null) {
			try {
				// A returned document opens in a new viewer instance as its own document task.
				Intent viewIntent = new Intent(PdfViewActivity.this, PdfViewActivity.class);
				viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				viewIntent.setAction(Intent.ACTION_VIEW);
				viewIntent.setDataAndType(intent.getData(), intent.getType());
				startActivity(viewIntent);
			} catch (Exception e) {
				Log.e(ContentValues.TAG, "onActivityResult: --->>>" + e.getMessage());
			}
		}

	}


	/**
	 * Toggles hide-navigation, fullscreen and immersive-sticky with XOR, so two calls restore the
	 * original flags. The support action bar is hidden or shown according to shouldHide,
	 * independently of those flags; a null shouldHide throws on unboxing.
	 */
	public final void toggleImmersiveMode(Boolean shouldHide) {
		boolean hide = shouldHide;
		int uiOptions = this.getWindow().getDecorView().getSystemUiVisibility();
		int newUiOptions = uiOptions;

		// This check only chooses which log message is written.
		boolean isImmersiveModeEnabled = (uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions;
		if (isImmersiveModeEnabled) {
			Logger.writer.error(this.getPackageName(), "Turning immersive mode mode off. ");
		} else {
			Logger.writer.error(this.getPackageName(), "Turning immersive mode mode on.");
		}

		newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
		newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

		this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

		try {
			if (hide) {
				ActionBar ab = this.getSupportActionBar();
				if (null != ab) {
					ab.hide();
				}
			} else {
				ActionBar ab = this.getSupportActionBar();
				if (null != ab) {
					ab.show();
				}
			}
		} catch (Exception e) {
			Logger.writer.exception(e);
		}
	}

	@Override
	public final void onDestroy() {
		try {
			// The worker stops; the empty task wakes it from its wait to see that.
			worker.alive = false;
			worker.add(new BackgroundWorker.Task());
			String str = filePath;
			if (str != null) {
				// The page is saved as onBackPressed does, so leaving by either path keeps the
				// reading position.
				hashmapSetPref(str, pageView.pageNumber);
			}
			viewerState = null;
			doc = null;
			pageView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public final boolean onKeyUp(int i, KeyEvent keyEvent) {
		// Only the currentPage field changes here; the page view is not scrolled by this method.
		// Next and previous wrap around, so next on the last page gives 0 and previous on page 0
		// gives pageCount - 1.
		switch (i) {
			// Next page
			case 56:
			case 62:
			case 93:
				if (currentPage < pageCount - 1) {
					currentPage += 1;
				} else {
					currentPage = 0;
				}
				return true;
			// Remember the current page
			case 41:
				history.push(currentPage);
				return true;
			// Go back to the last remembered page
			case 48:
				if (!history.empty()) {
					currentPage = history.pop();
				}
				return true;
			// Previous page
			case 30:
			case 55:
			case 92:
				if (currentPage > 0) {
					currentPage -= 1;
				} else {
					currentPage = pageCount - 1;
				}
				return true;
		}
		// Keys not handled above go to the default handling.
		return super.onKeyUp(i, keyEvent);
	}


	@Override
	public void onPause() {
		super.onPause();
		// layoutEm and fitPage are read back in onCreate; the page number is also stored under
		// "lastPage".
		SharedPreferences.Editor edit = prefs.edit();
		edit.putFloat("layoutEm", layoutEm);
		edit.putBoolean("fitPage", fitPage);
		edit.putInt("lastPage", pageView.pageNumber);
		edit.apply();
	}

	@Override
	public final void onStop() {

		super.onStop();
	}

	public final void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		}
	}

	public final float getPageHeight() {
		// Returns 0 when the selected size is null instead of throwing.
		if ((this.useHorizontalSize ? this.horizontalPageSize : this.verticalPageSize) == null) {
			return 0.0f;
		}
		return (float) (this.useHorizontalSize ? this.horizontalPageSize : this.verticalPageSize).getHeight();
	}

	public final float getPageWidth() {
		if ((this.useHorizontalSize ? this.horizontalPageSize : this.verticalPageSize) == null) {
			return 0.0f;
		}
		return (float) (this.useHorizontalSize ? this.horizontalPageSize : this.verticalPageSize).getWidth();
	}

	/**
	 * Counts the pages whose scaled start, less half the scaled gap, lies before offset, subtracts
	 * one and clamps the result at 0. For example, with offsets 0, 800 and 1600, zoom 1 and a gap
	 * of 5, the thresholds are -2.5, 797.5 and 1597.5, and offset 900 gives page 1. pageOffsets
	 * needs at least pageCount entries.
	 */
	public final int getPageAtOffset(float offset, float zoom) {
		int index = 0;
		for (int i = 0; i < pageCount; i++) {
			if ((Float) pageOffsets.get(i) * zoom - ((float) pageGap) * zoom / 2.0f >= offset) {
				break;
			}
			index++;
		}
		int page = index - 1;
		return page >= 0 ? page : 0;
	}


	/**
	 * Returns the stored start offset times zoom for an index in range, and 0 otherwise; for
	 * example, an offset of 800 at zoom 1.5 gives 1200. An index beyond the list throws inside the
	 * try and yields 0.
	 */
	public final float getPageOffset(float zoom, int index) {
		float offset = 0.0f;
		try {
			int currentPage = -1;
			if (index >= 0 && index < pageCount) {
				currentPage = index;
			}
			if (currentPage >= 0 && index <= pageOffsets.size()) {
				offset = (Float) pageOffsets.get(index) * zoom;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return offset;
	}

	/**
	 * Indexes outside 0 to pageCount - 1 give a 0 by 0 size, and so does any lookup or cast
	 * failure.
	 */
	public final SizeF getPageSize(int index) {
		SizeF empty = new SizeF(0, 0);
		try {
			int validIndex = -1;
			if (index >= 0 && index < pageCount) {
				validIndex = index;
			}
			if (validIndex < 0) {
				return empty;
			}
			return (SizeF) pageSizes.get(index);
		} catch (Exception e) {
			e.printStackTrace();
			return empty;
		}
	}

	/**
	 * Sums the heights of pages 0 through index and then removes this page's own height, leaving
	 * the height of the pages before it; the distance is an int, so each addition is truncated.
	 * For example, with pages of height 800 and index 2, that is 1600, and a scrollOffset of -1700
	 * gives 100. Gaps and zoom are not included.
	 */
	public final Float getOffsetInPage(int index) {
		int distance = 0;
		for (int currentPage = index; currentPage >= 0; currentPage--) {
			distance += getPageSize(currentPage).getHeight();
		}
		float remainingPageHeight = (int) (distance - getPageSize(index).getHeight());
		return Math.abs(scrollOffset) - remainingPageHeight;
	}
}
