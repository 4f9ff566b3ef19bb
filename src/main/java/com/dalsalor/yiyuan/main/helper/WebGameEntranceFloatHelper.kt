/*
 * Shows a floating entrance ball for a signed-in user through WebGameEntranceDialogManager, using
 * one shared instance held in the companion object. showFloat returns at once when there is no
 * user data, and asks the manager to reset the view when floatShowing is already true. Otherwise
 * it builds the ball on the main thread for the current top activity and shows it. floatShowing is
 * set here and can be changed from outside through setFloatShowing, since closing the ball does
 * not clear it. Every touch is reported, and a touch inside the ball starts GameAuthManager with
 * the top activity.
 */
package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.analytics.EventReporter
import app.common.helpers.ActivityStack
import j.c.c.s.auth.GameAuthManager
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBinding
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.manager.WebGameEntranceDialogManager
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 页游入口浮球 Helper
 *
 * 采用单例模式。
 */
class WebGameEntranceFloatHelper {

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------
    private var floatShowing = false

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    /**
     * 拉起页游入口浮球。
     * 若未登录则静默忽略；若已显示则调用 resetFloatView()。
     */
    fun showFloat() {
        // Returns without showing anything when no user is signed in.
        UserManager.getInstance().userData ?: return

        if (floatShowing) {
            WebGameEntranceDialogManager.getInstance().resetFloatView()
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            // With no current activity nothing is shown and floatShowing stays false.
            val topActivity = ActivityStack.currentActivityRef.get() ?: return@launch
            setFloatShowing(true)
            val (view, touchFn) = buildEntranceView(topActivity)

            WebGameEntranceDialogManager.getInstance().showFloatView(
                topActivity,
                view,
                touchFn,
                true
            )
        }
    }

    /**
     * The only way outside code can clear the flag; onCloseClick leaves it unchanged.
     */
    fun setFloatShowing(showing: Boolean) {
        floatShowing = showing
    }

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    private fun buildEntranceView(context: Context): Pair<View, (MotionEvent) -> Any> {
        val binding = FloatWebGameEntranceBinding.inflate(LayoutInflater.from(context), null, false)
        binding.ivClose.setOnClickListener { this.onCloseClick(it) }

        val touchFn: (MotionEvent) -> Any = FloatTouchHandler(binding)
        return Pair(binding.root, touchFn)
    }

    /**
     * Removes the view and reports the close without resetting floatShowing.
     */
    private fun onCloseClick(view: View) {
        VdsAgent.lambdaOnClick(view)
        WebGameEntranceDialogManager.getInstance().removeFloatView()
        EventReporter.h5FloatingBallCloseClick()
    }

    /**
     * 浮球触摸处理器
     */
    private class FloatTouchHandler(
        private val binding: FloatWebGameEntranceBinding
    ) : (MotionEvent) -> Any {

        @SuppressLint("LongLogTag")
        override fun invoke(event: MotionEvent): Any {
            val location = IntArray(2)
            binding.floatBall.getLocationOnScreen(location)
            // When translationX is positive, the hit box moves left by translationX and up by the
            // ball's full height; otherwise both offsets stay 0.
            var offsetX = 0
            var offsetY = 0
            if (binding.floatBall.translationX > 0) {
                offsetX = binding.floatBall.translationX.toInt()
                offsetY = binding.floatBall.height
            }

            // Example: location (300,500), size 60x60 and translationX 20 give x in (280,340) and
            // y in (440,500).
            if (event.rawX > location[0] - offsetX && event.rawX < location[0] + binding.floatBall.width - offsetX
                && event.rawY > location[1] - offsetY && event.rawY < location[1] + binding.floatBall.height - offsetY
            ) {
                try {
                    val top = ActivityStack.getTopActivity()
                    if (top != null) {
                        // Runs only when a top activity exists; any exception it throws is caught
                        // and dropped.
                        GameAuthManager.getInstance().startIfReady(top)
                    }
                } catch (_: Exception) { }
            }
            // Reported for every touch event, inside the ball or not.
            EventReporter.reportFloatingBallClick()
            return event
        }
    }

    // ------------------------------------------------------------------
    // Singleton
    // ------------------------------------------------------------------
    companion object {
        /**
         * Created on first access; Kotlin's lazy is synchronized by default, so every caller gets
         * the same instance.
         */
        val instance: WebGameEntranceFloatHelper by lazy { WebGameEntranceFloatHelper() }
    }
}
