/*
 * Drives SearchActivity through its search method against the AppServer stub. "Dragon" is expected
 * to give games 102 and 110 plus a trailing entry with id 0 marked done, and to hide the hot list.
 * Opening a result is expected to put that game first when the hot list loads again. "pixel" gives
 * H5 game 103, whose button hands the game to GameAuthManager with auth pending. "zzz" gives only
 * the done entry, shows the hot list, and tapping that entry finishes the activity.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.search.adapter.SearchViewHolder
import j.c.c.s.auth.GameAuthManager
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
class SearchActivityTest {

    private lateinit var server: AppServer
    private lateinit var run: AppRun

    @Before
    fun start() {
        server = AppServer.start()
        run = AppRun()
    }

    @After
    fun stop() = server.stop()

    /**
     * Lays the list out at a fixed size so that the holder at the given position exists, then
     * returns its row view.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aKeywordShowsTheMatchingGamesAndAResultOpensItsGame() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertTrue(run.waitFor { search.hotGames.isNotEmpty() })
        search.search("Dragon")
        assertTrue(run.waitFor { search.results.isNotEmpty() })
        // The final entry, with id 0 and isDone set, is not a game. The "zzz" test shows it alone
        // when nothing matches.
        assertEquals(listOf(102, 110, 0), search.results.map { it.gameId })
        assertTrue(search.results.last().isDone)
        assertEquals(View.GONE, search.rvHot.visibility)

        row(search.rvResult, 1).performClick()
        assertEquals(110, shadowOf(search).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, -1))
        // This wait never succeeds; it lets work from the click run before initData reloads the
        // hot list, which is then expected to start with 110, the game just opened.
        run.waitFor { false }
        search.initData()
        assertTrue(run.waitFor { search.hotGames.firstOrNull()?.gameId == 110 })
    }

    @Test
    fun anH5GameOfTheResultStartsThroughTheLoginCheck() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.search("pixel")
        assertTrue(run.waitFor { search.results.isNotEmpty() })
        // The returned row is not used; the call only lays the list out so that the holder at
        // position 0 exists.
        row(search.rvResult, 0)
        val button = (search.rvResult.findViewHolderForAdapterPosition(0) as SearchViewHolder).binding.h5GameText
        // Compares the button label with the literal text the test expects on an H5 game's result
        // row.
        assertEquals("秒玩", button.text.toString())
        button.performClick()
        assertEquals(103, GameAuthManager.getInstance().gameInfo!!.gameId)
        // authPending shows that the click stopped at GameAuthManager's auth step and did not open
        // the game.
        assertTrue(GameAuthManager.getInstance().authPending)
    }

    @Test
    fun aKeywordWithoutGamesShowsTheTipAndTheHotList() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.search("zzz")
        assertTrue(run.waitFor { search.results.isNotEmpty() })
        assertTrue(search.results.single().isDone)
        assertEquals(View.VISIBLE, search.rvHot.visibility)
        row(search.rvResult, 0).performClick()
        assertTrue(search.isFinishing)
    }
}
