/*
 * Starts itself in one of two ways: jump passes the gameId and gameName extras, and
 * jumpToGiftDetail passes only a giftId. The set-up overrides here do nothing.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity

/**
 * The gift page: a game's gifts, or the detail of one gift.
 */
class GiftMainActivity : BaseActivity() {

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity, gameId: Int, gameName: String?) {
            activity.startActivity(Intent(activity, GiftMainActivity::class.java).putExtra("gameId", gameId).putExtra("gameName", gameName))
        }

        @JvmStatic
        fun jumpToGiftDetail(activity: Activity, giftId: Int) {
            activity.startActivity(Intent(activity, GiftMainActivity::class.java).putExtra("giftId", giftId))
        }
    }
}
