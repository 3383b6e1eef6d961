package actions;

import android.widget.TextView;

import androidx.core.util.Consumer;

import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.createpdf.newpdf.NewPDFActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * NewPDFActivity's rename result: the renamed document's name becomes the title, and the
 * launching intent carries the renamed document, so a recreated screen shows it too.
 */
public final class RenameCallback implements Consumer<Document> {

    private final NewPDFActivity activity;

    public RenameCallback(NewPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Document document) {
        ((TextView) activity.findViewById(R.id.pdfTitle)).setText(document.getName());
        activity.getIntent().putExtra("Document", document);
    }
}
