/*
 * Finds PDF documents through MediaStore, formats byte counts for display, opens an image picker,
 * and shares one or several PDFs as FileProvider content URIs. loadPdfFiles clears the cache
 * directory, queries the Files collection for the PDF MIME type, keeps rows with a positive size
 * whose file exists, and passes a list of PdfFile, or null on failure, to the callback. sharePdfs
 * hands a single file to sharePdf and otherwise builds one SEND_MULTIPLE intent. Both return an
 * Outcome that wraps Unit or the Throwable thrown by startActivity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import core.Outcome;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.util.PdfFile;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

public abstract class PdfFileUtils {

	public static final String formatFileSize(long size) {
		// Values below 1024, including negatives, are printed as whole bytes, for example "512 B".
		if (size < 1024) {
			return size + " B";
		}
		// Index into " KMGTPE": each step is a factor of 1024
		int z = (63 - Long.numberOfLeadingZeros(size)) / 10;
		// Without a Locale argument, the decimal separator follows the default locale.
		String format = String.format("%.1f %sB", Arrays.copyOf(new Object[]{
				Double.valueOf((double) size / (1L << (z * 10))), " KMGTPE".charAt(z)
		}, 2));
		Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		return format;
	}

	public static /* synthetic */ void loadPdfFiles$default(
			Activity activity, String storage, Function1 callback, int mask, Object marker
	) {
		// Bit 1 defaults storage to the "external" volume and bit 2 drops the callback.
		if ((mask & 1) != 0) {
			storage = "external";
		}
		if ((mask & 2) != 0) {
			callback = null;
		}
		loadPdfFiles(activity, storage, callback);
	}

	public static final void loadPdfFiles(
			Activity activity, String storage, Function1 callback) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		Intrinsics.checkNotNullParameter(storage, "storage");
		Object result;
		try {
			ArrayList pdfFiles = new ArrayList();
			File cacheDir = activity.getCacheDir();
			Intrinsics.checkNotNullExpressionValue(cacheDir, "cacheDir");
			// Every call clears the whole cache directory, so anything else kept there is removed
			// too.
			FilesKt.deleteRecursively(cacheDir);
			Uri contentUri = MediaStore.Files.getContentUri(storage);
			String[] projection = {"_data", "title", "_size"};
			// Filters on the MIME type the platform maps to the pdf extension, newest
			// date_modified first; _data supplies a filesystem path.
			Cursor cursor = activity.getContentResolver().query(
					contentUri, projection, "mime_type=?",
					new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")},
					"date_modified desc"
			);
			// A null cursor yields an empty list; finally closes the cursor even if a row throws
			// mid-loop.
			if (cursor != null) try {
				while (cursor.moveToNext()) {
					int dataColumn = cursor.getColumnIndex("_data");
					int titleColumn = cursor.getColumnIndex("title");
					int sizeColumn = cursor.getColumnIndex("_size");
					File file = new File(cursor.getString(dataColumn));
					double rawSize = cursor.getDouble(sizeColumn);
					// Rows with size zero or a path missing on disk are skipped; the size is read
					// again as a long for formatting.
					if (rawSize > 0.0d && file.exists()) {
						String title = cursor.getString(titleColumn);
						Intrinsics.checkNotNullExpressionValue(title, "getString(nameString)");
						String path = file.getPath();
						Intrinsics.checkNotNullExpressionValue(path, "path.path");
						Long lastModified = file.lastModified();
						String size = formatFileSize(cursor.getLong(sizeColumn));
						pdfFiles.add(new PdfFile(title, path, lastModified, size));
					}
				}
			} finally {
				cursor.close();
			}
			result = Outcome.of(pdfFiles);
		} catch (Throwable throwable) {
			result = Outcome.of(ResultKt.createFailure(throwable));
		}
		// On success the callback gets the list. On failure the stack trace is printed and the
		// callback gets null, so callers must handle a null list.
		if (Outcome.isSuccess(result)) {
			ArrayList list = (ArrayList) result;
			if (callback != null) {
				callback.invoke(list);
			}
		}
		Throwable error = Outcome.exceptionOrNull(result);
		if (error != null) {
			error.printStackTrace();
			if (callback != null) {
				callback.invoke(null);
			}
		}
	}

	/** loadPdfFiles on the "external" volume. */
	public static final void loadPdfFiles(Activity activity, Function1<ArrayList<PdfFile>, Object> callback) {
		loadPdfFiles(activity, "external", callback);
	}

	public static final void openImagePicker(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.setType("image/*");
		intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
		intent.addCategory("android.intent.category.OPENABLE");
		// Allows multiple images; results come back under request code 21.
		activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 21);
	}

	public static final Object sharePdf(Context context, File file) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(file, "file");
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		// FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content uri.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("android.intent.extra.SUBJECT",
				context.getResources().getString(R.string.app_name));
		intent.setType("application/pdf");

		// getUriForFile is called outside the try block, so a file outside the provider's paths
		// throws to the caller instead of becoming a failed Outcome.
		intent.putExtra(
				"android.intent.extra.STREAM",
				FileProvider.getUriForFile(context, context.getPackageName(), new File(file.getPath()))
		);
		Object result;
		try {
			context.startActivity(Intent.createChooser(intent, ""));
			result = Outcome.of(Unit.INSTANCE);
		} catch (Throwable throwable) {
			result = Outcome.of(ResultKt.createFailure(throwable));
		}
		return result;
	}

	public static final Object sharePdfs(Context context, File... pdfFiles) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(pdfFiles, "pdfFiles");
		// Exactly one file uses plain SEND through sharePdf. Zero files still builds a
		// SEND_MULTIPLE intent with an empty URI list.
		if (pdfFiles.length == 1) {
			return sharePdf(context, pdfFiles[0]);
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND_MULTIPLE");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("android.intent.extra.SUBJECT",
				context.getResources().getString(R.string.app_name));
		intent.setType("application/pdf");
		ArrayList uris = new ArrayList();
		for (File file : pdfFiles) {
			// Each file is turned into a content URI with the same package-name authority; any
			// failure here propagates before the chooser opens.
			uris.add(FileProvider.getUriForFile(context, context.getPackageName(), new File(file.getPath())));
		}
		intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
		Object result;
		try {
			context.startActivity(Intent.createChooser(intent, ""));
			result = Outcome.of(Unit.INSTANCE);
		} catch (Throwable throwable) {
			result = Outcome.of(ResultKt.createFailure(throwable));
		}
		return result;
	}
}
