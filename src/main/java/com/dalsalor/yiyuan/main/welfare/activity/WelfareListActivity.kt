package com.dalsalor.yiyuan.main.welfare.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity

/**
 * The top-up rebates of a game, for the game it is started with.
 */
class WelfareListActivity : BaseActivity() {

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, gameId: Int, gameName: String?) {
            activity.startActivity(Intent(activity, WelfareListActivity::class.java).putExtra("gameId", gameId).putExtra("gameName", gameName))
        }
    }
}
