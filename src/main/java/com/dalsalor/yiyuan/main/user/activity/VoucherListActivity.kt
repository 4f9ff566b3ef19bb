package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity

/**
 * The vouchers of a game, for the game it is started with.
 */
class VoucherListActivity : BaseActivity() {

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, gameId: Int) {
            activity.startActivity(Intent(activity, VoucherListActivity::class.java).putExtra("gameId", gameId))
        }
    }
}
