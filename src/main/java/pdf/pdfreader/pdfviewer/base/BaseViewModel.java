/*
 * Abstract AndroidViewModel base that requires the app's AppDelegate as its Application,
 * null-checked after the super call.
 */
package pdf.pdfreader.pdfviewer.base;

import androidx.lifecycle.AndroidViewModel;

import pdf.pdfreader.pdfviewer.AppDelegate;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(AppDelegate appDelegate) {
        super(appDelegate);
        Intrinsics.checkNotNullParameter(appDelegate, "appDelegate");
    }
}
