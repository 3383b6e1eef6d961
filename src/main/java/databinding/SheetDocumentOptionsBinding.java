// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/sheet_document_options.xml; written by hand in the shape view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Holds typed references to the ten views of the sheet_document_options layout: three text fields
 * and seven plain views, under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind finds each id with findViewById and throws, naming the first id it cannot find. When
 * all ten are found, it casts the root and calls the private constructor, so each binding it
 * returns refers to ten views of a single tree.
 */
public final class SheetDocumentOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * addHomeId, deleteRLID, renameID, shareBtn and signatureBtn use the same id names as in
     * MoreOptionsSheetBinding, so they resolve to the same R.id values; each bind searches only
     * its own root's tree.
     */
    @NonNull
    public final View addHomeId;

    @NonNull
    public final View deleteRLID;

    @NonNull
    public final View detailsBtn;

    @NonNull
    public final TextView docDate;

    @NonNull
    public final TextView docName;

    @NonNull
    public final TextView docSize;

    @NonNull
    public final View printBtn;

    @NonNull
    public final View renameID;

    @NonNull
    public final View shareBtn;

    @NonNull
    public final View signatureBtn;

    /**
     * Private: bindings are made only by bind, after every view has been found.
     */
    private SheetDocumentOptionsBinding(@NonNull LinearLayout rootView, @NonNull View addHomeId,
            @NonNull View deleteRLID, @NonNull View detailsBtn, @NonNull TextView docDate,
            @NonNull TextView docName, @NonNull TextView docSize, @NonNull View printBtn,
            @NonNull View renameID, @NonNull View shareBtn, @NonNull View signatureBtn) {
        this.rootView = rootView;
        this.addHomeId = addHomeId;
        this.deleteRLID = deleteRLID;
        this.detailsBtn = detailsBtn;
        this.docDate = docDate;
        this.docName = docName;
        this.docSize = docSize;
        this.printBtn = printBtn;
        this.renameID = renameID;
        this.shareBtn = shareBtn;
        this.signatureBtn = signatureBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetDocumentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater ignores the layout_ attributes of the layout's root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetDocumentOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView attaches the root afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_document_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetDocumentOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and a break keeps the failed id. For example, if both docName
        // and printBtn are missing, only docName is reported.
        missingId: {
            id = R.id.addHomeId;
            // findViewById checks the root itself and all of its descendants, returning the first
            // match.
            View addHomeId = rootView.findViewById(id);
            if (addHomeId == null) {
                break missingId;
            }

            id = R.id.deleteRLID;
            View deleteRLID = rootView.findViewById(id);
            if (deleteRLID == null) {
                break missingId;
            }

            id = R.id.detailsBtn;
            View detailsBtn = rootView.findViewById(id);
            if (detailsBtn == null) {
                break missingId;
            }

            id = R.id.docDate;
            // The assignment casts the result, so a view under docDate that is not a TextView
            // throws ClassCastException.
            TextView docDate = rootView.findViewById(id);
            if (docDate == null) {
                break missingId;
            }

            id = R.id.docName;
            TextView docName = rootView.findViewById(id);
            if (docName == null) {
                break missingId;
            }

            id = R.id.docSize;
            TextView docSize = rootView.findViewById(id);
            if (docSize == null) {
                break missingId;
            }

            id = R.id.printBtn;
            View printBtn = rootView.findViewById(id);
            if (printBtn == null) {
                break missingId;
            }

            id = R.id.renameID;
            View renameID = rootView.findViewById(id);
            if (renameID == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            View shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.signatureBtn;
            View signatureBtn = rootView.findViewById(id);
            if (signatureBtn == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new SheetDocumentOptionsBinding((LinearLayout) rootView, addHomeId, deleteRLID,
                    detailsBtn, docDate, docName, docSize, printBtn, renameID, shareBtn,
                    signatureBtn);
        }
        // The message gives the full resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
