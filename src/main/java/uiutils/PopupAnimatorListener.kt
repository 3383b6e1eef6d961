/*
 * Animator listener that snaps the view back to full opacity and scale 1 when its animation ends;
 * a cancel takes the same path, so an interrupted animation still leaves the view fully shown.
 */
package uiutils

import android.animation.Animator
import android.view.View

/** Ends a popup's appearing animation with the view fully shown. */
class PopupAnimatorListener(private val view: View, private val duration: Long) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
