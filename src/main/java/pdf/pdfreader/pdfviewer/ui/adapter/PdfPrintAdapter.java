package pdf.pdfreader.pdfviewer.ui.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import q7.h_2;

import t7.i_2;

/**
 * Prints an existing PDF by copying its bytes unchanged to the print destination. Pages are never
 * rendered or counted.
 */
public class PdfPrintAdapter extends PrintDocumentAdapter {
    private final String path;

    public PdfPrintAdapter(String pathName) {
        super();
        i_2.e(pathName, "pathName");
        this.path = pathName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        i_2.e(newAttributes, "newAttributes");
        i_2.e(callback, "callback");
        i_2.e(metadata, "bundle");
        // Checked before building the document info, so a cancelled layout never reports as
        // finished.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        String str = h_2.d(new java.io.File(this.path));
        // PrintDocumentInfo.Builder rejects an empty name, so an empty result falls back to
        // temp_pdf.
        String filename = str.length() > 0 ? str : null;
        if (filename == null) {
            filename = "temp_pdf";
        }
        PrintDocumentInfo.Builder build = new PrintDocumentInfo.Builder(filename);
        // The page count is unknown because it is never computed. The result of this build() is
        // discarded.
        build.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
        // The second argument tells the framework whether the layout changed.
        callback.onLayoutFinished(build.build(), !i_2.a(newAttributes, oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        i_2.e(pageRanges, "pageRanges");
        i_2.e(destination, "destination");
        i_2.e(callback, "callback");
        try {
            FileInputStream in = new FileInputStream(new File(this.path));

            try {
                FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());

                try {
                    q7.b_2.b(in, out, 0, 2, null);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        q7.c_2.a(out, th);
                        throw th2;
                    }
                }

                q7.c_2.a(out, null);
            } catch (Throwable th3) {
                q7.c_2.a(in, th3);
                throw th3;
            }

            q7.c_2.a(in, null);
            // Cancellation is checked only after the whole file has been copied, so a cancel
            // during copying still copies everything first.
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // Reports all pages regardless of pageRanges, since the entire file is always
                // copied.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
