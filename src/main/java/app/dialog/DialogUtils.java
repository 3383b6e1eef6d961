/*
 * Builds and shows the app's dialogs: a PDF-created notice, a generic alert, a storage-permission
 * prompt, a file-name prompt, a go-to-page prompt, a bottom-sheet menu, a progress dialog and the
 * handlers of a rating flow. Most dialogs follow one sequence: inflate a layout, wrap it in an
 * AlertDialog from a builder, wire buttons that dismiss the dialog and then call back, show it,
 * then give its window a transparent background. Listener work that may throw is wrapped in
 * try/catch, and the value or captured failure is handed to Outcome.of and then dropped, so errors
 * never reach the caller. Rating handlers record a "rated before" flag through PreferenceStore,
 * then open either a feedback e-mail or the store page. The only static state is the
 * storage-permission array.
 */
package app.dialog;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import app.crash.ViewerIntentsKt;

import app.styles.Ids;

import core.Outcome;

import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.util.Arrays;

import permissions.StoragePermissions;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.ui.adapter.ViewInflaterAdapter;
import pdf.pdfreader.pdfviewer.ui.main.MainActivity;
import pdf.pdfreader.pdfviewer.widget.SimpleRatingBar;

import kotlin.jvm.functions.Function0;
import functions.Callback;

import logging.Logger;

public abstract class DialogUtils {

    /**
     * Both permissions are requested together on API 23 to 29. The permission prompt passes a
     * copy, but getStoragePermissions hands out this array itself, so a caller that writes into it
     * changes what later requests ask for.
     */
    private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * The activity is not consulted; the result is true for every call.
     */
    public static final boolean canShowRating(Activity activity) {
        return true;
    }

    /**
     * Shows the file name and its parent folder after the location label and one space. For
     * /storage/docs/a.pdf that is "a.pdf" and the label followed by " /storage/docs". A file with
     * no parent gets only the label and a trailing space.
     */
    public static final void showPdfCreatedDialog(final Context context, final File file) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dlg_pdf_created, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();

        ((AppCompatTextView) dialogLayout.findViewById(Ids.tvFileName)).setText(file.getName());
        ((AppCompatTextView) dialogLayout.findViewById(Ids.tvLocation)).setText(context.getString(R.string.location_s) + ' ' + ((file.getParent() != null) ? file.getParent() : ""));
        // The icon forwards to the open button through callOnClick, so both share one path:
        // dismiss, then launch the viewer.
        dialogLayout.findViewById(Ids.btnCreatedOpen).setOnClickListener(view -> openCreatedPdf(dialogLayout, dialog, context, file, view));
        dialogLayout.findViewById(Ids.ivCreatedOpen).setOnClickListener(view -> triggerOpenClick(dialogLayout, view));
        dialogLayout.findViewById(Ids.btnCreatedClose).setOnClickListener(view -> dismissDialog(dialog, view));

        Logger.tree.d("showCreatedDialog");
        dialog.show();

