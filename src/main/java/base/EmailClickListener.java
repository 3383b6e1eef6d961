package base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The "Email" tile: hands the PDF, as an attachment named in the subject, to the e-mail apps. */
public final class EmailClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public EmailClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri attachment = FileProvider.getUriForFile(activity, activity.getPackageName(),
                new File(activity.getFilePath()));
        Intent email = new Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getFileName())
                .putExtra(Intent.EXTRA_STREAM, attachment)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only apps that take mailto: are offered.
        email.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        activity.startActivity(Intent.createChooser(email, activity.getString(R.string.convert_email)));
    }
}
