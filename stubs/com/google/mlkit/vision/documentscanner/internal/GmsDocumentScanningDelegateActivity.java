/* Stand-in for the ML Kit document scanner screen (a camera, in Play services), which is not
 * served: it "scans" one plain page (a white sheet with a dark block), writes it as a JPEG in the
 * app's cache and returns it, as a content URI of the app's FileProvider, the way
 * GmsDocumentScanningResult reads it. Declared in the manifest. */
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** The scanner screen. */
public final class GmsDocumentScanningDelegateActivity extends Activity {

    /** Points a scan intent at this screen. */
    public static Intent j(Context context, Intent intent) {
        return new Intent(intent).setClass(context, GmsDocumentScanningDelegateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            ArrayList<Uri> pages = new ArrayList<>();
            pages.add(FileProvider.getUriForFile(this, getPackageName(), writePage()));
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(GmsDocumentScanningResult.EXTRA_PAGE_URIS, pages)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** An A4-shaped white page with a dark block where the text would be. */
    private File writePage() throws IOException {
        Bitmap page = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint dark = new Paint();
        dark.setColor(Color.rgb(40, 40, 40));
        canvas.drawRect(60, 80, 535, 300, dark);
        File dir = new File(getCacheDir(), "scans");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File file = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
