package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;

import i7.m_2;
import i7.n_2;

import t7.i_2;

public abstract class PrintExtensionsKt {
    /**
     * Starts a print job named PDFDocument for the file at path, using default print attributes.
     */
    public static final void printPdf(Context context, String path) {
        i_2.e(context, "<this>");
        i_2.e(path, "path");
        Object service = context.getSystemService(Context.PRINT_SERVICE);
        // Without a PrintManager, nothing is printed and no error is reported.
        PrintManager printManager = service instanceof PrintManager ? (PrintManager) service : null;
        Object printResult;
        try {
            m_2.a_2 companion = m_2.x2;
            // Exceptions from creating the adapter or starting the job are caught below and never
            // reach the caller.
            PdfPrintAdapter pdfPrintAdapter = new PdfPrintAdapter(path);
            PrintJob printJob = printManager != null ? printManager.print("PDFDocument", pdfPrintAdapter, new PrintAttributes.Builder().build()) : null;
            printResult = m_2.b(printJob);
        } catch (Throwable th) {
            m_2.a_2 companion = m_2.x2;
            printResult = m_2.b(n_2.a(th));
        }

        Throwable error = m_2.d(printResult);
        if (error != null) {
            ha.a_2.a.c(error);
        }
    }
}
