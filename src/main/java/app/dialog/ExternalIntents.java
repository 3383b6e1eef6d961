package app.dialog;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.net.UriKt;

import core.Outcome;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

public abstract class ExternalIntents {

	/**
	 * Bit 2 of mask marks newTask as omitted, so it becomes false; for example, mask 2 with
	 * newTask true still passes false.
	 */
	public static /* synthetic */ boolean viewUrl$default(
			Context context, String url, boolean newTask, int mask, Object marker
	) {
		return viewUrl(context, url, (mask & 2) != 0 ? false : newTask);
	}

	/**
	 * Returns true once startActivity returns, and false if any Exception is thrown, such as when
	 * no app handles the URI.
	 */
	public static final boolean viewUrl(Context context, String url, boolean newTask) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(url, "url");
		boolean result;
		try {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			// FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
			if (newTask) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Mask bit 2 sets subject and bit 4 sets text to the empty string, and sendEmail then leaves
	 * those extras off the intent.
	 */
	public static /* synthetic */ boolean sendEmail$default(
			Context context, String email, String subject, String text, int mask, Object marker
	) {
		return sendEmail(context, email, (mask & 2) != 0 ? "" : subject, (mask & 4) != 0 ? "" : text);
	}

	public static final boolean sendEmail(
			Context context, String email, String subject, String text) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(subject, "subject");
		Intrinsics.checkNotNullParameter(text, "text");
		// SENDTO with a bare mailto: URI limits matching to email apps; the recipient goes into
		// EXTRA_EMAIL as a one-element array.
		Intent intent = new Intent("android.intent.action.SENDTO");
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
		if (subject.length() > 0) {
			intent.putExtra("android.intent.extra.SUBJECT", subject);
		}
		if (text.length() > 0) {
			intent.putExtra("android.intent.extra.TEXT", text);
		}
		// Resolving first means startActivity is never called without a handler, so false means
		// nothing was launched.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
			return true;
		}
		return false;
	}

	/** sendEmail with no text. */
	public static final boolean sendEmail(Context context, String email, String subject) {
		return sendEmail(context, email, subject, "");
	}

	/**
	 * The picked document comes back to the activity's result callback under request code 42,
	 * which callers must match. Only openable PDF documents are offered.
	 */
	public static final void openFilePicker(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.setType("application/pdf");
		intent.addCategory("android.intent.category.OPENABLE");
		try {
			activity.startActivityForResult(intent, 42);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Resolves the string resource and then follows the same path as openLink.
	 */
	public static final void openLinkById(Context context, int resId) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		String url = context.getString(resId);
		Intrinsics.checkNotNullExpressionValue(url, "getString(resID)");
		openLink(context, url);
	}

	public static final void openLink(Context context, String url) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(url, "url");
		Uri link = Uri.parse(url);
		if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
			link = Uri.parse("http://" + url);
		}
		try {
			// Mask 2 makes newTask false. The boolean and any Throwable are wrapped and dropped,
			// so the caller never learns whether the launch worked.
			Outcome.of(viewUrl$default(context, link.toString(), false, 2, null));
		} catch (Throwable throwable) {
			Outcome.of(ResultKt.createFailure(throwable));
		}
	}

	public static final boolean shareText(
			Context context, String text, String subject) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(subject, "subject");
		Object result;
		try {
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.SUBJECT", subject);
			intent.putExtra("android.intent.extra.TEXT", text);
			// A null chooser title lets the system show its default title.
			context.startActivity(Intent.createChooser(intent, null));
			result = Outcome.of(Boolean.TRUE);
		} catch (Throwable throwable) {
			result = Outcome.of(ResultKt.createFailure(throwable));
		}
		Throwable error = Outcome.exceptionOrNull(result);
		if (error != null) {
			Logger.INSTANCE.logError(error);
		}
		// A failed Outcome maps to null and then to false; otherwise result is cast back to the
		// Boolean it wraps.
		Object value = Outcome.isFailure(result) ? null : result;
		Boolean started = (Boolean) value;
		if (started != null) {
			return started.booleanValue();
		}
		return false;
	}

	public static final void shareImage(Context context, Uri uri) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(uri, "uriToImage");
		Object result;
		try {
			// toFile only accepts file: URIs. Any other scheme throws, is logged below, and the
			// original uri is then shared unchanged.
			File file = UriKt.toFile(uri);
			// The FileProvider authority is the package name, so a provider with that authority
			// must be declared for this to succeed.
			result = Outcome.of(FileProvider.getUriForFile(context, context.getPackageName(), file));
		} catch (Throwable throwable) {
			result = Outcome.of(ResultKt.createFailure(throwable));
		}
		Throwable error = Outcome.exceptionOrNull(result);
		if (error != null) {
			Logger.INSTANCE.logErrorWithMessage(error, "shareImage getUri");
		}
		// Falls back to the given uri when no content uri could be made from it
		Uri shareUri = (Uri) (Outcome.isFailure(result) ? uri : result);
		if (shareUri == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		intent.putExtra("android.intent.extra.STREAM", shareUri);
		// FLAG_GRANT_READ_URI_PERMISSION grants the receiving app read access to the shared uri.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setType("image/*");
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			try {
				context.startActivity(
						Intent.createChooser(intent, context.getText(R.string.share_with)));
				Outcome.of(Unit.INSTANCE);
			} catch (Throwable throwable) {
				Outcome.of(ResultKt.createFailure(throwable));
			}
		}
	}
}
