// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/dialog_input.xml; written by hand in the shape view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Holds typed references to the title, message, text field and two buttons of the dialog_input
 * layout, under a LinearLayout root. inflate builds the view tree and hands it to bind. bind finds
 * each id with findViewById, throws on the first one that is missing, and then calls the private
 * constructor. bind is therefore the only way to get an instance, and every instance it returns
 * has all five views present.
 */
public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final EditText editTextView;

    @NonNull
    public final TextView message;

    @NonNull
    public final View okButton;

    @NonNull
    public final TextView title;

    /**
     * Private: instances come only from bind, after every lookup has succeeded.
     */
    private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
            @NonNull EditText editTextView, @NonNull TextView message, @NonNull View okButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.editTextView = editTextView;
        this.message = message;
        this.okButton = okButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; addView, not LayoutInflater, attaches it,
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order, and a break keeps the id of the first view that
        // was not found.
        missingId: {
            id = R.id.cancelButton;
            // View.findViewById also matches the root itself and searches to any depth. So unlike
            // findChildViewById, it still works when the root is not a ViewGroup, though the
            // LinearLayout cast below would then fail.
            View cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.editTextView;
            EditText editTextView = rootView.findViewById(id);
            if (editTextView == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.okButton;
            View okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all the
            // lookups have passed.
            return new DialogInputBinding((LinearLayout) rootView, cancelButton, editTextView,
                    message, okButton, title);
        }
        // The message carries the full resource name of the failed id, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
