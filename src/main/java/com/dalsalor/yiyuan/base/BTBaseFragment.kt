/*
 * Base fragment that registers with EventBus for its whole lifetime, reports lifecycle and
 * visibility to VdsAgent, and turns ErrorCallback messages into toasts.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.main.base.ErrorCallback
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.simple.eventbus.EventBus
import sdk.core.ToastUtil

@Instrumented
open class BTBaseFragment: Fragment(), ErrorCallback<String> {
    private var resumePending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        PageParamsUtils.instance.initFragmentPageParams(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here makes onFirstResume fire again after the view is recreated, so it fires
        // once per view, not once per fragment.
        resumePending = true
    }

    override fun onResume() {
        VdsAgent.onFragmentResume(this)
        // Runs before super.onResume, so subclasses see it ahead of the base resume work.
        if (resumePending) {
            resumePending = false
            onFirstResume()
        }


        super.onResume()

    }

    open fun showToastIfAttached(msg: String?) {
        // The toast is skipped when the fragment is detached or when no activity is available.
        if (!isDetached){
            activity?.let { ToastUtil.showToast(it, msg) }
        }
    }

    override fun showErrorMsg(errorMsg: String?) {
        showToastIfAttached(errorMsg)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }


    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }


    /**
     * 第一次Resume调用
     */
    protected open fun onFirstResume() {}


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
