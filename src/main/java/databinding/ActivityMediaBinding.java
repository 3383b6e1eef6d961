// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/activity_album_media.xml; written by hand in the shape view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Holds typed references to the six views of the activity_album_media layout, under a
 * ConstraintLayout root. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each id in turn and stops at the first one it cannot find,
 * throwing with that id's resource name; otherwise it casts the root and calls the constructor.
 * All fields are final, so each binding stays tied to the one view tree it was made from.
 */
public final class ActivityMediaBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton importMediaBtn;

    @NonNull
    public final ProgressBar mediaLoaderPB;

    @NonNull
    public final MaterialToolbar mediaSelectorTB;

    @NonNull
    public final RecyclerView rvMediaList;

    @NonNull
    public final RecyclerView rvSelectedMediaList;

    @NonNull
    public final TextView selectedAlbumTV;

    /**
     * This constructor is public and checks nothing, so a caller can pass views that are null or
     * that do not belong to rootView.
     */
    public ActivityMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton importMediaBtn, @NonNull ProgressBar mediaLoaderPB,
            @NonNull MaterialToolbar mediaSelectorTB, @NonNull RecyclerView rvMediaList,
            @NonNull RecyclerView rvSelectedMediaList, @NonNull TextView selectedAlbumTV) {
        this.rootView = rootView;
        this.importMediaBtn = importMediaBtn;
        this.mediaLoaderPB = mediaLoaderPB;
        this.mediaSelectorTB = mediaSelectorTB;
        this.rvMediaList = rvMediaList;
        this.rvSelectedMediaList = rvSelectedMediaList;
        this.selectedAlbumTV = selectedAlbumTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the layout_ attributes of the layout's root, so the
        // root has no layout params until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that LayoutInflater can build layout params for the root.
        // Attaching is left to addView, so the root returned is the layout's own root either way;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_album_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves the failed id in id. For
        // example, if both mediaLoaderPB and rvMediaList are absent, the message names only
        // mediaLoaderPB.
        missingId: {
            id = R.id.importMediaBtn;
            // findChildViewById searches inside the root's children but not the root itself, and
            // it returns null for a root that is not a ViewGroup. The assignment casts the result,
            // so a view of another class throws ClassCastException.
            AppCompatButton importMediaBtn = ViewBindings.findChildViewById(rootView, id);
            if (importMediaBtn == null) {
                break missingId;
            }

            id = R.id.mediaLoaderPB;
            ProgressBar mediaLoaderPB = ViewBindings.findChildViewById(rootView, id);
            if (mediaLoaderPB == null) {
                break missingId;
            }

            id = R.id.mediaSelectorTB;
            MaterialToolbar mediaSelectorTB = ViewBindings.findChildViewById(rootView, id);
            if (mediaSelectorTB == null) {
                break missingId;
            }

            id = R.id.rvMediaList;
            RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
            if (rvMediaList == null) {
                break missingId;
            }

            id = R.id.rvSelectedMediaList;
            RecyclerView rvSelectedMediaList = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedMediaList == null) {
                break missingId;
            }

            id = R.id.selectedAlbumTV;
            TextView selectedAlbumTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedAlbumTV == null) {
                break missingId;
            }

            return new ActivityMediaBinding((ConstraintLayout) rootView, importMediaBtn,
                    mediaLoaderPB, mediaSelectorTB, rvMediaList, rvSelectedMediaList,
                    selectedAlbumTV);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
