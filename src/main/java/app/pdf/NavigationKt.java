/*
 * Opens the main activity with an explicit intent from any Context; a null context fails
 * checkNotNullParameter.
 */
package app.pdf;

import android.content.Context;
import android.content.Intent;

import pdf.pdfreader.pdfviewer.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationKt {
    public static final void startMainActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
