/*
 * Holds typed references to the views of the activity_create_pdfactivity layout, each found once
 * when the binding is made. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each required view by id and builds the binding only if all of them are present;
 * otherwise it throws, naming the first id it failed to find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** View binding of activity_create_pdfactivity, in the generated shape. */
public final class ActivityCreatePdfBinding implements ViewBinding {

    /**
     * The layout's root, which bind casts to ConstraintLayout. A layout with any other root type
     * fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton convertToPdfBtn;

    public final MaterialToolbar mediaCreateTB;

    public final FrameLayout progressBar;

    public final RecyclerView rvPDFImages;

    public ActivityCreatePdfBinding(ConstraintLayout rootView, AppCompatButton convertToPdfBtn,
            MaterialToolbar mediaCreateTB, FrameLayout progressBar, RecyclerView rvPDFImages) {
        this.rootView = rootView;
        this.convertToPdfBtn = convertToPdfBtn;
        this.mediaCreateTB = mediaCreateTB;
        this.progressBar = progressBar;
        this.rvPDFImages = rvPDFImages;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCreatePdfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCreatePdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters. The
        // view is then added by hand when asked, which needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_create_pdfactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreatePdfBinding bind(View rootView) {
        int id = R.id.convertToPdfBtn;
        AppCompatButton convertToPdfBtn = ViewBindings.findChildViewById(rootView, id);
        if (convertToPdfBtn != null) {
            // The linear view must exist for bind to succeed, even though the binding keeps no
            // field for it.
            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear != null) {
                id = R.id.mediaCreateTB;
                MaterialToolbar mediaCreateTB = ViewBindings.findChildViewById(rootView, id);
                if (mediaCreateTB != null) {
                    id = R.id.progressBar;
                    FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.rvPDFImages;
                        RecyclerView rvPDFImages = ViewBindings.findChildViewById(rootView, id);
                        if (rvPDFImages != null) {
                            return new ActivityCreatePdfBinding((ConstraintLayout) rootView, convertToPdfBtn,
                                    mediaCreateTB, progressBar, rvPDFImages);
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the one that failed. If mediaCreateTB is
        // absent, the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
