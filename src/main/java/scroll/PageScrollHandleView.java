package scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blueline.studio.pdfviewer.PDFView;

/**
 * The PDFView's scroll handle: a rounded label at the view's edge showing "page / count".
 * inverted puts it on the start side instead of the end.
 */
public class PageScrollHandleView extends TextView {

    private final boolean inverted;

    public PageScrollHandleView(Context context, boolean inverted) {
        super(context);
        this.inverted = inverted;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        int padding = dp(10);
        setPadding(padding, dp(6), padding, dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC37474F);
        background.setCornerRadius(dp(16));
        setBackground(background);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Adds the handle on top of the view's pages. */
    public void setupLayout(PDFView pdfView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(inverted ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);
        params.addRule(pdfView.isSwipeHorizontal() ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_VERTICAL);
        params.setMargins(dp(8), dp(8), dp(8), dp(8));
        pdfView.addView(this, params);
        setPageNum(1, pdfView.getPageCount());
    }

    /** Shows the page, counted from 1, of count. */
    public void setPageNum(int page, int count) {
        setText(page + " / " + count);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
