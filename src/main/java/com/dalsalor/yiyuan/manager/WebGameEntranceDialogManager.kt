/*
 * A single shared instance keeps a floating ball view in the window of whichever activity is
 * resumed. showFloatView adds the view through the addToWindow extension, keeps weak references to
 * the view and its window manager, stores the click listener and registers the lifecycle
 * callbacks. On each resume the callbacks take the view out of its current window and add it to
 * the resumed activity, unless no user data is present, the activity is a login page or the
 * manager is disabled. Dragging straightens the first child, and lifting animates it back to a
 * half-hidden edge pose; removeFloatView clears the references, disables the manager and
 * unregisters the callbacks.
 */
package com.dalsalor.yiyuan.manager

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics.EventReporter
import app.common.helpers.DensityUtils
import com.alipay.sdk.auth.AuthActivity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.login.activity.AccountLoginActivity
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdInputActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity
import com.dalsalor.yiyuan.main.login.activity.SdkLoginActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import java.lang.ref.WeakReference

class WebGameEntranceDialogManager private constructor() {
    companion object {
        private val INSTANCE by lazy { WebGameEntranceDialogManager() }

        fun getInstance(): WebGameEntranceDialogManager = INSTANCE
    }

    /**
     * Holds the floating view weakly; when it is null or collected, resume handling and
     * resetFloatView do nothing.
     */
    private var mContextRef: WeakReference<View>? = null
    private var windowManager: WeakReference<WindowManager>? = null
    /**
     * Kept so that re-adding the view on resume wires up the same tap handler.
     */
    private var mListener: ((MotionEvent)->Any?)? = null
    /**
     * Time of the last ACTION_DOWN in milliseconds, used to tell a tap from a drag.
     */
    private var lastDownTime = 0L

    /**
     * Set true by showFloatView and false by removeFloatView; resume only moves the view while it
     * is true.
     */
    private var enabled = true
    /**
     * Set by restoreChild(false) during a drag, so that ACTION_UP plays the edge animation once
     * and then clears it.
     */
    private var hasMoved = false


    // 将浮球添加到window
    private fun Context.addToWindow(
            view: View,
            listener: ((MotionEvent) -> Any?)?,
            isFrist: Boolean = false
    ){
        // A null window manager is not handled here; the addView call below would throw.
        val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?

        val layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            // Not focusable, so key input and focus stay with the activity underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.RGBA_8888
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.RIGHT
            // With TOP or RIGHT gravity, x is measured from the right edge and y from the top; on
            // a 2000 px screen the ball starts at y = 1000.
            y = DensityUtils.getScreenHeight(this@addToWindow)/2
        }

        mWindowManager!!.addView(view, layoutParams)
        // Kept so the next onActivityResumed can remove the view from this window before adding it
        // to the new one.
        windowManager = WeakReference(mWindowManager)

