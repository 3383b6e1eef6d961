// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/final_pdf.xml; written by hand in the shape view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Holds typed references to the thirteen views of the final_pdf layout, under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up each id among the root's
 * children in a fixed order and throws, naming the first id not found. When all thirteen are
 * found, it casts the root and calls the private constructor, so every binding it returns has all
 * thirteen references. The fields are final, so a binding always points at the tree it was made
 * from.
 */
public final class FinalPdfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FrameLayout, so callers can add child views to it directly.
     */
    @NonNull
    public final FrameLayout bannerHolder;

    /**
     * Fields typed as plain View accept any view class under their id; callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View dislikeBtn;

    @NonNull
    public final View homeScreen;

    @NonNull
    public final View loveItBtn;

    @NonNull
    public final View openPdfBtn;

    @NonNull
    public final View pdfBackBtn;

    @NonNull
    public final ImageView pdfIcon;

    @NonNull
    public final TextView pdfImageCount;

    @NonNull
    public final View pdfRate;

    @NonNull
    public final TextView pdfTitle;

    @NonNull
    public final View printPdf;

    @NonNull
    public final View renamePdf;

    @NonNull
    public final View sharePdfBtn;

    /**
     * Private: only bind creates bindings, and only once all thirteen views are found.
     */
    private FinalPdfBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerHolder,
            @NonNull View dislikeBtn, @NonNull View homeScreen, @NonNull View loveItBtn,
            @NonNull View openPdfBtn, @NonNull View pdfBackBtn, @NonNull ImageView pdfIcon,
            @NonNull TextView pdfImageCount, @NonNull View pdfRate, @NonNull TextView pdfTitle,
            @NonNull View printPdf, @NonNull View renamePdf, @NonNull View sharePdfBtn) {
        this.rootView = rootView;
        this.bannerHolder = bannerHolder;
        this.dislikeBtn = dislikeBtn;
        this.homeScreen = homeScreen;
        this.loveItBtn = loveItBtn;
        this.openPdfBtn = openPdfBtn;
        this.pdfBackBtn = pdfBackBtn;
        this.pdfIcon = pdfIcon;
        this.pdfImageCount = pdfImageCount;
        this.pdfRate = pdfRate;
        this.pdfTitle = pdfTitle;
        this.printPdf = printPdf;
        this.renamePdf = renamePdf;
        this.sharePdfBtn = sharePdfBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinalPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater ignores the layout_ attributes of the layout's root, so
        // the root has no layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinalPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's layout params; attaching is done by
        // addView below, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.final_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinalPdfBinding bind(@NonNull View rootView) {
        int id;
        // The thirteen lookups run in field order, and a break ends the search at once. For
        // example, if both pdfIcon and sharePdfBtn are missing, only pdfIcon is reported, because
        // its lookup runs first.
        missingId: {
            id = R.id.bannerHolder;
            // findChildViewById searches beneath the root's children, never the root itself, and
            // returns null when the root is not a ViewGroup. The assignment casts the result to
            // the declared type, so a view of another class throws ClassCastException.
            FrameLayout bannerHolder = ViewBindings.findChildViewById(rootView, id);
            if (bannerHolder == null) {
                break missingId;
            }

            id = R.id.dislikeBtn;
            View dislikeBtn = ViewBindings.findChildViewById(rootView, id);
            if (dislikeBtn == null) {
                break missingId;
            }

            id = R.id.homeScreen;
            View homeScreen = ViewBindings.findChildViewById(rootView, id);
            if (homeScreen == null) {
                break missingId;
            }

            id = R.id.loveItBtn;
            View loveItBtn = ViewBindings.findChildViewById(rootView, id);
            if (loveItBtn == null) {
                break missingId;
            }

            id = R.id.openPdfBtn;
            View openPdfBtn = ViewBindings.findChildViewById(rootView, id);
            if (openPdfBtn == null) {
                break missingId;
            }

            id = R.id.pdfBackBtn;
            View pdfBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (pdfBackBtn == null) {
                break missingId;
            }

            id = R.id.pdfIcon;
            ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
            if (pdfIcon == null) {
                break missingId;
            }

            id = R.id.pdfImageCount;
            TextView pdfImageCount = ViewBindings.findChildViewById(rootView, id);
            if (pdfImageCount == null) {
                break missingId;
            }

            id = R.id.pdfRate;
            View pdfRate = ViewBindings.findChildViewById(rootView, id);
            if (pdfRate == null) {
                break missingId;
            }

            id = R.id.pdfTitle;
            TextView pdfTitle = ViewBindings.findChildViewById(rootView, id);
            if (pdfTitle == null) {
                break missingId;
            }

            id = R.id.printPdf;
            View printPdf = ViewBindings.findChildViewById(rootView, id);
            if (printPdf == null) {
                break missingId;
            }

            id = R.id.renamePdf;
            View renamePdf = ViewBindings.findChildViewById(rootView, id);
            if (renamePdf == null) {
                break missingId;
            }

            id = R.id.sharePdfBtn;
            View sharePdfBtn = ViewBindings.findChildViewById(rootView, id);
            if (sharePdfBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new FinalPdfBinding((LinearLayout) rootView, bannerHolder, dislikeBtn,
                    homeScreen, loveItBtn, openPdfBtn, pdfBackBtn, pdfIcon, pdfImageCount,
                    pdfRate, pdfTitle, printPdf, renamePdf, sharePdfBtn);
        }
        // getResourceName yields the full package:type/entry name of the first missing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
