/*
 * Shows a bare text view holding the open id from the intent. jump is the way to start it, since
 * it stores the id under the same extra key that initViewProperty reads back.
 */
package com.dalsalor.yiyuan.main.personal.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.dalsalor.yiyuan.base.BaseActivity

/** A user's public page, by the user's open id. */
class PersonalCenterActivity : BaseActivity() {

    override fun initViewProperty() {
        setContentView(TextView(this).apply {
            // The text is empty when the activity is started without the extra, because
            // getStringExtra then gives null.
            text = intent.getStringExtra(OPEN_ID)
            setPadding(48, 48, 48, 48)
        })
    }

    override fun initData() {
    }

    companion object {
        private const val OPEN_ID = "openid"

        fun jump(activity: Activity, openId: String) {
            activity.startActivity(Intent(activity, PersonalCenterActivity::class.java).putExtra(OPEN_ID, openId))
        }
    }
}
