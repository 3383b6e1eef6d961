/*
 * Print adapter that sends an existing PDF file to the Android print framework unchanged. onLayout
 * reports a document named after the file with an unknown page count. onWrite copies all of the
 * file's bytes to the destination descriptor and reports all pages, whatever ranges were
 * requested. Both methods look at the cancellation signal, and write exceptions are passed to the
 * callback as their message.
 */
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

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

public class PdfPrintAdapter extends PrintDocumentAdapter {
    private final String path;

    public PdfPrintAdapter(String pathName) {
        super();
        Intrinsics.checkNotNullParameter(pathName, "pathName");
        this.path = pathName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(metadata, "bundle");
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // Example: "/docs/report.pdf" gives "report", while "/docs/.pdf" has an empty name before
        // the extension, so "temp_pdf" is used instead.
        String str = FilesKt.getNameWithoutExtension(new java.io.File(this.path));
        String filename = str.length() > 0 ? str : null;
        if (filename == null) {
            filename = "temp_pdf";
        }
        PrintDocumentInfo.Builder build = new PrintDocumentInfo.Builder(filename);
        // The page count is unknown because it is never computed. The result of this build() is
        // discarded.
        build.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
        // The layout counts as changed whenever the new attributes differ from the old ones,
        // including the first call, where oldAttributes is null.
        callback.onLayoutFinished(build.build(), !Intrinsics.areEqual(newAttributes, oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        Intrinsics.checkNotNullParameter(pageRanges, "pageRanges");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            // The nested blocks close out, then in, through closeFinally, passing any pending
            // exception so that a failure on close is attached to it rather than replacing it, as
            // try-with-resources does.
            FileInputStream in = new FileInputStream(new File(this.path));

            try {
                FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());

                try {
                    ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(out, th);
                        throw th2;
                    }
                }

                CloseableKt.closeFinally(out, null);
            } catch (Throwable th3) {
                CloseableKt.closeFinally(in, th3);
                throw th3;
            }

            CloseableKt.closeFinally(in, null);
            // Cancellation is checked only after the whole copy, so a cancelled job still reads
            // the full file before onWriteCancelled is reported.
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // ALL_PAGES is reported whatever pageRanges asked for, because the file is copied
                // whole.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
