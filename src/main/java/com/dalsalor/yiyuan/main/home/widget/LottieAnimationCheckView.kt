/*
 * Shows a Lottie animation as a Checkable toggle. Checking plays the animation forward; unchecking
 * plays it backward when reverse is set, and otherwise jumps to the first frame. loadAnimation
 * picks a Lottie URL first, then a fallback image through Glide, then a bundled icon, and a failed
 * Lottie load falls back the same way. The composition can arrive after setChecked, so the load
 * listener applies a checked state that was set earlier. The enabled flag follows the checked
 * state.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.welvezo.youxiaofuksyz01.R

class LottieAnimationCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), Checkable {

    // 当前选中状态
    private var checked = false

    // 是否强制更新
    private var forceUpdate = false

    // 是否跳过动画
    private var skipAnimation = false

    // 备用图片URL
    private var fallbackUrl: String? = null

    // 取消选中时是否反向播放
    private var reverse: Boolean = false

    init {
        // 监听动画加载完成事件
        addLottieOnCompositionLoadedListener {
            // Example: setChecked(true) before loading stores checked and skipAnimation as true,
            // then stops at the null composition; on load, forceUpdate lets setChecked pass its
            // equality checks and play the animation.
            if (checked) {
                forceUpdate = true
                applyChecked(true, skipAnimation)
                forceUpdate = false
            }

        }

        // 监听动画加载失败事件
        setFailureListener {
            if (fallbackUrl.isNullOrEmpty()) {
                setImageResource(R.drawable.me_icon3)
            } else {
                loadFallbackImage()
            }
        }
    }

    /**
     * With skipAnimation true it hands off to setChecked, which plays the animation; otherwise it
     * sets progress straight to the end or start without playing.
     */
    private fun applyChecked(newChecked: Boolean, skipAnimation: Boolean) {
        this.skipAnimation = skipAnimation
        if (skipAnimation) {
            setChecked(newChecked)
        } else {
            if (checked != newChecked || forceUpdate) {
                checked = newChecked
                isEnabled = newChecked
                // Without a composition the state is only recorded, and the load listener applies
                // it later.
                composition ?: return
                if (isAnimating) {
                    cancelAnimation()
                }
                progress = if (newChecked) 1f else 0f
            }
        }
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        try {
            // Records the last value passed in, which later decides which branch applyChecked
            // takes.
            skipAnimation = checked
            // Also passes when checked is unchanged but isEnabled differs, so enabled is brought
            // back in line; the check below then returns before any animation.
            if (this.checked != checked || isEnabled != checked || forceUpdate) {
                isEnabled = checked
                if (this.checked == checked && !forceUpdate) {
                    return
                }
                this.checked = checked
                composition ?: return
                if (isAnimating) {
                    cancelAnimation()
                }

                if (checked) {
                    // A backward play leaves the speed negative, so it is flipped back before
                    // playing forward.
                    if (speed < 0) {
                        reverseAnimationSpeed()
                    }
                    playAnimation()
                } else if (speed > 0 && reverse) {
                    reverseAnimationSpeed()
                    playAnimation()
                } else {
                    progress = 0f
                }

            }
        } catch (e: Exception) {

        }


    }

    /**
     * 设置取消选中时是否反向播放
     */
    fun setReverse(reverse: Boolean) {
        this.reverse = reverse
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * 加载备用图片
     */
    fun loadFallbackImage() {
        Glide.with(this)
            .load(fallbackUrl)
            .error(R.drawable.me_icon3)
            .into(this)
    }

    /**
     * 加载Lottie动画
     * @param lottieUrl 动画URL
     * @param fallbackImageUrl 备用图片URL
     */
    fun loadAnimation(lottieUrl: String?, fallbackImageUrl: String?) {
        // Stored before the asynchronous URL load, so the failure listener can still fall back to
        // it.
        fallbackUrl = fallbackImageUrl
        if (!lottieUrl.isNullOrEmpty()) {
            setAnimationFromUrl(lottieUrl)

        } else {
            if (fallbackImageUrl.isNullOrEmpty()) {
                // 无可用资源时显示默认图标
                setImageResource(R.drawable.me_icon3)
            } else {
                loadFallbackImage()
            }
        }
    }
}
