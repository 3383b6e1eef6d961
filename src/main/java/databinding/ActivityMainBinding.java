// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/activity_main.xml; written by hand in the shape view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Gives typed, non-null access to eleven views of the activity_main layout plus its root.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavView;

    @NonNull
    public final FloatingActionButton createPdfFAB;

    /**
     * Typed only as View, so the layout may use any view class for this id.
     */
    @NonNull
    public final View fabExtendedBackground;

    /**
     * A ConstraintLayout nested inside the root, separate from the root itself.
     */
    @NonNull
    public final ConstraintLayout fabExtendedGroup;

    @NonNull
    public final FloatingActionButton galleryBtn;

    @NonNull
    public final TextView galleryBtnText;

    @NonNull
    public final FrameLayout mainBannerHolder;

    @NonNull
    public final ViewPager2 navViewpager;

    @NonNull
    public final MaterialToolbar readerAppBar;

    @NonNull
    public final FloatingActionButton scanBtn;

    @NonNull
    public final TextView scanBtnText;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavView,
            @NonNull FloatingActionButton createPdfFAB,
            @NonNull View fabExtendedBackground,
            @NonNull ConstraintLayout fabExtendedGroup,
            @NonNull FloatingActionButton galleryBtn,
            @NonNull TextView galleryBtnText,
            @NonNull FrameLayout mainBannerHolder,
            @NonNull ViewPager2 navViewpager,
            @NonNull MaterialToolbar readerAppBar,
            @NonNull FloatingActionButton scanBtn,
            @NonNull TextView scanBtnText) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.createPdfFAB = createPdfFAB;
        this.fabExtendedBackground = fabExtendedBackground;
        this.fabExtendedGroup = fabExtendedGroup;
        this.galleryBtn = galleryBtn;
        this.galleryBtnText = galleryBtnText;
        this.mainBannerHolder = mainBannerHolder;
        this.navViewpager = navViewpager;
        this.readerAppBar = readerAppBar;
        this.scanBtn = scanBtn;
        this.scanBtnText = scanBtnText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters here. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on leaving the block early, it names the view that
        // was missing.
        int id;
        // Each lookup that finds nothing breaks out of this labeled block to the error path below;
        // reaching the return means all eleven views were found. The lookups run in this fixed
        // order, so when several views are missing, only the first of them in this order is
        // reported.
        missingId: {
            id = R.id.bottomNavView;
            // findChildViewById searches below rootView, so the root itself never matches these
            // ids. If rootView is not a ViewGroup, the first lookup finds nothing and the error
            // names bottomNavView.
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.createPdfFAB;
            FloatingActionButton createPdfFAB = ViewBindings.findChildViewById(rootView, id);
            if (createPdfFAB == null) {
                break missingId;
            }

            id = R.id.fabExtendedBackground;
            View fabExtendedBackground = ViewBindings.findChildViewById(rootView, id);
            if (fabExtendedBackground == null) {
                break missingId;
            }

            id = R.id.fabExtendedGroup;
            ConstraintLayout fabExtendedGroup = ViewBindings.findChildViewById(rootView, id);
            if (fabExtendedGroup == null) {
                break missingId;
            }

            id = R.id.galleryBtn;
            FloatingActionButton galleryBtn = ViewBindings.findChildViewById(rootView, id);
            if (galleryBtn == null) {
                break missingId;
            }

            id = R.id.galleryBtnText;
            TextView galleryBtnText = ViewBindings.findChildViewById(rootView, id);
            if (galleryBtnText == null) {
                break missingId;
            }

            id = R.id.mainBannerHolder;
            FrameLayout mainBannerHolder = ViewBindings.findChildViewById(rootView, id);
            if (mainBannerHolder == null) {
                break missingId;
            }

            id = R.id.navViewpager;
            ViewPager2 navViewpager = ViewBindings.findChildViewById(rootView, id);
            if (navViewpager == null) {
                break missingId;
            }

            id = R.id.readerAppBar;
            MaterialToolbar readerAppBar = ViewBindings.findChildViewById(rootView, id);
            if (readerAppBar == null) {
                break missingId;
            }

            id = R.id.scanBtn;
            FloatingActionButton scanBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanBtn == null) {
                break missingId;
            }

            id = R.id.scanBtnText;
            TextView scanBtnText = ViewBindings.findChildViewById(rootView, id);
            if (scanBtnText == null) {
                break missingId;
            }

            // The root is cast without a check. A layout whose root is not a ConstraintLayout
            // throws ClassCastException here, after every lookup has passed.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView, createPdfFAB, fabExtendedBackground, fabExtendedGroup, galleryBtn, galleryBtnText, mainBannerHolder, navViewpager, readerAppBar, scanBtn, scanBtnText);
        }
        // getResourceName gives the full package:type/entry name of the missing id. For example,
        // the message ends in id/scanBtnText when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
