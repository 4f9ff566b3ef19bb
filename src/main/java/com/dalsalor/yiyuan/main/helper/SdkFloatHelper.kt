/*
 * Fetches a game's details over an RxJava call, turns the result into a coroutine value, and, when
 * that works, shows a floating view through FloatDialogManager. Only one request is kept in
 * flight: a new request disposes the old subscription and resumes the old continuation with null,
 * so the earlier showFloat returns without showing anything. A reply with code 0 yields the model,
 * and any other code or an error yields null. Tapping the view's back area clears Glide's memory
 * cache, reports the click, hides the view and finishes every activity in ActivityStack.
 */
package com.dalsalor.yiyuan.main.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.analytics.EventReporter
import app.common.helpers.ActivityStack
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogSdkBackBinding
import com.dalsalor.yiyuan.manager.FloatDialogManager
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * SDK 续玩浮球 Helper
 */
class SdkFloatHelper {

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------
    private var subscription: Disposable? = null
    /**
     * Continuation of the request now in flight; doFinally clears it once that request ends or is
     * disposed, so a later request does not resume it twice.
     */
    private var pendingContinuation: Continuation<GameInfoResult?>? = null
    /**
     * Set true after the view is shown, and false by the close button or by BackTouchHandler
     * through its helper reference.
     */
    private var floatShowing = false

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    /**
     * 异步请求游戏数据，成功后拉起浮球。
     *
     * @param context 原始调用上下文，仅在 ActivityStack.currentActivityRef 为空时使用
     * @param gameId  游戏 ID
     */
    fun showFloat(context: Context, gameId: String) {
        // Runs on the main thread; requestGameInfo suspends rather than blocks, so the UI stays
        // responsive while the request runs.
        GlobalScope.launch(Dispatchers.Main) {
            // Null covers a failed request, a non-zero code and a request replaced by a newer one.
            val result = requestGameInfo(gameId) ?: return@launch
            if (result.data == null) return@launch
            // The passed context is used only when the weak reference to the current activity is
            // empty.
            val topActivity = ActivityStack.currentActivityRef.get() ?: context
            val (view, touchFn) = buildFloatView(topActivity, result.data!!, gameId)
            FloatDialogManager.instance.show(
                topActivity, view, touchFn
            )
            floatShowing = true
        }
    }

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    private suspend fun requestGameInfo(gameId: String): GameInfoResult? {
        return suspendCoroutine { continuation ->
            val previous = pendingContinuation
            // The previous continuation is read before disposing, because disposal runs the old
            // doFinally, which clears pendingContinuation; resuming it with null lets the replaced
            // caller exit.
            subscription?.let { if (!it.isDisposed) it.dispose() }
            previous?.resume(null)
            pendingContinuation = continuation
            val map = HashMap<String, Any>()
            map["gameId"] = gameId
            val httpServer = BTApp.getInstances().httpServer
            BasePresenter.addCommonParams(map)
            // observeOn moves both callbacks, and so the coroutine's resumption, onto the main
            // thread.
            subscription = httpServer.getGameDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (pendingContinuation === continuation) pendingContinuation = null }
                .subscribe(SuccessCallback(continuation), ErrorCallback(continuation))
        }
    }

    private class SuccessCallback(
        private val continuation: Continuation<GameInfoResult?>
    ) : Consumer<GameInfoResult> {
        override fun accept(model: GameInfoResult) {
            // Code 0 resumes with the model; any other code, such as 1, resumes with null.
            if (model.code == 0) {
                continuation.resume(model)
            } else {
                continuation.resume(null)
            }
        }
    }

    private class ErrorCallback(
        private val continuation: Continuation<GameInfoResult?>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors are not rethrown; the caller only sees null.
            continuation.resume(null)
        }
    }

    /**
     * 构造浮球 View，并返回触摸事件处理函数。
     */
    private fun buildFloatView(
        context: Context,
        bean: GameInfoResult.DataBean,
        gameId: String
    ): Pair<View, (MotionEvent) -> Any> {

        // Inflated without a parent; FloatDialogManager attaches the root view.
        val binding = DialogSdkBackBinding.inflate(LayoutInflater.from(context), null, false)
        // 绑定关闭按钮
        binding.ivClose.setOnClickListener { this@SdkFloatHelper.onCloseClick(it) }

        // Uses the application context, so the icon load is not tied to the activity that hosts
        // the view.
        Glide.with(BTApp.getContext())
            .load(bean.gameIcon)
            .into(binding.ivGameIcon)

        // The handler keeps this helper so it can reset floatShowing.
        val touchFn: (MotionEvent) -> Any = BackTouchHandler(binding, bean, gameId, this)

        return Pair(binding.root, touchFn)
    }

    /**
     * 关闭按钮点击处理
     */
    private fun onCloseClick(view: View) {
        VdsAgent.lambdaOnClick(view)
        floatShowing = false
        FloatDialogManager.instance.hide()
    }

    /**
     * 触摸事件处理器
     *
     * 点击落在返回区域内时清理图片内存、上报、关闭浮球并结束所有 Activity。
     */
    private class BackTouchHandler(
        private val binding: DialogSdkBackBinding,
        private val bean: GameInfoResult.DataBean,
        private val gameId: String,
        private val helper: SdkFloatHelper
    ) : (MotionEvent) -> Any {

        /**
         * Hit test against backArea's on-screen bounds, using raw screen coordinates from the
         * event.
         */
        override fun invoke(event: MotionEvent): Any {
            val location = IntArray(2)
            binding.backArea.getLocationOnScreen(location)

            // Strict bounds exclude the edges: with backArea at (100,200) sized 50x40, x must be
            // in (100,150) and y in (200,240).
            if (event.rawX > location[0] && event.rawX < location[0] + binding.backArea.width
                && event.rawY > location[1] && event.rawY < location[1] + binding.backArea.height
            ) {
                try {
                    Glide.get(BTApp.getContext()).clearMemory()

                    EventReporter.reportContinueGameClick(bean.gameName, gameId)

                    helper.floatShowing = false
                    FloatDialogManager.instance.hide()

                    // Loops over a copy rather than the list ActivityStack returns, while
                    // activities are being finished.
                    val activityList = mutableListOf<Activity>()
                    activityList.addAll(ActivityStack.getActivityList())
                    for (activity in activityList) {
                        if (!activity.isFinishing) {
                            activity.finish()
                        }
                    }
                } catch (_: Exception) {
                }
            }
            // The event is returned whether or not it hit the back area.
            return event
        }
    }
}
