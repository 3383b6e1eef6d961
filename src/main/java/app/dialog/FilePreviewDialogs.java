/*
 * Builds and shows a bottom-sheet dialog with details of a file given by a Uri, plus an optional
 * resolution string. showFileDetails inflates the detail layout and reads name, time or date, size
 * and path from ImageFiles.fromUri. For each value that is neither null nor blank, it writes the
 * value into its text view and makes that row's value and label views visible through
 * setViewsVisibility. Rows with no usable value are left as the layout defines them. The dialog is
 * then sized, shown and returned.
 */
package app.dialog;

import kotlin.text.StringsKt;

import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import app.files.ImageFiles;
import app.styles.Ids;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.ui.preview.ImageFile;

import kotlin.jvm.internal.Intrinsics;

public abstract class FilePreviewDialogs {

    public static final com.google.android.material.bottomsheet.BottomSheetDialog showFileDetails(
            androidx.appcompat.app.AppCompatActivity activity,
            Uri uri,
            String resolution) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        View sheetLayout = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_detail_preview, null);

        // A null result skips the name, date, size and path rows entirely, but the resolution row
        // below is handled outside this check, so it can still appear.
        ImageFile imageFile = ImageFiles.fromUri(activity, uri);
        if (imageFile != null) {

            String name = imageFile.getName();
            if (name != null) {
                // Blank values are treated as missing.
                if (StringsKt.isBlank(name)) {
                    name = null;
                }
                if (name != null) {
                    ((AppCompatTextView) sheetLayout.findViewById(Ids.tv_title_value)).setText(name);
                    View[] views = new View[]{sheetLayout.findViewById(Ids.tv_title_value),
                            sheetLayout.findViewById(Ids.tv_title)};

                    setViewsVisibility(View.VISIBLE, views);
                }
            }
            // The time wins whenever it is non-null, even if blank, and the date is read only when
            // the time is null. So a time of "" with a non-empty date shows no date row at all,
            // because the blank time is nulled only after the fallback was passed.
            String date = imageFile.getTime();
            if (date == null) date = imageFile.getDate();

            if (date != null) {
                if (StringsKt.isBlank(date)) {
                    date = null;
                }
                if (date != null) {
                    ((AppCompatTextView) sheetLayout.findViewById(Ids.tv_time_value)).setText(date);
                    View[] views = new View[]{sheetLayout.findViewById(Ids.tv_time_value),
                            sheetLayout.findViewById(Ids.tv_time)};

                    setViewsVisibility(View.VISIBLE, views);
                }
            }

            String size = imageFile.getSize();
            if (size != null) {
                if (StringsKt.isBlank(size)) {
                    size = null;
                }

                if (size != null) {
                    ((AppCompatTextView) sheetLayout.findViewById(Ids.tv_size_value)).setText(size);
                    View[] views = new View[]{sheetLayout.findViewById(Ids.tv_size_value),
                            sheetLayout.findViewById(Ids.tv_size)};

                    setViewsVisibility(View.VISIBLE, views);
                }
            }

            String path = imageFile.getPath();
            if (path != null) {
                if (StringsKt.isBlank(path)) {
                    path = null;
                }
                if (path != null) {
                    ((AppCompatTextView) sheetLayout.findViewById(Ids.tv_path_value)).setText(path);
                    View[] views = new View[]{sheetLayout.findViewById(Ids.tv_path_value),
                            sheetLayout.findViewById(Ids.tv_path)};

                    setViewsVisibility(View.VISIBLE, views);
                }
            }
        }

        // Same null-or-blank rule as the file fields: a resolution of "  " leaves its row as laid
        // out.
        if (resolution != null) {
            if (StringsKt.isBlank(resolution)) {
                resolution = null;
            }
            if (resolution != null) {
                ((AppCompatTextView) sheetLayout.findViewById(Ids.tv_resolution_value)).setText(resolution);
                View[] views = new View[]{sheetLayout.findViewById(Ids.tv_resolution_value),
                        sheetLayout.findViewById(Ids.tv_resolution)};

                setViewsVisibility(View.VISIBLE, views);
            }
        }

        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(activity);

        dialog.setContentView(sheetLayout);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        // Throws if the dialog has no window, instead of going on to call setLayout and setGravity
        // on null.
        Intrinsics.checkNotNull(window);
        // Full width and content height, together with the bottom gravity below, make the sheet
        // span the screen and sit at its foot.
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Shown before returning, so callers receive a dialog that is already on screen.
        dialog.show();

        return dialog;
    }

    /**
     * Applies one visibility value to each view in order. An empty array does nothing, a null
     * array fails the parameter check, and a null element makes setVisibility throw.
     */
    public static final void setViewsVisibility(int visibility, View... views) {
        Intrinsics.checkNotNullParameter(views, "p1");
        int length = views.length;
        int i = 0;
        while (i < length) {
            views[i].setVisibility(visibility);
            ++i;
        }
    }
}
