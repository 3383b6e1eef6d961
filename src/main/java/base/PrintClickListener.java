/*
 * Prints the converted PDF through the system print service. PdfPrintAdapter reads the file at the
 * activity's current path, and the job is named with the document string.
 */
package base;

import android.content.Context;
import android.print.PrintManager;
import android.view.View;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import printing.PdfPrintAdapter;

/** The "Print" tile: prints the PDF through the system's print dialog. */
public final class PrintClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public PrintClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // Passing null attributes leaves page size and the other settings to the print dialog.
        printManager.print(activity.getString(R.string.document),
                new PdfPrintAdapter(activity, activity.getFilePath()), null);
    }
}
