/*
 * Dims the activity's content area with a half-transparent layer, cuts a rounded hole over a
 * target view and places a tip layout just below it. The constructor attaches the overlay to the
 * content frame at once, when that frame is found, so creating it already dims the screen. showAt
 * then measures the target relative to that frame, places the tip and stores the hole rectangle,
 * which onDraw erases from the dim layer. The yes and no buttons report the choice through the
 * callback and then remove the overlay.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.app.Activity
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import app.common.core.helpers.resources.ColorUtils
import app.common.helpers.DensityUtils

import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBinding
import com.welvezo.youxiaofuksyz01.R

class LevelSystemTipView(
    var activity: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(activity, attrs, defStyleAttr) {

    private var anchorX = 0f
    private var anchorY = 0f
    private var anchorWidth = 0f
    private var anchorHeight = 0f
    /**
     * Stays null until showAt runs; while it is null onDraw cuts no hole, so the whole overlay
     * stays dimmed.
     */
    private var tipRect: RectF? = null

    /**
     * Receives true from ivYes and false from ivNo, before the overlay is removed; if it is never
     * set, the buttons only dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null

    fun setCallback(callBck: (Boolean) -> Unit) {
        this.callback = callBck
    }

    private var paint: Paint = Paint()

    private var cornerRadius = 8f

    /**
     * Inflating also attaches the tip layout to this view, and the first access is in showAt, so
     * the tip appears only once showAt is called.
     */
    private val tipBinding: LayoutLevelSystemBinding by lazy {
        LayoutLevelSystemBinding.inflate(LayoutInflater.from(activity), this, true)
    }

    private var contentView: FrameLayout? = null

    init {
        contentView = activity.findViewById(android.R.id.content)
        // If the content frame is missing, the overlay is never added and showAt does nothing.
        contentView?.let {
            setBackgroundColor(Color.parseColor("#80000000"))
            paint.color = ColorUtils.getColor(R.color.transparent)
            paint.isAntiAlias = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With CLEAR, drawing erases the dim background under the shape, so the paint
                // colour set above has no visible effect.
                paint.blendMode = BlendMode.CLEAR
            }else{
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            it.addView(this)
            // A software layer gives CLEAR this view's own bitmap to erase into, so only the dim
            // background under the rectangle is removed.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            // FrameLayout skips onDraw by default; without this the hole is never drawn.
            setWillNotDraw(false)
        }
    }

    /**
     * 关闭引导
     */
    fun dismiss() {
        // No shown method adds the view back, so showing the tip again needs a new instance.
        contentView?.removeView(this)
    }

    /**
     * 显示在目标View之下
     * @param targetView 目标View
     * @param offsetX X偏移量，正数向左偏移
     */
    fun showAt(targetView: View, offsetX: Int): LevelSystemTipView {
        contentView?.let { content ->
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            val contentLocation = IntArray(2)
            content.getLocationOnScreen(contentLocation)

            // Margins are relative to the content frame, so screen positions are converted, e.g.
            // target at (300, 500) with the frame at (0, 80) gives an anchor of (300, 420).
            anchorX = (location[0] - contentLocation[0]).toFloat()
            anchorY = (location[1] - contentLocation[1]).toFloat()
            anchorWidth = targetView.width.toFloat()
            anchorHeight = targetView.height.toFloat()

            // 应用X偏移量
            anchorX -= offsetX


            // 设置tips位置
            val params = tipBinding.root.layoutParams as LayoutParams
            // The left margin puts the tip's left edge 110dp left of the target's centre (anchorX
            // 300, width 100 gives centre 350), and the top margin puts it 4dp below the target's
            // bottom.
            params.setMargins(
                ((anchorX + anchorWidth / 2) - DensityUtils.dpToPx(110)).toInt(),
                (anchorY + anchorHeight).toInt() + DensityUtils.dpToPx(4),
                0,
                0
            )


            // 设置按钮点击监听
            tipBinding.apply {
                ivNo.setOnClickListener {
                    callback?.invoke(false)
                    dismiss()
                }
                ivYes.setOnClickListener {
                    callback?.invoke(true)
                    dismiss()
                }
            }
            // 保存高亮区域信息
            tipRect = RectF(anchorX, anchorY, anchorX + anchorWidth, anchorY + anchorHeight)
        }


        return this
    }

    override fun onDraw(canvas: Canvas?) {
        // 绘制镂空效果
        if (tipRect != null) {
            // cornerRadius is passed in pixels, not dp.
            canvas?.drawRoundRect(tipRect!!, cornerRadius, cornerRadius, paint)
        }

    }

    /**
     * The overlay takes every touch that reaches it, so views under it get none; the tip's own
     * buttons still receive their clicks.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 拦截所有触摸事件
        return true
    }
}
