package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity

/**
 * The server openings of a game, for the game it is started with.
 */
class OpenServerActivity : BaseActivity() {

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, gameId: Int, gameName: String?) {
            activity.startActivity(Intent(activity, OpenServerActivity::class.java).putExtra("gameId", gameId).putExtra("gameName", gameName))
        }
    }
}
