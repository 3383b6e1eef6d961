package actions;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.sysafen.pdfreader.ui.createpdf.newpdf.NewPDFActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** NewPDFActivity's banner: the holder shows while a banner is loaded and hides without one. */
public final class BannerCallback {

    private final NewPDFActivity activity;

    public BannerCallback(NewPDFActivity activity) {
        this.activity = activity;
    }

    public void onFailed() {
        ViewUtils.hide(activity.findViewById(R.id.bannerHolder));
    }

    public void onLoaded() {
        ViewUtils.show(activity.findViewById(R.id.bannerHolder));
    }
}
