/*
 * Base activity whose showToast_ posts the toast to the UI thread, so any thread may call it.
 */
package com.dalsalor.yiyuan.base

import androidx.appcompat.app.AppCompatActivity
import sdk.core.ToastUtil

/**
 *  支持跨线程弹toast
 */
open class BTBaseActivity : AppCompatActivity() {
    fun showToast_(text:String?){
        runOnUiThread {
            ToastUtil.showToast(this, text)
        }

    }
}
