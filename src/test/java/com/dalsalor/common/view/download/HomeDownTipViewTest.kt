/*
 * Checks that the home download tip appears for a paused download and is dismissed once that
 * download is deleted. The tip reports through its TipCallback. onPositionTip receives the view to
 * show, and the test reads the text of its first child. onDismiss receives the view to remove.
 * Download changes reach the tip as broadcasts sent through DownloadBroadcastReceiver, and each
 * one is handled after the main looper is idled.
 */
package com.dalsalor.common.view.download

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.base.common.module.download.DownloadDatabase
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeDownTipViewTest {

    @Test
    fun aPausedDownloadShowsTheContinueTipUntilItIsDeleted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clears every stored download first, so the tip starts with nothing to show, as the first
        // assertion expects.
        DownloadDatabase.getInstance(activity).allEntities.forEach { DownloadDatabase.getInstance(activity).delete(it.gameId) }
        val shown = ArrayList<String>()
        val removed = ArrayList<View>()
        val tip = HomeDownTipView(activity, null)
        tip.setShowTipCallBack(object : HomeDownTipView.TipCallback {
            override fun onPositionTip(view: View, params: FrameLayout.LayoutParams) {
                shown.add((view as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
            }

            override fun onDismiss(view: View) {
                removed.add(view)
            }

            override fun onClick() {}
        })
        activity.setContentView(tip)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), shown)

        val paused = DownloadEntity().apply { gameId = 101; url = "http://127.0.0.1/101.apk"; status = 7 }
        DownloadDatabase.getInstance(activity).save(paused)
        // The row is saved before the change broadcast, so the database already holds the entity
        // the broadcast announces.
        DownloadBroadcastReceiver.sendChanged(activity, paused)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("继续下载"), shown)

        // The row is deleted and the deletion is broadcast with the same game id and url; this
        // should lead to exactly one onDismiss call.
        DownloadDatabase.getInstance(activity).delete(101)
        DownloadBroadcastReceiver.sendDeleted(activity, 101, paused.url)
        ShadowLooper.idleMainLooper()
        assertEquals(1, removed.size)
    }
}
