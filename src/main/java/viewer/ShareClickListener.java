package viewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/** The sheet's share row: offers the document to other apps. */
public final class ShareClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    public ShareClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Uri uri = activity.isLocalFile
                ? FileProvider.getUriForFile(activity, activity.getPackageName(), new File(activity.filePath))
                : activity.documentUri;
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, activity.title));
    }
}
