/*
 * Builds view animations: translate animations that slide a view in or out by its own height, and
 * value animators that grow or shrink a view's top margin. The margin methods start their
 * animators right away, while the slide methods return unstarted animations for the caller to run.
 */
package app.util

import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object SlideAnimations {
    /**
     * Moves the view from one full height below its place (Y from 1 to 0 of its own height) up to
     * its resting position.
     */
    fun slideUp(duration: Long): TranslateAnimation {
        val animation: TranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = duration
        return animation
    }

    /**
     * Animates topMargin from 0 to targetMargin. If the view's params are not MarginLayoutParams,
     * nothing moves, but the listener still gets start and end events.
     */
    fun expandMargin(target: View, targetMargin: Int, duration: Long, listener: AnimatorListener) {
        val params: MarginLayoutParams? = target.getLayoutParams() as? MarginLayoutParams
        val animator: ValueAnimator = ValueAnimator.ofInt(0, targetMargin)
        animator.addListener(listener)
        animator.addUpdateListener(ExpandListener(params, target))
        animator.duration = duration
        animator.start()
    }

    /**
     * Mirror of slideUp: moves the view from its place down by its full height, Y from 0 to 1.
     */
    fun slideDown(duration: Long): TranslateAnimation {
        val animation: TranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = duration
        return animation
    }

    /**
     * Reverse of expandMargin, for example 48 down to 0. It shares the same fallback when the
     * params lack margins.
     */
    fun collapseMargin(target: View, targetMargin: Int, duration: Long, listener: AnimatorListener) {
        val params: MarginLayoutParams? = target.getLayoutParams() as? MarginLayoutParams
        val animator: ValueAnimator = ValueAnimator.ofInt(targetMargin, 0)
        animator.addListener(listener)
        animator.addUpdateListener(CollapseListener(params, target))
        animator.duration = duration
        animator.start()
    }

    /**
     * Writes each animated Int into topMargin and then reassigns layoutParams, which makes the
     * view lay out again with the new margin.
     */
    class ExpandListener(private val params: MarginLayoutParams?, private val target: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            params?.topMargin = (animator.animatedValue as Int)
            if (params != null) {
                target.layoutParams = params
            }
        }
    }

    /**
     * Same frame update as ExpandListener, kept as a separate type for the collapsing direction.
     */
    class CollapseListener(private val params: MarginLayoutParams?, private val target: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            params?.topMargin = (animator.animatedValue as Int)
            if (params != null) {
                target.layoutParams = params
            }
        }
    }
}
