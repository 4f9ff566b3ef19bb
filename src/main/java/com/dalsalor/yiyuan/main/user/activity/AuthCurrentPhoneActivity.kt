package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.dalsalor.yiyuan.base.BaseActivity

/** Binding a phone number to the account (red envelope reminders are sent by SMS). */
class AuthCurrentPhoneActivity : BaseActivity() {

    override fun initViewProperty() {
        setContentView(TextView(this).apply {
            text = "Bind your phone number"
            setPadding(48, 48, 48, 48)
        })
    }

    override fun initData() {
    }

    companion object {
        fun jump(activity: Activity, fromLogin: Boolean) {
            activity.startActivity(Intent(activity, AuthCurrentPhoneActivity::class.java).putExtra("from_login", fromLogin))
        }
    }
}
