/*
 * Hosts the collected emoji grid full screen: a bare frame becomes the content view and the
 * collection fragment is put into it.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.chat.fragment.CollectionEmojiFragment

/** Manages the user's collected emoji pictures. */
class EmojiImgManagerActivity : BaseActivity() {

    override fun initViewProperty() {
        // The frame's id and the id given to replace() must match, or the transaction finds no
        // container.
        setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, CollectionEmojiFragment.newInstance()).commit()
    }

    override fun initData() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EmojiImgManagerActivity::class.java))
        }
    }
}
