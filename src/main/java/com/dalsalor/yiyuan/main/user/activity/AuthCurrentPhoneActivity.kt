package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity

/**
 * Binding (or confirming) the user's phone number.
 */
class AuthCurrentPhoneActivity : BaseActivity() {

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, isChange: Boolean) {
            activity.startActivity(Intent(activity, AuthCurrentPhoneActivity::class.java).putExtra("isChange", isChange))
        }
    }
}
