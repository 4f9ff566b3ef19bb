/*
 * Sizes and centers the applet's target view on a tablet so its content keeps a requested
 * orientation. Page attach, navigation, top-page changes and config loading each pass an
 * orientation to setOrientation, which stores it and reruns applyLayout. applyLayout adds a
 * zero-width probe view to the target's parent and waits for the probe's height, which then caps
 * the content height. The content size comes either from the screen or from the nearest standard
 * aspect ratio; it is scaled and then centered through margins, and the chosen ratio is computed
 * once and cached.
 */
package com.syvonix.lib.applet.adaptive.tablet

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageView
import kotlin.math.min
import app.orientation.OrientationController
import android.util.Size

class TabletMainAdaptive(activity: FinAppHomeActivity) : OrientationController(activity) {

    companion object {
        /**
         * Candidate aspect ratios keyed by short side over long side; resolveRatioSize picks the
         * entry whose key is nearest the screen's ratio.
         */
        private val ratioSizes = mapOf(
            (9f / 16f) to Size(9, 16),
            (3f / 4f) to Size(3, 4),
            (2f / 3f) to Size(2, 3),
            (1f / 2f) to Size(1, 2)
        )
    }

    private var cachedRatioSize: Size? = null

    /**
     * A null orientation is stored as empty, and any value other than landscape or auto takes the
     * default branch in applyLayout.
     */
    private var orientation: String = ""

    /**
     * Invisible probe, zero pixels wide and as tall as the parent; its first height change after
     * attach reports the height the target view may use.
     */
    private val maxHeightObserver by lazy {
        object : View(activity) {

            private var sizeListener: ((Int) -> Unit)? = null

            /**
             * A second attach while a report is pending only swaps the callback, so the probe is
             * added once and only the latest layout request runs.
             */
            fun attach(onChange: (Int) -> Unit) {
                if (hasListener()) {
                    sizeListener = onChange
                    return
                }
                // A re-added probe starts from zero height so that its next layout reports a change.
                layout(0, 0, 0, 0)
                sizeListener = onChange
                parentView.addView(
                    this,
                    ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }

            fun hasListener(): Boolean {
                return sizeListener != null
            }

            override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                super.onSizeChanged(w, h, oldw, oldh)
                // 此 View 的 width 始终不变，因此只有 height 变化时才有效
                if (h != oldh) {
                    // The probe removes itself and clears its listener, so each attach yields at
                    // most one callback and the next attach adds it again.
                    parentView.removeView(this)
                    sizeListener?.invoke(h)
                    sizeListener = null
                }
            }
        }
    }

    /**
     * SCREEN_ORIENTATION_USER lets the activity follow the device, and the requested orientation
     * is then applied by resizing the target view in applyLayout.
     */
    fun setOrientation(orientation: String?) {
        this.orientation = orientation ?: ""
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        applyLayout()
    }

    /**
     * Example: a portrait 1200x1920 root gives 0.625, whose distances to 0.5625, 0.75, 0.667 and
     * 0.5 are 0.0625, 0.125, 0.042 and 0.125, so Size(2, 3) is chosen and cached.
     */
    private fun resolveRatioSize(): Size {
        if (cachedRatioSize == null) {
            val deviceRatio = if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                rootView.height / rootView.width.toFloat()
            } else {
                rootView.width / rootView.height.toFloat()
            }
            var minDistance = Float.MAX_VALUE
            var ratioSize: Size? = null
            ratioSizes.forEach { (ratio, size) ->
                val distance = Math.abs(deviceRatio - ratio)
                if (distance < minDistance) {
                    minDistance = distance
                    ratioSize = size
                }
            }
            cachedRatioSize = ratioSize
        }
        return cachedRatioSize!!
    }

    private val parentView get() = targetView.parent as ViewGroup

    private fun applyLayout() {
        if (disabled) return

        maxHeightObserver.attach { maxHeight ->
            val screenSize = Size(rootView.width, rootView.height)
            val contentWidth: Int
            val contentHeight: Int
            val scale: Float
            when (orientation) {
                "landscape" -> {
                    if (deviceOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                        contentWidth = resolveRatioSize().height
                        contentHeight = resolveRatioSize().width
                    } else {
                        contentWidth = screenSize.width
                        contentHeight = screenSize.height
                    }
                    scale = screenSize.width / contentWidth.toFloat()
                }
                "auto" -> {
                    if (deviceOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                        contentWidth = resolveRatioSize().width
                        contentHeight = resolveRatioSize().height
                        scale = screenSize.height / contentHeight.toFloat()
                    } else {
                        contentWidth = screenSize.width
                        contentHeight = screenSize.height
                        scale = screenSize.width / contentWidth.toFloat()
                    }
                }
                else -> {
                    if (deviceOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                        contentWidth = resolveRatioSize().width
                        contentHeight = resolveRatioSize().height
                    } else {
                        // On a landscape device the screen's sides are swapped to form portrait
                        // content, e.g. 1920x1200 gives 1200x1920 scaled by 0.625, so 750x1200
                        // with a left margin of 585.
                        contentWidth = screenSize.height
                        contentHeight = screenSize.width
                    }
                    scale = screenSize.height / contentHeight.toFloat()
                }
            }

            // Width is capped at the screen width and height at the probe's height, and the
            // margins center the result in the leftover space.
            val width = min((contentWidth * scale).toInt(), screenSize.width)
            val height = min((scale * contentHeight).toInt(), maxHeight)

            val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = width
            lp.height = height
            lp.leftMargin = (screenSize.width - width) / 2
            lp.topMargin = (maxHeight - height) / 2

            targetView.requestLayout()
        }
    }

    override fun onPageAttached(page: PageView) {
        super.onPageAttached(page)
        setOrientation(page.getPageOrientation())
        if (page.isTabPageCurrent()) {
            page.addPageChangeListener(this)
        }
    }

    override fun onPageNavigate(page: PageView, toUrl: String, fromUrl: String) {
        setOrientation(page.getPageOrientation())
    }

    override fun onTopPageChanged(page: PageView, topPage: PageView) {
        super.onTopPageChanged(page, topPage)
        page.removePageChangeListener(this)
        setOrientation(topPage.getPageOrientation())
    }

    override fun onSizeReady(width: Int, height: Int) {
        // One-shot listener: it runs applyLayout after the next global layout, when root sizes are
        // known, then unregisters itself.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                applyLayout()
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        activity.getCurrentPage()?.removePageChangeListener(this)
    }

    override fun onAppConfigLoaded(appConfig: AppConfig) {
        super.onAppConfigLoaded(appConfig)
        setOrientation(appConfig.windowOrientation)
    }
}
