/*
 * Wraps an edit field that shows a trailing cancel icon only while it holds text, clears itself
 * when that icon is tapped, and tints its background with one colour while focused and its
 * starting text colour otherwise. The init block reads the icon and focus colour from styled
 * attributes, onTextChanged keeps the icon in step with the text, and onTouchEvent intercepts a
 * finger lift over the icon. setCancelIcon and setFocusColor replace those values after
 * construction.
 */
package com.sysafen.pdfreader.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import pdf.pdfreader.pdfviewer.pdfeditor.R

class MyEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {
    /**
     * Captured at construction and captured again on each focus gain, so the background restored
     * on blur is the one present when focus arrived.
     */
    private var originalBackground: Drawable? = background
    private var cancelIcon: Drawable? = null
    private var focusColor: Int = Color.BLACK
    /**
     * Read once at construction; both the unfocused tint and the text colour forced on focus come
     * from this value.
     */
    private val originalTextColor: Int = currentTextColor

    init {
        runCatching {
            // Index 0 of the MyEditText styleable supplies the icon and index 1 the focus colour,
            // defaulting to black; any exception in this block is caught and the defaults stay.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditText)
            cancelIcon = typedArray.getDrawable(0)
            focusColor = typedArray.getColor(1, Color.BLACK)
            typedArray.recycle()
            // Drawables passed to setCompoundDrawables need bounds already set, so the icon is
            // sized to its intrinsic width and height here and in setCancelIcon.
            cancelIcon?.setBounds(0, 0, cancelIcon!!.intrinsicWidth, cancelIcon!!.intrinsicHeight)
            if (text == null || text!!.isEmpty()) {
                setCompoundDrawables(null, null, null, null)
            } else {
                setCompoundDrawables(null, null, cancelIcon, null)
            }
            backgroundTintList = ColorStateList.valueOf(originalTextColor)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            originalBackground = background
            backgroundTintList = ColorStateList.valueOf(focusColor)
            this.setTextColor(originalTextColor)
        } else {
            background = originalBackground
            backgroundTintList = ColorStateList.valueOf(originalTextColor)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (text == null || text.isEmpty()) {
            setCompoundDrawables(null, null, null, null)
        } else {
            setCompoundDrawables(null, null, cancelIcon, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        runCatching {
            cancelIcon?.let { icon ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A tap on the trailing cancel icon clears the text
                        val iconWidth = icon.intrinsicWidth
                        // The tap counts when its x lies within one icon width of the right edge,
                        // e.g. width = 1000, no end padding and an icon 48 wide means x ≥ 952.
                        if (event.x >= (width - paddingEnd - iconWidth)) {
                            // Clearing the text runs onTextChanged, which removes the icon.
                            setText("")
                            if (!this.hasFocus()) {
                                this.requestFocus()
                                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                            }
                            // Consuming the lift keeps the base class from handling it; earlier
                            // events of the same gesture, such as the press, still reach super.
                            return true
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setCancelIcon(icon: Drawable) {
        runCatching {
            cancelIcon = icon
            // The icon is shown at once whatever the current text, until the next text change
            // applies the empty check again.
            cancelIcon!!.setBounds(0, 0, cancelIcon!!.intrinsicWidth, cancelIcon!!.intrinsicHeight)
            setCompoundDrawables(null, null, cancelIcon, null)
        }
    }

    fun setFocusColor(color: Int) {
        // Takes effect from the next focus gain; the current tint is left as it is.
        this.focusColor = color
    }

    interface OnCancelClickListener {
    }

    fun setOnCancelClickListener(listener: OnCancelClickListener) {
    }
}
