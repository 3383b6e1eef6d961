package signature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A signature image laid over one page of the viewer. It keeps to that page: a drag moves it, a
 * drag of its resize handle (see {@link #onResizeTouch}) scales it at its ratio, and a touch that
 * does not move is a tap. Its place is kept as perX, perY: the top left corner in percent
 * (0..100) of the page's width and height, the page lying at pageLeft, pageTop in the parent
 * with the size pageWidth x pageHeight (pixels).
 */
public class SignatureView extends AppCompatImageView {

    /** Told of every change of a signature, and of the page view's zoom. */
    public interface Listener {

        /** The signature was put on its page at x, y of the parent. */
        void onSignaturePlaced(float x, float y, int viewId);

        /** The signature's size changed while its handle was dragged. */
        void onSignatureResize(SignatureView v, MotionEvent event);

        /** A touch on the signature began. */
        void onSignatureTouch(SignatureView v, MotionEvent event);

        /** The signature was dragged to a new place. */
        void onSignatureMove(SignatureView v, MotionEvent event);

        /** The signature was touched without moving it. */
        void onSignatureTap(SignatureView v, MotionEvent event);

        /** The page view's zoom changed to zoom. */
        void onZoomChanged(float zoom);
    }

    private int pageWidth;
    private int pageHeight;
    private int pageLeft;
    private int pageTop;
    private float perX;
    private float perY;

    /** Width over height, kept while resizing. */
    private float ratio = 1f;

    /** Where the page starts in the document at the current zoom, along the scroll. */
    private float offsetY;

    private Listener listener;

    private final int touchSlop;

    /** The raw touch point and the view's place and width when the current touch began. */
    private float downX;
    private float downY;
    private float startX;
    private float startY;
    private int startWidth;

    private boolean dragging;

    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(int pageHeight) {
        this.pageHeight = pageHeight;
    }

    public int getPageLeft() {
        return pageLeft;
    }

    public void setPageLeft(int pageLeft) {
        this.pageLeft = pageLeft;
    }

    public int getPageTop() {
        return pageTop;
    }

    public void setPageTop(int pageTop) {
        this.pageTop = pageTop;
    }

    /** The left edge, in percent of the page's width from the page's left. */
    public float getPerX() {
        return perX;
    }

    /** The top edge, in percent of the page's height from the page's top. */
    public float getPerY() {
        return perY;
    }

    /** Puts the signature at x, y of the parent and tells the listener, which moves the view there. */
    public void place(float x, float y) {
        updatePercent(x, y);
        listener.onSignaturePlaced(x, y, getId());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                listener.onSignatureTouch(this, event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    return true;
                }
                dragging = true;
                float x = clamp(startX + dx, pageLeft, pageLeft + pageWidth - getWidth());
                float y = clamp(startY + dy, pageTop, pageTop + pageHeight - getHeight());
                setX(x);
                setY(y);
                updatePercent(x, y);
                listener.onSignatureMove(this, event);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    listener.onSignatureTap(this, event);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Handles a touch on the signature's resize handle: dragging it right or left widens or
     * narrows the signature at its ratio, its top left staying in place, within its page and no
     * narrower than a tenth of the page.
     */
    public boolean onResizeTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                startWidth = getWidth();
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxWidth = Math.min(pageLeft + pageWidth - getX(), (pageTop + pageHeight - getY()) * ratio);
                int width = (int) clamp(startWidth + event.getRawX() - downX, pageWidth / 10f, maxWidth);
                int height = (int) (width / ratio);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = width;
                params.height = height;
                setLayoutParams(params);
                // Laid out at once, so the listener reads the new size before the next layout pass.
                layout(getLeft(), getTop(), getLeft() + width, getTop() + height);
                updatePercent(getX(), getY());
                listener.onSignatureResize(this, event);
                return true;
            default:
                return true;
        }
    }

    private void updatePercent(float x, float y) {
        perX = (x - pageLeft) * 100f / pageWidth;
        perY = (y - pageTop) * 100f / pageHeight;
    }

    /** value kept within min..max; min wins when the range is empty. */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
