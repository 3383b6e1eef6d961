/*
 * A display-only text transformation that upper-cases a view's text with the locale in effect when
 * the object was built. Focus changes are ignored.
 */
package app.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Modifies text to be all caps.
 */
public class AllCapsTransformation implements TransformationMethod {
    private Locale locale;

    public AllCapsTransformation(Context context) {
        // The locale is read once here, so a later configuration change is not reflected.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null input stays null. The result is a plain String, so any spans on the source are
        // dropped.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
