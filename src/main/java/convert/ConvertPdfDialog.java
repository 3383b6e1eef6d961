/*
 * Page options are read and written through the activity-scoped ImageToPdfViewModel. The name
 * field is seeded once from pdfInfo's title, and the two option labels follow pdfInfo live. Each
 * option row launches PdfOptionActivity from the host activity, not the fragment, so the result
 * reaches the activity's onActivityResult.
 */
package convert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import imagepdf.ImageToPdfViewModel;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdfoptions.PdfInfo;

/**
 * The convert dialog: the PDF's name, its page size and orientation (each row opens
 * PdfOptionActivity, whose choice comes back to the screen as request 5000 or 4000), and Convert,
 * which hands the name to the listener.
 */
public final class ConvertPdfDialog extends AppCompatDialogFragment {

    /** No dialog id is chosen. */
    public static int DEFAULT_ID = 0;

    /** Told the name to convert under; lost when the dialog is recreated, which then closes. */
    public Listener listener;

    public interface Listener {

        void onConvert(String name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_convert_pdf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (listener == null) {
            dismiss();
            return;
        }
        FragmentActivity activity = requireActivity();
        // Keyed on the activity, the provider returns the same ImageToPdfViewModel the host uses,
        // so options chosen through the host show up here.
        ImageToPdfViewModel viewModel = new ViewModelProvider(activity).get(ImageToPdfViewModel.class);
        EditText name = view.findViewById(R.id.pdfNameET);
        TextView pageSize = view.findViewById(R.id.pageSizeTV);
        TextView pageLayout = view.findViewById(R.id.pageLayoutTV);
        // Skipped when state is restored, so a typed name is not replaced by the stored title.
        if (savedInstanceState == null) {
            name.setText(viewModel.pdfInfo.getValue().title);
        }
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        viewModel.pdfInfo.observe(getViewLifecycleOwner(), info -> {
            pageSize.setText(info.pageOption.getTitle());
            pageLayout.setText(info.layoutOption.getTitle());
        });
        view.findViewById(R.id.pageSizeRow).setOnClickListener(v -> {
            PdfInfo info = viewModel.pdfInfo.getValue();
            activity.startActivityForResult(PdfOptionActivity.intent(activity, PdfOptionActivity.PAGE_SIZE, info.pageOption),
                    PdfOptionActivity.PAGE_SIZE);
        });
        view.findViewById(R.id.pageLayoutRow).setOnClickListener(v -> {
            PdfInfo info = viewModel.pdfInfo.getValue();
            activity.startActivityForResult(PdfOptionActivity.intent(activity, PdfOptionActivity.LAYOUT, info.layoutOption),
                    PdfOptionActivity.LAYOUT);
        });
        view.findViewById(R.id.cancelConvertBtn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.convertPdfBtn).setOnClickListener(v -> {
            String title = name.getText().toString().trim();
            // Example: " Report.PDF " trims to "Report.PDF", loses its last four characters and
            // becomes "Report". "x.pdf.pdf" loses only one suffix, giving "x.pdf".
            if (title.toLowerCase(java.util.Locale.ROOT).endsWith(".pdf")) {
                title = title.substring(0, title.length() - 4).trim();
            }
            // A slash would turn the name into a path. The empty check also catches a name that
            // was only ".pdf".
            if (title.isEmpty() || title.contains("/")) {
                name.setError(getString(R.string.itp_name_invalid));
                return;
            }
            // Dismissed before the call, so the listener runs while the dialog is already closing.
            dismiss();
            listener.onConvert(title);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to full width once started. The null checks cover a fragment shown
        // without a dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
