/*
 * One switch holding the current user's do-not-disturb flag for the current group, stored in
 * preferences under a key made from both ids.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.widget.Switch
import app.common.helpers.PrefUtils
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.manager.NimManager

/** The room's group settings: do not disturb (read by the my-groups list). */
class NimGroupSettingActivity : BaseActivity() {

    override fun initViewProperty() {
        // For account a1 in group t9 the key is disturb_a1_t9.
        val key = "disturb_${NimManager.getInstance().getAccid()}_${NimManager.getInstance().getCurrentTid()}"
        setContentView(Switch(this).apply {
            text = "Do not disturb"
            isChecked = PrefUtils.getBoolean(key)
            // The listener is attached after isChecked is set, so the stored value is not written
            // back on open.
            setOnCheckedChangeListener { _, checked -> PrefUtils.putBoolean(key, checked) }
        })
    }

    override fun initData() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NimGroupSettingActivity::class.java))
        }
    }
}
