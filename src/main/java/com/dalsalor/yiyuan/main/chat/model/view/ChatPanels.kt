package com.dalsalor.yiyuan.main.chat.model.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The room's message area: over a background image its top edge fades out over drawSize px. */
class FadeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setDrawSize(size: Float) {
        isVerticalFadingEdgeEnabled = size > 0
        setWillNotDraw(size <= 0)
        setFadingEdgeLength(size.toInt())
    }

    override fun getTopFadingEdgeStrength(): Float = 1f

    override fun getBottomFadingEdgeStrength(): Float = 0f
}

/** Holds the room's emoji and tool panels; its height follows the panel that opens or closes. */
class PanelContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun animateHeight(start: Int, end: Int, duration: Long) {
        ValueAnimator.ofInt(start, end).apply {
            this.duration = duration
            addUpdateListener { animator ->
                layoutParams = layoutParams.also { it.height = animator.animatedValue as Int }
            }
        }.start()
    }
}
