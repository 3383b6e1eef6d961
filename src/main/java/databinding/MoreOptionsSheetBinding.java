// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/more_options_sheet.xml; written by hand in the shape view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Holds typed references to the twelve views of the more_options_sheet layout, under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds each id with findViewById in a fixed order and throws, naming the first id that is
 * missing. When all twelve are found, it casts the root and calls the private constructor. As a
 * result, every binding it returns holds all twelve views of one tree.
 */
public final class MoreOptionsSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields typed as plain View accept any view class under their id; only TextView and ImageView
     * fields are checked against a narrower type.
     */
    @NonNull
    public final View addHomeId;

    @NonNull
    public final View convertToPdfBtn;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View deleteRLID;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View moveBtn;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View printRLID;

    @NonNull
    public final View renameID;

    @NonNull
    public final View shareBtn;

    @NonNull
    public final View signatureBtn;

    @NonNull
    public final TextView sizeText;

    /**
     * Private: bind is the only caller, so no binding exists with a view left unset.
     */
    private MoreOptionsSheetBinding(@NonNull LinearLayout rootView, @NonNull View addHomeId,
            @NonNull View convertToPdfBtn, @NonNull TextView dateText, @NonNull View deleteRLID,
            @NonNull ImageView icon, @NonNull View moveBtn, @NonNull TextView nameText,
            @NonNull View printRLID, @NonNull View renameID, @NonNull View shareBtn,
            @NonNull View signatureBtn, @NonNull TextView sizeText) {
        this.rootView = rootView;
        this.addHomeId = addHomeId;
        this.convertToPdfBtn = convertToPdfBtn;
        this.dateText = dateText;
        this.deleteRLID = deleteRLID;
        this.icon = icon;
        this.moveBtn = moveBtn;
        this.nameText = nameText;
        this.printRLID = printRLID;
        this.renameID = renameID;
        this.shareBtn = shareBtn;
        this.signatureBtn = signatureBtn;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreOptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes, so the root has no
        // layout params until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params; addView does the attaching,
        // and it throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.more_options_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreOptionsSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves the failed id in id. For
        // example, if dateText and sizeText are both missing, the message names dateText.
        missingId: {
            id = R.id.addHomeId;
            // View.findViewById searches the whole tree, including the root itself, so an id set
            // on the root is found here, unlike with findChildViewById.
            View addHomeId = rootView.findViewById(id);
            if (addHomeId == null) {
                break missingId;
            }

            id = R.id.convertToPdfBtn;
            View convertToPdfBtn = rootView.findViewById(id);
            if (convertToPdfBtn == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.deleteRLID;
            View deleteRLID = rootView.findViewById(id);
            if (deleteRLID == null) {
                break missingId;
            }

            id = R.id.icon;
            // The assignment casts the result, so a view under icon that is not an ImageView
            // throws ClassCastException rather than returning null.
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.moveBtn;
            View moveBtn = rootView.findViewById(id);
            if (moveBtn == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.printRLID;
            View printRLID = rootView.findViewById(id);
            if (printRLID == null) {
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

            id = R.id.sizeText;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            // Runs only after all twelve views are found; a root that is not a LinearLayout throws
            // ClassCastException.
            return new MoreOptionsSheetBinding((LinearLayout) rootView, addHomeId, convertToPdfBtn,
                    dateText, deleteRLID, icon, moveBtn, nameText, printRLID, renameID, shareBtn,
                    signatureBtn, sizeText);
        }
        // The exception names the failed id by its full resource name rather than its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
