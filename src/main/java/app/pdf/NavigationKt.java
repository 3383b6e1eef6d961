package app.pdf;

import android.content.Context;
import android.content.Intent;

import pdf.pdfreader.pdfviewer.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationKt {
    /**
     * Opens MainActivity from the receiver context; a null receiver throws first.
     */
    public static final void startMainActivity(Context $this$startMainActivity) {
        Intrinsics.checkNotNullParameter($this$startMainActivity, "<this>");
        $this$startMainActivity.startActivity(new Intent($this$startMainActivity, MainActivity.class));
    }
}
