/*
 * A rounded "page / count" label that setupLayout adds at the top end of the page view's parent.
 * setupLayout must run first: it stores the page view and the parent, which setScroll and
 * onTouchEvent read. Until then setScroll only stores the clamped position, and touches get plain
 * TextView handling. setScroll turns a 0..1 fraction into a translation within the parent's free
 * space. A drag turns the finger's raw position back into a fraction and passes it to
 * pageView.scrollToFraction. A touch that never moved falls through to TextView, so the click
 * listener fires.
 */
package scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.artifex.mupdf.mini.PageView;
import com.artifex.mupdf.mini.PdfViewActivity;

/**
 * The scroll handle: a rounded label at the page view's edge showing the page number. Dragging
 * it scrolls through the document; a tap goes to the click listener, when there is one.
 */
public class PageScrollHandle extends TextView implements ScrollHandle {

    /**
     * The page view's parent, set in setupLayout. The handle is added to it, and its size minus
     * the handle's size bounds how far the handle travels.
     */
    public ViewGroup parentLayout;

    private PageView pageView;

    /**
     * The last position given to setScroll, clamped to 0..1. It is kept even before layout is set
     * up.
     */
    private float position;

    /**
     * Set by any move, so the release that ends a drag is consumed rather than becoming a click.
     */
    private boolean dragging;

    public PageScrollHandle(Context context, View.OnClickListener clickListener) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        int padding = dp(10);
        setPadding(padding, dp(6), padding, dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC37474F);
        background.setCornerRadius(dp(16));
        setBackground(background);
        if (clickListener != null) {
            setOnClickListener(clickListener);
        }
    }

    /**
     * Density-independent pixels to pixels, truncated. For example, 10 at density 2.75 gives 27.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setupLayout(PageView pageView) {
        this.pageView = pageView;
        parentLayout = (ViewGroup) pageView.getParent();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        parentLayout.addView(this, params);
        // pageNumber is counted from 0 here, so it is shown plus one.
        setPageNum(pageView.pageNumber + 1);
    }

    @Override
    public void setScroll(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        if (pageView == null || parentLayout == null) {
            return;
        }
        if (pageView.isSwipeVertical()) {
            setTranslationX(0);
            // The travel is the parent's height minus the handle's, floored at 0. For example, a
            // parent of 1000 and a handle of 60 at position 0.5 give a translation of 470.
            setTranslationY(this.position * Math.max(0, parentLayout.getHeight() - getHeight()));
        } else {
            setTranslationY(Math.max(0, parentLayout.getHeight() - getHeight()));
            // The handle rests at the end side, so the shift is negative. Position 1 leaves it at
            // the end and position 0 moves it to the start. For example, a parent of 800 and a
            // handle of 100 at 0.25 give -525.
            setTranslationX(-(1f - this.position) * Math.max(0, parentLayout.getWidth() - getWidth()));
        }
    }

    @Override
    public void setPageNum(int pageNumber) {
        // The total is never shown smaller than the current page, for example while pageCount is
        // still 0.
        setText(pageNumber + " / " + Math.max(PdfViewActivity.pageCount, pageNumber));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Before setupLayout there is nothing to scroll, so a tap still reaches the click listener
        // through TextView.
        if (pageView == null || parentLayout == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event goes to super so TextView can recognise a click if no move
                // follows.
                dragging = false;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Half the handle is subtracted so the finger holds its centre, and the divisor is
                // floored at 1 to avoid dividing by zero. The fraction is not clamped here. For
                // example, a parent top of 100, height 1000, handle 60 and raw Y 600 give
                // (600-100-30)/940, about 0.5.
                float fraction = pageView.isSwipeVertical()
                        ? (event.getRawY() - parentLayout.getTop() - getHeight() / 2f) / Math.max(1, parentLayout.getHeight() - getHeight())
                        : (event.getRawX() - getWidth() / 2f) / Math.max(1, parentLayout.getWidth() - getWidth());
                pageView.scrollToFraction(fraction);
                return true;
            default:
                // An up or cancel after a drag is consumed, so it does not fire a click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                return super.onTouchEvent(event);
        }
    }
}
