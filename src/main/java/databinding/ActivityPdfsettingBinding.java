// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/activity_pdfsetting.xml; written by hand in the shape view binding generates, with
// the constructor public because ImageToPDFSettingActivity builds it from the views it finds.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Holds typed references to the toolbar, list and done button of the activity_pdfsetting layout,
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which looks
 * up the three ids in a fixed order. If any id is missing, bind throws, naming the first one it
 * failed to find; otherwise it casts the root and builds the binding. Once built, each field
 * points at one view of that tree for the life of the binding.
 */
public final class ActivityPdfsettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar pdfSettingTB;

    @NonNull
    public final RecyclerView rvPdfSettings;

    @NonNull
    public final AppCompatButton settingDoneBtn;

    public ActivityPdfsettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar pdfSettingTB, @NonNull RecyclerView rvPdfSettings,
            @NonNull AppCompatButton settingDoneBtn) {
        this.rootView = rootView;
        this.pdfSettingTB = pdfSettingTB;
        this.rvPdfSettings = rvPdfSettings;
        this.settingDoneBtn = settingDoneBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfsettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfsettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView does the attaching, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pdfsetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfsettingBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block leaves id holding the lookup that failed. The code after the
        // block runs only on that path, since success returns from inside.
        missingId: {
            id = R.id.pdfSettingTB;
            // Only the root's children and their descendants are searched, so an id placed on the
            // root itself is not found.
            MaterialToolbar pdfSettingTB = ViewBindings.findChildViewById(rootView, id);
            if (pdfSettingTB == null) {
                break missingId;
            }

            // The resource id is named rv_pdf_settings while the field is rvPdfSettings, so
            // renaming one needs the other kept in step.
            id = R.id.rv_pdf_settings;
            RecyclerView rvPdfSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvPdfSettings == null) {
                break missingId;
            }

            id = R.id.settingDoneBtn;
            AppCompatButton settingDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingDoneBtn == null) {
                break missingId;
            }

            // The cast runs only after all three views were found, and it throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityPdfsettingBinding((ConstraintLayout) rootView, pdfSettingTB,
                    rvPdfSettings, settingDoneBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
