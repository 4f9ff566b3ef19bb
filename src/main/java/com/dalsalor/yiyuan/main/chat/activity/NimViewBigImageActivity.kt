/*
 * Shows a picture from the URL in the start intent on a black background and closes on a tap.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.base.BaseActivity

/** A chat picture full screen; a tap closes it. */
class NimViewBigImageActivity : BaseActivity() {

    override fun initViewProperty() {
        val image = ImageView(this)
        image.setBackgroundColor(Color.BLACK)
        image.setOnClickListener { finish() }
        setContentView(image)
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(intent.getStringExtra(URL)).into(image)
    }

    override fun initData() {
    }

    companion object {
        private const val URL = "url"

        fun start(activity: Activity?, url: String) {
            // With a null activity nothing is started.
            activity?.startActivity(Intent(activity, NimViewBigImageActivity::class.java).putExtra(URL, url))
        }
    }
}
