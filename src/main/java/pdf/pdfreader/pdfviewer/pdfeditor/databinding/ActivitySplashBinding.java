// Stands in for the view binding class that the Android Gradle plugin generates from
// res/layout/activity_splash.xml; written by hand in the shape view binding generates.
package pdf.pdfreader.pdfviewer.pdfeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Binds the activity_splash layout and exposes only its root, which must be a LinearLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivitySplashBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, so bind always receives the LinearLayout.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException.
        return new ActivitySplashBinding((LinearLayout) rootView);
    }
}