        // Returning false leaves the event unconsumed, so the view's own handlers still receive
        // it.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                //按下
                MotionEvent.ACTION_DOWN -> {
                    lastDownTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    restoreChild(false)
                    // Pinning x to 0 keeps the ball on the right edge, so a drag only moves it
                    // vertically.
                    layoutParams.x = 0

                    // Centres the ball on the finger: rawY 900, height 120 and status bar 60 give
                    // y = 900 - 60 - 60 = 780.
                    layoutParams.y =
                            event.rawY.toInt() - view.measuredHeight / 2 - BTApp.getStatusBarHeight(view.context)
                    mWindowManager.updateViewLayout(view, layoutParams)
                }
                //抬起
                MotionEvent.ACTION_UP -> {
                    // An up within 200 ms of the down counts as a tap, whether or not the finger
                    // moved; the listener receives the ACTION_UP event.
                    if (System.currentTimeMillis() - lastDownTime < 200) {
                        listener?.let {
                            it(event)
                        }
                    }
                    if (hasMoved) {
                        restoreChild(true)
                        hasMoved = false
                    }
                }
            }
            false
        }
        // Only the first add with isFrist set plays the tuck; re-adds on resume keep the child's
        // current transform.
        if(isFrist && view is ViewGroup){
            tuckChild(view)
        }

    }

    var lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        @SuppressLint("LongLogTag")
        override fun onActivityResumed(activity: Activity) {
            // 未登录时移除浮球
            if (UserManager.getInstance().userData == null) {
                // removeFloatView also unregisters these callbacks, so the ball stays gone until
                // showFloatView is called again.
                removeFloatView()
                return
            }
            if (isNotLoginPage(activity) && enabled) {
                val view: View = mContextRef?.get() ?: return
                val windowManager = windowManager?.get() ?: return
                // The stored window manager belongs to the previous activity; the view is detached
                // immediately so it can be attached to the resumed one.
                windowManager.removeViewImmediate(view)
                if (view.parent == null) {
                    val isFrist = false
                    activity.addToWindow(view,mListener,isFrist)
                }

                // Reported each time the ball is placed on a resumed page.
                EventReporter.h5FloatingBallView()
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * True unless the context is one of the eight listed login or auth activity types.
     */
    private fun isNotLoginPage(context: Context): Boolean {
        return !(context is AuthActivity
                || context is PhoneAuthActivity
                || context is AccountLoginActivity
                || context is SdkLoginActivity
                || context is LoginAuthActivity
                || context is AuthWebVeiwActivity
                || context is GoGetPwdInputActivity
                || context is PhoneLoginActivity)
    }

    /*
    * 返回去重置浮球
    * */
    fun resetFloatView() {

        // Plays the tuck again on the first child, if the stored view is still alive and is a
        // ViewGroup.
        mContextRef?.get()?.let {
            if (it is ViewGroup) {
                tuckChild(it)
            }
        }

    }

    /*
    * 注册全局生命周期监听
    * */
    fun registerLifecycle() {
        BTApp.getInstances().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /*
    * 用户注销后，移除浮球控件防止泄漏，添加注销标志位
    * */
    fun removeFloatView() {
        if (mContextRef != null) {
            // 移除浮球
            val view = mContextRef?.get()
            if (view != null) {
                // References are cleared before removal, so later resumes return early even if
                // removal fails.
                mContextRef?.clear()
                windowManager?.clear()
                // Removal uses the window manager of the view's own context, not the stored
                // reference.
                val post = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                post?.removeView(view)
            }

        }

        enabled = false // 退出登录后，将无权限时显示的浮球从window中移除，设置enable = false,当用户再次登录后，将enable置为true并且显示到window中去。
        WebGameEntranceFloatHelper.instance.setFloatShowing(false)
        BTApp.getInstances().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /*
    * 显示浮球
    * */
    fun showFloatView(context: Context,view: View,listener: ((MotionEvent) -> Any?)?,isAnim: Boolean) {
        // isAnim is passed as isFrist, so true plays the initial tuck animation.
        context.addToWindow(view,listener,isAnim)
        mContextRef = WeakReference(view)
        mListener = listener
        registerLifecycle()
        enabled = true
    }

    /*
    * 吸附
    * */
    private fun tuckChild(floatView: ViewGroup) {
        // Expects at least one child; the first child is the part that rotates and slides.
        val view = floatView.getChildAt(0)
        view.alpha = 1F
        view.rotation = 90f
        // Integer division: a width of 90 gives -(90 / 3 * 2) = -60.
        view.translationX = (-view.width / 3 * 2).toFloat()
        // Posting defers the animation until after layout, so the width and height used for the
        // pivot are measured.
        view.post { floatView.context.animateToEdge(view) }
    }

    /*
    * 吸附动画
    * */
    private fun Context.animateToEdge(
            view: View
    ) {
        try {
            val width = DensityUtils.dip2px(45, this)
            // With four equally spaced keyframes and three of them equal, the child holds still
            // for most of the 1500 ms, then slides 45 dp right, partly past the right edge.
            val translationX: ObjectAnimator = ObjectAnimator.ofFloat(
                    view, "translationX",
                    0f, 0f, 0f, width.toFloat()
            )
            val rotation: ObjectAnimator = ObjectAnimator.ofFloat(
                    view, "rotation",
                    0f, 0f, 0f, -90f
            )
            val alpha: ObjectAnimator = ObjectAnimator.ofFloat(
                    view, "alpha",
                    1f, 1f, 1f, 0.5f
            )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(rotation, translationX, alpha)
            // Rotation turns around the child's centre.
            view.pivotX = (view.width / 2).toFloat()
            view.pivotY = (view.height / 2).toFloat()
            animatorSet.duration = 1500
            animatorSet.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    * 移动时还原，抬起后重新吸附
    * */
    private fun restoreChild(isAnim: Boolean) {
        mContextRef?.get()?.let {
            if (it is ViewGroup) {
                val useTargetView = it.getChildAt(0)
                // False resets the child at once during a drag and marks hasMoved; true posts the
                // edge animation after the finger is lifted.
                if (!isAnim) {
                    useTargetView.alpha = 1f
                    useTargetView.rotation = 0f
                    useTargetView.translationX = 0f
                    hasMoved = true
                } else {
                    useTargetView.post { it.context.animateToEdge(useTargetView) }
                }
            }

        }
    }
}
