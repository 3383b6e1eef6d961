/*
 * Starts a system print job named "PDFDocument" for the PDF at path, using PdfPrintAdapter and
 * default print attributes. When the print service is not a PrintManager, print is never called.
 * Any exception from building the adapter or starting the job is caught and logged through Timber
 * instead of propagating.
 */
package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;

import core.Outcome;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class PrintExtensionsKt {
    public static final void printPdf(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        Object service = context.getSystemService(Context.PRINT_SERVICE);
        PrintManager printManager = service instanceof PrintManager ? (PrintManager) service : null;
        Object printResult;
        try {
            PdfPrintAdapter pdfPrintAdapter = new PdfPrintAdapter(path);
            PrintJob printJob = printManager != null ? printManager.print("PDFDocument", pdfPrintAdapter, new PrintAttributes.Builder().build()) : null;
            printResult = Outcome.of(printJob);
        } catch (Throwable th) {
            printResult = Outcome.of(ResultKt.createFailure(th));
        }

        Throwable error = Outcome.exceptionOrNull(printResult);
        if (error != null) {
            Timber.e(error);
        }
    }
}
