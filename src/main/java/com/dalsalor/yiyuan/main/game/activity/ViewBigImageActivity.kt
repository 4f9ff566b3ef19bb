/*
 * Shows one picture of a url list full screen: showImgList puts the list and the chosen position
 * in the intent, and initViewProperty builds a black, fit-centered ImageView that closes the
 * screen when tapped and loads the url at that position.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import app.analytics.ImageLoader2
import com.dalsalor.yiyuan.base.BaseActivity

/**
 * A picture of a list shown whole on a dark screen; a tap closes it.
 */
class ViewBigImageActivity : BaseActivity() {

    override fun initViewProperty() {
        val image = ImageView(this)
        image.setBackgroundColor(Color.BLACK)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { finish() }
        setContentView(image)
        val list = intent.getStringArrayListExtra(KEY_LIST).orEmpty()
        // getOrNull turns an out-of-range position (such as 5 in a list of 3) into null, so
        // nothing loads and the screen stays black; a missing list is read as empty.
        list.getOrNull(intent.getIntExtra(KEY_POSITION, 0))?.let { ImageLoader2.getInstance().loadImage(this, it, image) }
    }

    override fun initData() {
    }

    companion object {
        private const val KEY_LIST = "list"
        private const val KEY_POSITION = "position"

        @JvmStatic
        fun showImgList(context: Context, position: Int, list: ArrayList<String>) {
            // FLAG_ACTIVITY_NEW_TASK lets the screen be started from a context that is not an
            // activity, such as the application.
            context.startActivity(Intent(context, ViewBigImageActivity::class.java).putExtra(KEY_POSITION, position)
                .putStringArrayListExtra(KEY_LIST, list).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
