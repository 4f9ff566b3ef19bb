/*
 * Binds one game into a GameViewHolder for topic 7 twice and checks that its score, tags, bottom
 * tags, download tracking and click callback follow the data, and that the second bind replaces
 * what the first one showed.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import android.view.LayoutInflater
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameViewHolderTest {

    @Test
    fun aTopicGameShowsItsScoreTagsAndADownloadTrackedToItsTopic() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val topic = GameTopicBean.DataBeanX().apply { id = 7; title = "Weekend picks"; type = 2 }
        val game = GameTopicBean.DataBeanX.ContentListBean.DataBean(101, "Star Voyage").apply {
            score = 8.5
            tagList = listOf("Strategy", "Space", "Sci-fi")
            gameTagList = listOf(GameTopicBean.DataBeanX.ContentListBean.DataBean.GameTag("New"), GameTopicBean.DataBeanX.ContentListBean.DataBean.GameTag("Hot"))
        }
        val clicked = ArrayList<Int>()
        val binding = ItemGameTopicBinding.inflate(LayoutInflater.from(activity), null, false)
        val holder = GameViewHolder(topic, binding, object : GameViewHolder.GameClickListener {
            override fun onGameClick(gameId: Int, position: Int) {
                clicked.add(gameId)
            }
        }, null, false)
        // A score of 8.5 is shown with the suffix, and of the three tags only the first two are
        // joined, giving "Strategy | Space".
        holder.bindData(game, activity, "#FF0000", "7", "Weekend picks", 2, null)
        assertEquals("8.5分", binding.tvScore.text.toString())
        assertEquals("Strategy | Space", binding.tvTag.text.toString())
        // Each entry in gameTagList adds one view to bottomTag, so two entries give two children.
        assertEquals(2, binding.bottomTag.childCount)
        // The download button's track data takes its page title from the topic title passed to
        // bindData.
        val track = binding.btnDownload.trackData
        assertNotNull(track)
        assertEquals("Weekend picks", track!!.pageTitle)
        // Pending bindings are flushed before the click, which is expected to report game id 101
        // to the listener.
        binding.executePendingBindings()
        binding.root.performClick()
        assertEquals(listOf(101), clicked)

        // The same holder is bound again with no score and no tags, so stale text from the first
        // bind would fail the checks.
        game.score = 0.0
        game.tagList = emptyList()
        game.shortdesc = "A voyage"
        holder.bindData(game, activity, null, "7", "Weekend picks", 2, null)
        // A score of 0.0 shows the no-score text, and with an empty tag list the short description
        // takes the tags' place.
        assertEquals("暂无评分", binding.tvScore.text.toString())
        assertEquals("A voyage", binding.tvTag.text.toString())
    }
}
