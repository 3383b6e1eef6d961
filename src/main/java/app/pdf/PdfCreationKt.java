/*
 * Drives PDF creation from a main activity. Paths are resolved from an incoming intent, and the
 * user is asked for a file name. The creator is then started with three callbacks for success,
 * error and progress. Each callback holds the same activity, dismisses or updates its progress
 * dialog and posts its dialogs onto the UI thread. The activity is prepared before the creator
 * receives the callbacks.
 */
package app.pdf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.dialog.UriUtils;
import logging.Logger;

import core.Outcome;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pdf.pdfreader.pdfviewer.AppDelegate;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PdfCreationKt {
   public static final void startPdfCreation(final MainActivity activity, String name, List uris) {
      launchPDFCreation(activity, name, uris);
   }

   private static final void launchPDFCreation(final MainActivity activity, String name, List uris) {
      // Preparation runs before createPDFIT7, so it is done before any progress or result callback
      // can fire.
      activity.prepareForPdfCreation();
      activity.getPdfCreator().createPDFIT7(name, uris, new SuccessCallback(activity), new ErrorAction(activity), new ProgressFunction(activity));
   }

   // Collects file paths for the URIs an intent carries; null when none resolve.
   public static final ArrayList getUrisFromIntent(final Activity activity, Intent intent) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      final ArrayList paths = new ArrayList();
      // When the intent carries ClipData, all of its items are used and getData is ignored.
      ClipData clipData = intent != null?intent.getClipData():null;
      if(clipData != null) {
         int itemCount = clipData.getItemCount();

         for(int i = 0; i < itemCount; ++i) {
            Uri uri = clipData.getItemAt(i).getUri();

            Object result;
            try {
               Boolean added;
               if(uri != null) {
                  // UriUtils is tried first; only a null path falls back to the absolute path of
                  // the file FileUtils builds. Items with a null uri or no path add nothing.
                  String path = UriUtils.getPath(activity, uri);
                  if(path == null) {
                     File file = FileUtils.INSTANCE.fromUri(activity, uri);
                     if(file != null) {
                        path = file.getAbsolutePath();
                     } else {
                        path = null;
                     }
                  }

                  if(path != null) {
                     added = paths.add(path);
                  } else {
                     added = null;
                  }
               } else {
                  added = null;
               }

               // Each item is wrapped separately, so a throw while resolving one uri is logged and
               // the loop goes on to the next.
               result = Outcome.of(added);
            } catch (Throwable e) {
               result = Outcome.of(ResultKt.createFailure(e));
            }

            Throwable throwable = Outcome.exceptionOrNull(result);
            if(throwable != null) {
               Logger.tree.error(throwable, "getUrisFromIntent");
            }

            // Every item's uri is logged, including the skipped ones.
            Logger.tree.debug("uri " + i + " is " + uri);
         }
      } else {
         Uri data = intent != null?intent.getData():null;
         String path;
         // The labeled block lets a path from UriUtils break out and skip the FileUtils fallback.
         resolved: {
            if(data != null) {
               Object result;
               try {
                  result = Outcome.of(UriUtils.getPath(activity, data));
               } catch (Throwable e) {
                  result = Outcome.of(ResultKt.createFailure(e));
               }

               Throwable throwable = Outcome.exceptionOrNull(result);
               if(throwable != null) {
                  Logger.tree.error(throwable, "getUrisFromIntent1");
               }

               // A failure counts as null, so the fallback below still runs.
               path = (String)(Outcome.isFailure(result) ? null : result);
               if(path != null) {
                  break resolved;
               }
            }

            if(data != null) {
               Object result;
               try {
                  // If fromUri returns null, getAbsolutePath throws; that lands in the catch, is
                  // logged as getUrisFromIntent2 and leaves the path null.
                  result = Outcome.of(FileUtils.INSTANCE.fromUri(activity, data).getAbsolutePath());
               } catch (Throwable e) {
                  result = Outcome.of(ResultKt.createFailure(e));
               }

               Throwable throwable = Outcome.exceptionOrNull(result);
               if(throwable != null) {
                  Logger.tree.error(throwable, "getUrisFromIntent2");
               }

               path = (String)(Outcome.isFailure(result) ? null : result);
            } else {
               path = null;
            }
         }

         if(path != null) {
            paths.add(path);
         }
      }

      ArrayList list;
      // An empty result becomes null, so callers test for null, not for emptiness.
      if(paths.size() > 0) {
         list = paths;
      } else {
         list = null;
      }

      return list;
   }

   public static final void showPdfNameDialog(final MainActivity activity, final ArrayList uris) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(uris, "uris");
      // The suggested name is PDF_ followed by the current time in epoch milliseconds; the entered
      // name goes on to NameCallback.
      DialogUtils.showSaveDialog(activity, "PDF_" + Calendar.getInstance().getTimeInMillis(), new NameCallback(activity, uris));
   }

   /**
    * Failure callback given to the creator as a no-argument function.
    */
   static final class ErrorAction extends Lambda implements Function0 {
      private final MainActivity activity;

      ErrorAction(MainActivity activity) {
         super(0);
         this.activity = activity;
      }

      public final void showError() {
         ProgressDialog dialog = this.activity.getProgressDialog();
         // The progress dialog is dismissed on the calling thread; only the alert is posted to the
         // UI thread.
         if(dialog != null) {
            dialog.dismiss();
         }

         activity.runOnUiThread(() -> {
            showErrorDialog(activity);
         });
      }

      private static final void showErrorDialog(MainActivity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         DialogUtils.showAlertDialog(activity, null, R.string.went_wrong, R.string.ok, null, null, null, 57, null);
      }

      @Override
      public Object invoke() {
         this.showError();
         return Unit.INSTANCE;
      }
   }

   /**
    * Receives the name from the save dialog and starts creation with the URIs captured at dialog
    * time.
    */
   static final class NameCallback extends Lambda implements Function1 {
      private final MainActivity activity;
      private final ArrayList uris;

      NameCallback(MainActivity activity, ArrayList uris) {
         super(1);
         this.activity = activity;
         this.uris = uris;
      }

      public final void onNameEntered(String name) {
         Intrinsics.checkNotNullParameter(name, "name");
         Logger.tree.debug("entered file name " + name);
         PdfCreationKt.startPdfCreation(activity, name, CollectionsKt.toList(uris));
      }

      @Override
      public Object invoke(Object value) {
         // The dialog must pass a String; any other value fails the cast.
         this.onNameEntered((String)value);
         return Unit.INSTANCE;
      }
   }

   /**
    * Progress callback that gets page and total as boxed numbers.
    */
   static final class ProgressFunction extends Lambda implements Function2 {
      private final MainActivity activity;

      ProgressFunction(MainActivity activity) {
         super(2);
         this.activity = activity;
      }

      public final void onProgress(int page, int total) {
         activity.runOnUiThread(() -> {
            showProgress(activity, page, total);
         });
      }

      private static final void showProgress(MainActivity activity, int page, int total) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         ProgressDialog dialog = activity.getProgressDialog();
         if(dialog != null) {
            // Message reads the converting string then, for example, "3 of 10".
            dialog.setMessage(activity.getString(R.string.converting) + " " + page + " of " + total);
         }

      }

      @Override
      public Object invoke(Object page, Object total) {
         // Both arguments must be Numbers; any other type throws ClassCastException.
         this.onProgress(((Number)page).intValue(), ((Number)total).intValue());
         return Unit.INSTANCE;
      }
   }

   static final class SuccessCallback extends Lambda implements Function1 {
      private final MainActivity activity;

      SuccessCallback(MainActivity activity) {
         super(1);
         this.activity = activity;
      }

      /**
       * The progress dialog is dismissed even when file is null, but the created dialog and
       * onPdfCreated run only for a non-null file.
       */
      public final void onSuccess(File file) {
         Logger.LogTree logger = Logger.tree;
         logger.debug("pdfGenerationSuccess " + (file != null?file.getPath():null));
         logger.debug("dialog is " + activity.getProgressDialog());
         ProgressDialog dialog = activity.getProgressDialog();
         if(dialog != null) {
            dialog.dismiss();
         }

         if(file != null) {
            logger.debug("PDF file created " + file.getPath());
            // These are two separate UI posts. The created dialog waits a further 200 ms, so
            // onPdfCreated normally runs before it appears.
            activity.runOnUiThread(() -> {
               showCreatedDialogLater(activity, file);
            });
            activity.runOnUiThread(() -> {
               notifyCreated(activity);
            });
         }

      }

      private static final void showCreatedDialogLater(final MainActivity activity, final File file) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(file, "file");
         Application application = activity.getApplication();
         AppDelegate appDelegate;
         if(application instanceof AppDelegate) {
            appDelegate = (AppDelegate)application;
         } else {
            appDelegate = null;
         }

         if(appDelegate != null) {
         }

         (new Handler()).postDelayed(() -> {
            showCreatedDialog(activity, file);
         }, 200L);
      }

      private static final void showCreatedDialog(MainActivity activity, File file) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(file, "file");
         DialogUtils.showPdfCreatedDialog(activity, file);
      }

      private static final void notifyCreated(MainActivity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         activity.onPdfCreated();
      }

      @Override
      public Object invoke(Object file) {
         // The creator must pass a File or null; any other type fails the cast.
         this.onSuccess((File)file);
         return Unit.INSTANCE;
      }
   }
}
