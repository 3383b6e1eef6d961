/*
 * Shows one image from the launching intent in a zoomable SubsamplingScaleImageView, with buttons
 * to share it and to show its details. onCreate picks the source: the intent's data URI as a
 * string or, when there is none, the value getUriFromIntent derives from clip data or a resolved
 * path. That string is parsed into a Uri, which both button handlers then use. The details dialog
 * is kept in a field so onDestroy can dismiss it, and every view lookup goes through
 * findCachedView, which fills viewCache on first use.
 */
package pdf.pdfreader.pdfviewer.ui.preview;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.text.StringsKt;

import logging.Logger;

import selection.SelectionHelper;

import app.dialog.AndroidUtilsKt;
import app.dialog.ExternalIntents;
import app.dialog.FilePreviewDialogs;
import utils.PathUtils;

import app.styles.Ids;

import java.util.LinkedHashMap;
import java.util.Map;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

public final class ImagePreviewActivity extends AppCompatActivity {
   /**
    * Selection state flipped by taps on the image; SelectionHelper receives the current value and
    * returns the next one.
    */
   private boolean isSelected;
   /**
    * Last details dialog opened from the info button, or null; onDestroy dismisses it if it is
    * still showing.
    */
   private Dialog dialog;
   public Map viewCache;

   public ImagePreviewActivity() {
      this.viewCache = new LinkedHashMap();
   }

   // Returns the last URI of the clip data, or the resolved path of the intent data; null when blank.
   private final String getUriFromIntent(Intent intent) {
      ClipData clip = intent != null ? intent.getClipData() : null;
      String uri = "";
      if (clip != null) {
         int itemCount = clip.getItemCount();

         // Each item overwrites uri, so with two items a then b, b is returned; an item with a
         // null URI keeps the earlier value.
         for (int i = 0; i < itemCount; ++i) {
            Uri itemUri = clip.getItemAt(i).getUri();

            try {
               if (itemUri != null) {
                  String itemString = itemUri.toString();
                  if (itemString != null) {
                     uri = itemString;
                  }
               }
            } catch (Throwable e) {
               Logger.INSTANCE.logError(e, "getUrisFromIntent");
            }

            // Logged for every item, including ones whose URI is null.
            Logger.INSTANCE.logInfo("uri " + i + " is " + itemUri);
         }
      } else {
         Uri data = intent != null ? intent.getData() : null;
         String path = data != null ? PathUtils.getPathFromUri(this, data) : null;
         if (path != null) {
            uri = path;
         }
      }

      // A clip whose items all lack URIs leaves uri empty, so null is returned.
      return !StringsKt.isBlank(uri) ? uri : null;
   }

   private static final void onPreviewClick(ImagePreviewActivity activity, View view) {
      activity.isSelected = SelectionHelper.toggleSelection(activity, activity.isSelected);
   }

   private static final void onOpenClick(ImagePreviewActivity activity, Uri uri, View view) {
      ExternalIntents.shareImage(activity, uri);
   }

   private static final void onInfoClick(ImagePreviewActivity activity, Uri uri, View view) {
      SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) activity.findCachedView(Ids.imageView);
      String size = null;
      if (imageView != null) {
         try {
            // Source image dimensions as width x height, e.g. 1920 and 1080 give "1920x1080"; if
            // reading them throws, the dialog gets a null size.
            size = imageView.getSWidth() + "x" + imageView.getSHeight();
         } catch (Throwable e) {
            size = null;
         }
      }

      // Kept so onDestroy can close it; opening the details again replaces the reference to the
      // earlier dialog.
      activity.dialog = FilePreviewDialogs.showFileDetails(activity, uri, size);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.ac_image_preview);
      AndroidUtilsKt.setUpToolbar(this, (Toolbar) this.findCachedView(Ids.toolbar), true, "");
      // Lets content draw behind the system bars instead of being inset by them.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      Intent intent = this.getIntent();
      Uri data = intent != null ? intent.getData() : null;
      String dataString = data != null ? data.toString() : null;
      // Intent data wins; clip data and path resolution are consulted only when getData() is null.
      String imageSource = dataString == null ? this.getUriFromIntent(this.getIntent()) : dataString;
      Uri imageUri = null;
      if (imageSource != null) {
         try {
            imageUri = Uri.parse(imageSource);
         } catch (Throwable e) {
            imageUri = null;
         }
      }

      // With no usable source the image stays empty and no click listeners are attached, so the
      // buttons do nothing.
      if (imageSource != null && imageUri != null) {
         Logger.INSTANCE.logInfo("shared image uri/path= " + imageSource);
         ((SubsamplingScaleImageView) this.findCachedView(Ids.imageView)).setImage(ImageSource.uri(imageUri));
         ((SubsamplingScaleImageView) this.findCachedView(Ids.imageView)).setMinimumDpi(50);
         ((SubsamplingScaleImageView) this.findCachedView(Ids.imageView)).setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
         // Captured for the lambdas below; previewUri is the parsed Uri that both button handlers
         // act on.
         final ImagePreviewActivity activity = this;
         final Uri previewUri = imageUri;
         this.findCachedView(Ids.imageView).setOnClickListener(view -> onPreviewClick(activity, view));
         this.findCachedView(Ids.openButton).setOnClickListener(view -> onOpenClick(activity, previewUri, view));
         this.findCachedView(Ids.infoButton).setOnClickListener(view -> onInfoClick(activity, previewUri, view));
      }

   }

   @Override
   protected void onDestroy() {
      // Dismissing a showing dialog before the activity is destroyed avoids leaking its window.
      Dialog currentDialog = this.dialog;
      if (currentDialog != null) {
         boolean isShowing;
         if (currentDialog != null && currentDialog.isShowing()) {
            isShowing = true;
         } else {
            isShowing = false;
         }

         if (isShowing) {
            currentDialog = this.dialog;
            if (currentDialog != null) {
               currentDialog.dismiss();
            }
         }
      }

      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow behaves like the back button; the event is still passed on to
      // super.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Looks a view up once and reuses it afterwards; ids with no matching view are not stored, so
    * each call for them retries findViewById.
    */
   public View findCachedView(int id) {
      Map cache = this.viewCache;
      View view = (View) cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }
}
