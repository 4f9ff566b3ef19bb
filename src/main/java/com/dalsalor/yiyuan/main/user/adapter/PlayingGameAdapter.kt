/*
 * Feeds a ViewPager with one page per game, each built by a PlayingGameHolder that is cached by
 * position and game id and reused when the pager rebuilds the page. instantiateItem binds the game
 * at the requested index and records that holder as currentHolder. onPageSelected is called from
 * outside; it finds the selected page's holder in the same cache and sends an exposure report.
 * setData swaps the list and makes the pager rebuild every page, and any exception while building
 * a page leaves a blank TextView in its place.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.analytics.EventReporter
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingGameHolder
import app.base.common.module.download.track.report.ExposureTracker
import j.c.c.s.jumpcache.JumpReportCache

/**
 * Pager over game pages. `data` is the initial list; `items` is a separate copy that sets the
 * page count and is used for binding and reporting, and setData replaces only `items`.
 */
class PlayingGameAdapter(private var activity: Activity, val data: ArrayList<PlayingGameData>) : PagerAdapter() {

    private var items = ArrayList<PlayingGameData>()
    private var currentHolder: PlayingGameHolder? = null

    /**
     * Entries are keyed by getHolderKey and never removed, so a holder outlives destroyItem and
     * its view comes back when the same game returns at the same index.
     */
    private val holders = HashMap<String, PlayingGameHolder>()

    init {
        items.addAll(data)
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    @Suppress("DEPRECATION")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {

            // With no items a blank TextView is added and returned as this page's object.
            if (items.isNullOrEmpty()) {
                val blank = TextView(container.context)
                container.addView(blank)
                return blank
            }

            val data = items[position]

            val key = getHolderKey(position)
            if (holders.containsKey(key)) {
                val vh = holders[key]
                if (vh != null) {
                    this.currentHolder = vh
                    vh.bind(data, position)

                    val view = vh.itemView
                    // A cached view may still have a parent, and adding a view that already has
                    // one throws, so it is detached first.
                    detachFromParent(view)
                    container.addView(view)

                    return view
                }
            }

            val vh = PlayingGameHolder(activity, container)
            vh.bind(data, position)
            holders[key] = vh
            this.currentHolder = vh

            val view = vh.itemView
            view.tag = vh
            container.addView(view)

            return view
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val blank = TextView(container.context)
        container.addView(blank)
        return blank
    }

    /**
     * Position 3 with gameId 1024 gives "key_3_1024", so after setData a holder is reused only if
     * the same game sits at the same index; position must be a valid index into items.
     */
    private fun getHolderKey(position: Int): String {
        return "key_${position}_${items[position].gameId}"
    }

    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun setData(data: ArrayList<PlayingGameData>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
     * re-instantiates all of them; the holder cache keeps this from building new holders.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    @Suppress("DEPRECATION")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Uptime of the last report. It is set for every reported page, so page 0 is also skipped
     * within a second of any other page: page 2 at 5000 and then page 0 at 5600 gives 600 < 1000,
     * and the method returns.
     */
    private var lastClickTime: Long = 0L

    fun onPageSelected(position: Int) {
        // The first page is reported at most once per second
        if (currentHolder == null ||
                position == 0 && (SystemClock.uptimeMillis() - lastClickTime < 1000)) {
            return
        }

        lastClickTime = SystemClock.uptimeMillis()

        JumpReportCache.getInstance().reportCached(position)

        try {
            val holder = holders[getHolderKey(position)] ?: return
            val trackData = holder.trackData

            // Guards the `items` lookup below.
            if (items.size > position) {
                val game = items[position]
                // Posting defers the report to a later pass of the view's message queue; page 0
                // goes out as a named event with the game id and name added, while other pages go
                // through ExposureTracker with the button view.
                holder.viewBinding.tvOpenGame.post {
                    if (position == 0) {
                        EventReporter.trackEventWithJson("new_gameload_game_view",
                                trackData.withGameInfo(
                                        game.gameId.toString(),
                                        game.gameName),
                                "新游戏下载安装-游戏曝光")
                    } else {
                        ExposureTracker.trackExposure(holder.viewBinding.tvOpenGame,
                                trackData, null, game.gameId,
                                game.gameName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