        Window window = dialog.getWindow();
        // The transparent background leaves only the inflated layout drawn, not the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each null text argument leaves its view at the layout's own visibility; only non-null ones
     * get their string resource and become visible. Both buttons get a click listener whether
     * shown or not, and a null listener means the click only dismisses.
     */
    public static final void showAlertDialog(final Context context, final Integer title, final Integer description, final Integer positiveButtonText, final Integer negativeButtonText, final View.OnClickListener positiveClickListener, final View.OnClickListener negativeClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dlg_alert, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();

        if (title != null) {
            int intValue = title.intValue();
            ((TextView) dialogLayout.findViewById(Ids.tvAlertTitle)).setText(intValue);
            dialogLayout.findViewById(Ids.tvAlertTitle).setVisibility(View.VISIBLE);
        }
        if (description != null) {
            int intValue = description.intValue();
            ((AppCompatTextView) dialogLayout.findViewById(Ids.tvAlertMessage)).setText(intValue);
            dialogLayout.findViewById(Ids.tvAlertMessage).setVisibility(View.VISIBLE);
        }
        // The divider shows only when both a title and a message are present.
        if (title != null && description != null) {
            View view = dialogLayout.findViewById(Ids.alertDivider);
            view.setVisibility(View.VISIBLE);
        }
        if (positiveButtonText != null) {
            int intValue = positiveButtonText.intValue();
            ((AppCompatButton) dialogLayout.findViewById(Ids.btnAlertPositive)).setText(intValue);
            dialogLayout.findViewById(Ids.btnAlertPositive).setVisibility(View.VISIBLE);
        }
        if (negativeButtonText != null) {
            int intValue = negativeButtonText.intValue();
            ((AppCompatButton) dialogLayout.findViewById(Ids.btnAlertNegative)).setText(intValue);
            dialogLayout.findViewById(Ids.btnAlertNegative).setVisibility(View.VISIBLE);
        }

        // The dialog is dismissed before the caller's listener runs, so the listener always sees
        // it closed and receives the clicked button as its view.
        dialogLayout.findViewById(Ids.btnAlertPositive).setOnClickListener(view -> {
            dialog.dismiss();
            if (positiveClickListener != null) {
                positiveClickListener.onClick(view);
            }
        });
        dialogLayout.findViewById(Ids.btnAlertNegative).setOnClickListener(view -> {
            dialog.dismiss();
            if (negativeClickListener != null) {
                negativeClickListener.onClick(view);
            }
        });

        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Applies the default value for every parameter whose bit is set in mask.
     */
    public static void showAlertDialog(Context context, Integer title, Integer description, Integer positiveButtonText, Integer negativeButtonText, View.OnClickListener positiveClickListener, View.OnClickListener negativeClickListener, int mask, Object marker) {
        // Bits map to arguments in order: 1 title, 2 description, 4 positive text, 8 negative
        // text, 0x10 positive listener, 0x20 negative listener, and each default is null. For mask
        // 0x30 both listeners are dropped and the buttons only dismiss. The marker is not read.
        showAlertDialog(context, (mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : positiveButtonText,
                (mask & 8) != 0 ? null : negativeButtonText, (mask & 0x10) != 0 ? null : positiveClickListener, (mask & 0x20) != 0 ? null : negativeClickListener);
    }

    /**
     * Below API 23 nothing is shown and null is returned. A permission dialog already on screen is
     * returned instead of a second one; a stored one that is not showing is dismissed and cleared
     * from the activity. The new dialog is only returned, not stored on the activity here, so the
     * reuse check depends on the caller storing it.
     */
    public static final AlertDialog showPermissionDialog(final MainActivity activity) {
        AlertDialog permissionDialog = null;
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.getPermissionDialog() != null) {
                Dialog dialog = activity.getPermissionDialog();
                boolean isShowing = dialog != null && dialog.isShowing();
                if (isShowing) {
                    return activity.getPermissionDialog();
                }
                AppCompatDialog appCompatDialog = activity.getPermissionDialog();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                activity.setPermissionDialog(null);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dlg_permissions, null);
            builder.setView(dialogLayout);
            final AlertDialog dialog = builder.create();

            // Allow dismisses first and then picks a route by platform: API 30 and later go to
            // all-files access, older ones either to the app settings page when a rationale is due
            // or to a runtime request for both permissions.
            dialogLayout.findViewById(Ids.btnPermissionAllow).setOnClickListener(view -> {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= 30) {
                    StoragePermissions.requestAllFilesAccess(activity, 0, 1, null);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    openAppSettings(activity);
                } else {
                    // Request code 50006 is what the activity's permission-result callback
                    // receives; Arrays.copyOf passes a copy of the static array.
                    AndroidUtilsKt.requestPermissions(activity, 50006, Arrays.copyOf(DialogUtils.storagePermissions, DialogUtils.storagePermissions.length));
                }
            });
            dialogLayout.findViewById(Ids.btnPermissionCancel).setOnClickListener(view -> dialog.dismiss());

            dialog.show();

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            permissionDialog = dialog;
        }
        return permissionDialog;
    }

    /** showSaveDialog for Kotlin-function callers (PdfCreationKt's name callback). */
    public static void showSaveDialog(Activity activity, String name, kotlin.jvm.functions.Function1<String, ?> onFileNameEntered) {
        // The method reference adapts the Kotlin function to Callback; whatever the function
        // returns is dropped.
        showSaveDialog(activity, name, (Callback<String>) onFileNameEntered::invoke);
    }

    /**
     * The name is filled in before the text watcher is attached, so the prefill does not run the
     * watcher and the Convert button starts in the layout's own enabled state until the text first
     * changes.
     */
    public static final void showSaveDialog(final Activity activity, String name, final Callback onFileNameEntered) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dlg_save_pdf, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();

        ((AppCompatButton) dialogLayout.findViewById(Ids.btnSaveConvert)).setText(R.string.convert);
        ((AppCompatButton) dialogLayout.findViewById(Ids.btnSaveCancel)).setText(R.string.cancel);
        ((AppCompatEditText) dialogLayout.findViewById(Ids.etFileName)).setText(name);

        ((AppCompatEditText) dialogLayout.findViewById(Ids.etFileName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Convert is enabled only while the trimmed text is non-empty; for "   " it is
                // disabled, for " a " enabled.
                if (charSequence != null)
                    dialogLayout.findViewById(Ids.btnSaveConvert).setEnabled(StringsKt.trim(charSequence).length() > 0);
            }
        });
        // Whitespace-only input keeps the dialog open and calls nothing. Otherwise the untrimmed
        // text is passed, so " report " reaches the callback with its spaces. A throwing callback
        // runs after dismissal, and its failure goes to Outcome.of.
        dialogLayout.findViewById(Ids.btnSaveConvert).setOnClickListener(view -> {
            try {
                Editable text = ((AppCompatEditText) dialogLayout.findViewById(Ids.etFileName)).getText();
                String input = String.valueOf(text);
                CharSequence trimmed = StringsKt.trim(input);
                boolean hasName = trimmed.toString().length() > 0;
                String fileName = hasName ? input : null;
                Unit result = null;
                if (fileName != null) {
                    dialog.dismiss();
                    onFileNameEntered.invoke(fileName);
                    result = Unit.INSTANCE;
                }
                Outcome.of(result);
            } catch (Throwable throwable) {
                Outcome.of(ResultKt.createFailure(throwable));
            }
        });
        dialogLayout.findViewById(Ids.btnSaveCancel).setOnClickListener(view -> dialog.dismiss());

        try {
            // Failures while showing or focusing are captured, so this method returns normally
            // even if the dialog cannot be shown.
            dialog.show();

            Window window = dialog.getWindow();

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            AppCompatEditText editText = dialogLayout.findViewById(Ids.etFileName);
            editText.requestFocus();
            // Focus is requested at once, while the keyboard is asked for 200 ms later through a
            // post on the field itself.
            editText.findViewById(Ids.etFileName).postDelayed(() -> showKeyboardDelayed(activity, editText), 200L);
            Outcome.of(editText);
        } catch (Throwable throwable) {
            Outcome.of(ResultKt.createFailure(throwable));
        }
    }

    /**
     * The page count only fills the range label; the entered number is not checked against it, and
     * 0 or a number above the count reaches the callback as is.
     */
    public static final void showGotoPageDialog(final Context context, int pageCount, final Callback<Integer> onPageEntered) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dlg_got_page, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();

        ((TextView) dialogLayout.findViewById(Ids.tvGotoTitle)).setText(R.string.goto_page);
        ((AppCompatTextView) dialogLayout.findViewById(Ids.tvPageRange)).setText(context.getString(R.string.page_range_, Integer.valueOf(pageCount)));
        ((AppCompatButton) dialogLayout.findViewById(Ids.btnGotoContinue)).setText(R.string.continue_);
        ((AppCompatButton) dialogLayout.findViewById(Ids.btnGotoCancel)).setText(R.string.cancel);
        // Continue starts disabled and the watcher enables it as soon as the field holds any
        // character at all.
        dialogLayout.findViewById(Ids.btnGotoContinue).setEnabled(false);
        EditText editText = dialogLayout.findViewById(Ids.etPageNumber);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence != null)
                    dialogLayout.findViewById(Ids.btnGotoContinue).setEnabled(charSequence.length() > 0);
            }
        });
        dialogLayout.findViewById(Ids.btnGotoContinue).setOnClickListener(view -> {
            // Dismissal comes before parsing, so the dialog closes even if the callback throws.
            dialog.dismiss();
            try {
                Editable editable = ((EditText) dialogLayout.findViewById(Ids.etPageNumber)).getText();
                // Text that does not parse, such as "-" or "99999999999", which overflows an int,
                // becomes 0; "12" becomes 12.
                Integer num = StringsKt.toIntOrNull(editable.toString());
                onPageEntered.invoke(Integer.valueOf(num != null ? num.intValue() : 0));
                Outcome.of(Unit.INSTANCE);
            } catch (Throwable throwable) {
                Outcome.of(ResultKt.createFailure(throwable));
            }
        });
        dialogLayout.findViewById(Ids.btnGotoCancel).setOnClickListener(view -> dialog.dismiss());

        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * These public wrappers only forward to the private rating handlers below, with the same
     * arguments in the same order.
     */
    public static void dismissAfterRating(Activity activity, AlertDialog alertDialog, View view) {
        DialogUtils.markRatedAndDismiss(activity, alertDialog, view);
    }

    public static void handleRatingChanged(Callback onRate, boolean isExit, Activity activity, View v, SimpleRatingBar ratingBar, int emailAddr, AlertDialog alertDialog, SimpleRatingBar changedBar, float rating, boolean fromUser) {
        DialogUtils.onRatingChanged(onRate, isExit, activity, v, ratingBar, emailAddr, alertDialog, changedBar, rating, fromUser);
    }

    public static void handleExitRating(boolean isExit, AlertDialog alertDialog, Activity activity, SimpleRatingBar ratingBar, int emailAddr, View view) {
        DialogUtils.onRatingButtonClicked(isExit, alertDialog, activity, ratingBar, emailAddr, view);
    }

    /**
     * Dismisses, then asks the viewer to open the file as a file URI; a failure to launch is
     * captured and the dialog stays closed.
     */
    private static final void openCreatedPdf(View dialogLayout, final AlertDialog dialog, final Context context, final File file, View view) {
        try {
            dialog.dismiss();
            ViewerIntentsKt.launchViewerForUri(context, Uri.fromFile(file), true);
            Outcome.of(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Outcome.of(ResultKt.createFailure(throwable));
        }
    }

    /**
     * callOnClick runs the open button's listener directly, without a touch event.
     */
    private static final void triggerOpenClick(View dialogLayout, View view) {
        dialogLayout.findViewById(Ids.btnCreatedOpen).callOnClick();
    }

    private static final void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens this package's app-details settings screen; result code 1010 is what the activity sees
     * in its result callback.
     */
    public static final void openAppSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 1010);
    }

    /**
     * Every rating path below goes through this flag before it dismisses or opens anything.
     */
    public static final void markRated(Activity activity) {
        (new PreferenceStore(activity)).putBoolean("is_rated_before", true);
    }

    private static final void onMenuItemClicked(View itemView, MyMenuItem item, Dialog dialog, View view) {
        // The item runs 100 ms after the click, posted on the row view rather than at once.
        itemView.postDelayed(() -> runMenuItem(itemView, item, dialog), 100L);
    }

    /**
     * The trigger runs first and dismissal second, so a throwing trigger skips the dismissal and
     * leaves the sheet open; its failure is only passed to Outcome.of.
     */
    private static final void runMenuItem(View itemView, MyMenuItem item, Dialog dialog) {
        try {
            Function0 trigger = item.getTrigger();
            if (trigger != null) {
                trigger.invoke();
            }
            Unit result;
            if (dialog != null) {
                dialog.dismiss();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            Outcome.of(result);
        } catch (Throwable throwable) {
            Outcome.of(ResultKt.createFailure(throwable));
        }
    }

    private static final void markRatedAndDismiss(Activity activity, AlertDialog alertDialog, View view) {
        // The flag is written before dismissal, so it is set even if dismissing throws.
        markRated(activity);
        alertDialog.dismiss();
    }

    /**
     * In exit mode the dialog closes and the activity finishes without recording a rating.
     * Otherwise feedback is sent, which records the rating, but the dialog stays open.
     */
    private static final void onRatingButtonClicked(boolean isExit, AlertDialog alertDialog, Activity activity, SimpleRatingBar ratingBar, int emailAddr, View view) {
        if (isExit) {
            alertDialog.dismiss();
            activity.finish();
            return;
        }
        sendRatingFeedback(activity, ratingBar, emailAddr);
    }

    /**
     * The sheet is full width, as tall as its content, pinned to the bottom and cancelable by back
     * or outside touch. Items are only bound when the inflated root is itself a ListView;
     * otherwise an empty sheet is shown.
     */
    public static final void showBottomSheet(Activity activity, MyMenuItem... menuItems) {
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet, null);
        ListView listView = (view instanceof ListView) ? (ListView) view : null;

        Dialog bottomSheet = new Dialog(activity, R.style.MaterialDialogSheet);
        bottomSheet.setContentView(view);
        bottomSheet.setCancelable(true);
        Window window = bottomSheet.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gravity.BOTTOM pins the sheet to the bottom edge.
        bottomSheet.getWindow().setGravity(Gravity.BOTTOM);
        // The sheet is shown before the adapter is attached, so rows appear once the list gets its
        // adapter below.
        bottomSheet.show();

        if (listView != null) {
            ViewInflaterAdapter adapter = new ViewInflaterAdapter(activity, R.layout.li_menu) {
                @Override
                public void bindView(View itemView, Object item, int position) {
                    bindItem(itemView, (MyMenuItem) item, position);
                }

                public void bindItem(View itemView, MyMenuItem item, int position) {
                    // Null entries in menuItems bind nothing and leave the row without a click
                    // handler.
                    if (item == null) {
                        return;
                    }
                    // The bottom sheet is captured here so that a click on any row dismisses this
                    // sheet after its trigger has run.
                    Dialog dialog = bottomSheet;
                    ((TextView) itemView.findViewById(Ids.tvMenuItem)).setText(item.getName());
                    ((TextView) itemView.findViewById(Ids.tvMenuItem)).setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);

                    itemView.setOnClickListener(clicked -> onMenuItemClicked(itemView, item, dialog, clicked));
                }
            };

            // The adapter gets a copy of the varargs array, in the same order the items were
            // passed.
            adapter.addAll(Arrays.copyOf(menuItems, menuItems.length));
            listView.setAdapter(adapter);
        }
    }

    /**
     * The dialog is built but not shown; the caller shows and dismisses it. It cannot be cancelled
     * by back or an outside touch.
     */
    public static final ProgressDialog createProgressDialog(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(activity.getString(R.string.processing));
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static final void showRateDialog(final Activity activity, boolean isExit, int emailAddr, final Callback onRate) {
    }

    /**
     * Applies the default value for every parameter whose bit is set in mask.
     */
    public static void showRateDialog(Activity activity, boolean isExit, int emailAddr, final Callback onRate, int mask, Object marker) {
        // Bits map to arguments in order: 1 resets isExit to false, 2 uses the feedback_email
        // string resource, 4 drops onRate. For mask 6 isExit is kept, the default address is used
        // and no callback runs. The marker is not read.
        showRateDialog(activity, (mask & 1) != 0 ? false : isExit, (mask & 2) != 0 ? R.string.feedback_email : emailAddr, (mask & 4) != 0 ? null : onRate);
    }

    private static final void onRatingChanged(Callback onRate, boolean isExit, Activity activity, View dialogLayout, SimpleRatingBar ratingBar, int emailAddr, AlertDialog dialog, SimpleRatingBar changedBar, float rating, boolean fromUser) {
        Logger.tree.d("Rating %s", changedBar.getRating());
        // Only user changes are handled. The rating is rounded up to a whole star, so 3.5 becomes
        // 4.0 and 0.2 becomes 1.0, and onRate receives the rounded value.
        if (fromUser) {
            changedBar.setRating((float) Math.ceil(rating));
            if (onRate != null) {
                onRate.invoke(changedBar.getRating());
            }
            // In exit mode a single tap sends feedback at once and closes the dialog; the submit
            // button below is still updated afterwards.
            if (isExit) {
                sendRatingFeedback(activity, ratingBar, emailAddr);
                try {
                    dialog.dismiss();
                    Outcome.of(Unit.INSTANCE);
                } catch (Throwable throwable) {
                    Outcome.of(ResultKt.createFailure(throwable));
                }
            }
            AppCompatButton appCompatButton = dialogLayout.findViewById(Ids.btnRatingSubmit);
            // Submit is enabled only for a rating above zero.
            appCompatButton.setEnabled((changedBar.getRating() > (0.0f)));
        }
    }

    /**
     * Low ratings open a feedback e-mail, high ratings open the store page.
     */
    private static final void sendRatingFeedback(Activity activity, SimpleRatingBar ratingBar, int emailAddr) {
        // The rating is recorded before either intent is launched, so it stays set even if the
        // launch fails.
        markRated(activity);

        // With whole-star ratings from the handler above, 1 to 4 stars lead to e-mail and only 5
        // stars lead to the store; 4.0 itself still goes to e-mail.
        if (ratingBar.getRating() <= 4.0F) {
            String email = activity.getString(emailAddr);
            String subject = activity.getString(R.string.feedback_reader);
            // The text carries the rating as a float, for example "Rating 3.0".
            ExternalIntents.sendEmail(activity, email, subject, "Rating " + ratingBar.getRating());
        } else {
            // The store link is the app_install_link string formatted with this package name.
            String storeLink = activity.getString(R.string.app_install_link, activity.getPackageName());
            ExternalIntents.viewUrl(activity, storeLink, false);
        }
    }

    private static final void showKeyboardDelayed(Activity activity, AppCompatEditText editText) {
        // findViewById on a view also checks the view's own id, so this finds the same field that
        // was passed in.
        AppCompatEditText appCompatEditText = editText.findViewById(Ids.etFileName);
        KeyboardHelper.showKeyboard(activity, appCompatEditText);
    }

    /** Asks before leaving; OK finishes the activity. */
    public static final void showExitDialog(MainActivity activity) {
        // Cancel has no listener, so it only dismisses; OK dismisses and then finishes the
        // activity.
        showAlertDialog(activity, R.string.exit_title, R.string.exit_message, R.string.ok, R.string.cancel, view -> activity.finish(), null);
    }

    /**
     * The shared array itself is returned, not a copy.
     */
    public static final String[] getStoragePermissions() {
        return storagePermissions;
    }
}
