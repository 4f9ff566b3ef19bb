/*
 * Checks the leaderboard on MainActivity's home fragment (tag "page0") against the AppServer stub.
 * The first board is expected to load twelve rows in the server's order. Its fourth row is
 * labelled "4" and opens GameInfoActivity for game 101. Tapping the third tag is expected to
 * install a new adapter that starts with game 105, with three cards. A second test answers the tag
 * list with one board the app does not know, and expects an adapter with no rows.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.welvezo.youxiaofuksyz01.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.app.AppServer
import start.AppRun

@RunWith(RobolectricTestRunner::class)
class RecommendMainFragmentTest {

    private lateinit var server: AppServer
    private lateinit var run: AppRun

    @Before
    fun start() {
        server = AppServer.start()
        run = AppRun()
    }

    @After
    fun stop() = server.stop()

    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("page0") as RecommendMainFragment

    @Test
    fun theLeaderboardShowsABoardPageByPageAndOpensAGame() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        assertTrue(run.waitFor { home.rankAdapter?.data?.size == 12 })
        val adapter = home.rankAdapter!!
        assertEquals(listOf(102, 105, 110, 101, 108, 104, 112, 107, 103, 106, 109, 111), adapter.data.map { it.gameId })

        val list = main.findViewById<RecyclerView>(R.id.rvRank)
        // Robolectric does not lay views out on its own. Measuring and laying the list out at
        // 1080×4000 creates the view holders that findViewHolderForAdapterPosition needs. Position
        // 3 is the fourth row, so its label is "4" and its game is 101, the fourth id in the list
        // above.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("4", row.findViewById<TextView>(R.id.num).text.toString())
        row.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(101, opened.getIntExtra(GameInfoActivity.KEY_GAME_ID, -1))

        main.findViewById<LinearLayout>(R.id.llRankTags).getChildAt(2).performClick()
        // The identity check makes the wait end only once the tag click has built a new adapter
        // with data, not while the old adapter is still in place.
        assertTrue(run.waitFor { home.rankAdapter !== adapter && home.rankAdapter!!.data.isNotEmpty() })
        assertEquals(105, home.rankAdapter!!.data[0].gameId)
        assertEquals(3, home.rankCardAdapter!!.count)
    }

    @Test
    fun anUnknownBoardShowsNoRows() {
        // This builds the usual success answer with null data, then adds a dataList holding a
        // single tag with id 9.
        server.on("rankinglist/tag/list") { AppServer.answer(0, "ok", null).apply { put("dataList", listOf(mapOf("id" to 9, "name" to "Gone"))) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        assertTrue(run.waitFor { home.rankAdapter != null })
        // The condition never holds, so this call only lets queued work run for AppRun's full wait
        // before the empty check; its result is ignored.
        run.waitFor { false }
        assertTrue(home.rankAdapter!!.data.isEmpty())
    }
}
