package com.dalsalor.yiyuan.base

import android.content.Intent
import android.os.Bundle
import org.simple.eventbus.EventBus
import sdk.core.ToastUtil

/**
 * Base of the app's activities: after onCreate it sets up the views, then the data; it is
 * registered on the event bus while it lives.
 */
abstract class BaseActivity : BTBaseActivity() {

    val TAG: String = javaClass.simpleName

    /** When set, activities started from here and finishing this one show no transition. */
    var forbidStartActivityAnimation = false

    open fun showErrorMsg(message: String?) {
        ToastUtil.showToast(this, message)
    }

    abstract fun initViewProperty()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initViewProperty()
        initData()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        if (forbidStartActivityAnimation) {
            overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        super.finish()
        if (forbidStartActivityAnimation) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
